package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
final class FileDeleteCancelListener implements DialogInterface.OnClickListener {
	FileDeleteCancelListener(FileItemClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
