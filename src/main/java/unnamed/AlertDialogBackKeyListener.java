/*
 * Closes an AlertDialogActivity's dialog and the activity when the back key is pressed, and
 * reports every key event as handled.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dordaria.client1998107.component.AlertDialogActivity;

public final class AlertDialogBackKeyListener implements DialogInterface.OnKeyListener {
    private AlertDialogActivity activity;

    public AlertDialogBackKeyListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(
            DialogInterface dialog,
            int keyCode,
            KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            activity.finish();
        }
        // Returning true for every key, not only back, keeps all key events from the dialog's own
        // handling.
        return true;
    }
}
