/*
 * Shows the update confirmation dialog on the UI thread with the prepared message. Its confirm and
 * cancel listeners receive this runnable, so they can reach downloadUrl and, through the owner
 * chain, the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;

final class UpdateDialogRunnable implements Runnable {

    final UpdateCheckTask owner;
    private String message;
    final String downloadUrl;

    UpdateDialogRunnable(UpdateCheckTask updateCheckTask, String message, String downloadUrl) {
        owner = updateCheckTask;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }

    public final void run() {
        // The activity sits three owners up: UpdateCheckTask, then UpdateClickListener, then
        // OptionListAdapter.
        String prompt1 = this.owner.owner.owner.activity.getString(R.string.ensureupdate);
        String prompt2 = this.owner.owner.owner.activity.getString(R.string.notupdate);
        new AlertDialog.Builder(this.owner.owner.owner.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.updatesoftware).setMessage(this.message).setPositiveButton(prompt1, new UpdateConfirmListener(this)).setNegativeButton(prompt2, new UpdateCancelListener(this)).show();
    }
}
