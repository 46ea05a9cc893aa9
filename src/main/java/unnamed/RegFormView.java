/*
 * Inflates the userreg layout into this view, finds the name, password, phone and email fields and
 * attaches a RegButtonClickListener to the register button. Building the view also sets the
 * activity's title to the register-new-user string with no list.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.RegActivity;

public final class RegFormView extends RelativeLayout
{
	final RegActivity activity;

	public RegFormView(RegActivity a, Context context) {
		super(context);
		activity = a;
		inflate(context, R.layout.userreg, this);
		EditText nameT = (EditText)findViewById(R.id.regname);
		EditText passwordT = (EditText)findViewById(R.id.regpassword);
		EditText phoneT = (EditText)findViewById(R.id.regphone);
		EditText mailT = (EditText)findViewById(R.id.regmail);
        TextView reg = (TextView)findViewById(R.id.reg);

        reg.setOnClickListener(new RegButtonClickListener(this, activity, nameT, passwordT, phoneT, mailT));

        activity.showTitleAndList(getResources().getString(R.string.regnewuser), null);
	}
}
