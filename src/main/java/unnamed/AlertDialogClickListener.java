/*
 * Handles a button click in an AlertDialogActivity's dialog. When the activity closes on click,
 * its result type decides the outcome: types 1, 2 and 6 are set as the activity result before it
 * finishes, and types 7 and 8 bring the main screen back to the front without finishing, with 8
 * also adding a RELOAD flag. Any other type just finishes. When the activity does not close on
 * click, a stored action, if present, is handed to ActionDispatcher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.component.AlertDialogActivity;
import com.dordaria.client1998107.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    private AlertDialogActivity activity;

    public AlertDialogClickListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            DialogInterface dialog,
            int which) {
        if (AlertDialogActivity.closesOnClick(activity)) {
            switch (AlertDialogActivity.getResultType(activity)) {
            case 1:
                activity.setResult(1);
                break;
            case 2:
                activity.setResult(2);
                break;
            case 6:
                activity.setResult(6);
                break;
            case 7:
                // CLEAR_TOP with SINGLE_TOP reuses a main instance already in the task and removes
                // the activities above it, instead of stacking a new copy.
                Intent intent = new Intent(activity, main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                // Returning here skips the finish() call below, so this activity is left to the
                // CLEAR_TOP flag.
                return;
            case 8:
                intent = new Intent(activity, main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("RELOAD", true);
                activity.startActivity(intent);
                return;
            default:
                break;
            }
            activity.finish();
        } else if (AlertDialogActivity.getAction(activity) != null) {
            ActionDispatcher.dispatch(activity, AlertDialogActivity.getAction(activity), null);
        }
    }
}
