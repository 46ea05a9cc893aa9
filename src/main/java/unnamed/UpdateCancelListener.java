/*
 * Dismisses the update dialog; the owning runnable is taken but not stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
final class UpdateCancelListener implements DialogInterface.OnClickListener {
	UpdateCancelListener(UpdateDialogRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
