/*
 * Holds the password and new-name inputs of the username form. Each tap starts a new thread
 * running ChangeUsernameTask, which reads these fields and keeps the network work off the UI
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.dordaria.client1998107.ChangeUsernameActivity;

final class UsernameChangeClickListener implements View.OnClickListener {

    final EditText passwordInput;
    final EditText usernameInput;
    final ChangeUsernameForm owner;

    UsernameChangeClickListener(ChangeUsernameForm form, ChangeUsernameActivity activity,
                                EditText passwordInput, EditText usernameInput) {
        owner = form;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
    }

    public final void onClick(View v) {
        // Every tap starts another thread, so repeated taps send repeated requests.
        new Thread(new ChangeUsernameTask(this)).start();
    }
}
