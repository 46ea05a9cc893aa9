/*
 * Click handler for the change-password form's confirm button. It keeps the two input fields and
 * its parent view so that PasswordChangeRunnable can later read the typed passwords and reach the
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dordaria.client1998107.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordView parent;
    final EditText oldPassword;
    final EditText newPassword;

    ChangePasswordClickListener(ChangePasswordView parent, ChangePasswordActivity activity, EditText
            oldPassword, EditText newPassword) {
        this.parent = parent;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    /**
     * Each click starts its own thread, so the network request in PasswordChangeRunnable never
     * runs on the UI thread.
     */
    public final void onClick(View view) {
        (new Thread(new PasswordChangeRunnable(this))).start();
    }


}
