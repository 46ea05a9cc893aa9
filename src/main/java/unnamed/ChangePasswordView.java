/*
 * Builds the change-password screen. It inflates its layout into itself, wires the confirm text to
 * a ChangePasswordClickListener holding both password fields, and sets the activity title.
 * PasswordChangeRunnable later reads the activity field to reach the handler and preferences.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.ChangePasswordActivity;
import com.dordaria.client1998107.R;

public final class ChangePasswordView extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {

        super(context);
        this.activity = activity;
        inflate(context, R.layout.cpwd, this);
        // These lookups only find the fields because inflation has already added them as children.
        EditText oldPasswordView = (EditText) findViewById(R.id.oldpwd);
        EditText newPasswordView = (EditText) findViewById(R.id.newpwd);
        ((TextView) findViewById(R.id.mpwdconfirm)).setOnClickListener(new
                ChangePasswordClickListener(this,
                activity, oldPasswordView, newPasswordView));
        activity.showTitleAndList(getResources().getString(R.string.changepassword), null);
    }
}
