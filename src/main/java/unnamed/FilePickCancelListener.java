/*
 * Dismisses the dialog and does nothing else, so the activity keeps running.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
final class FilePickCancelListener implements DialogInterface.OnClickListener {
	FilePickCancelListener(FileItemClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
