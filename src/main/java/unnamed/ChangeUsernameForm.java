/*
 * Builds the change-username screen. It inflates its layout into itself, hands this form and the
 * password and new-name fields to a UsernameChangeClickListener on the confirm text, and shows the
 * change-username title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.ChangeUsernameActivity;
import com.dordaria.client1998107.R;

public final class ChangeUsernameForm extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameForm(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.cname, this);
        // Both inputs are looked up only after inflate has added them to this layout.
        EditText passwordInput = (EditText) findViewById(R.id.cpwd);
        EditText newNameInput = (EditText) findViewById(R.id.newname);
        ((TextView) findViewById(R.id.mnameconfirm)).setOnClickListener(new UsernameChangeClickListener(this,
                activity, passwordInput, newNameInput));
        activity.showTitleAndList(getResources().getString(R.string.changeusername), null);
    }


}
