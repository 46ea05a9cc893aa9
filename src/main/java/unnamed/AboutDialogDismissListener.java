/*
 * Dialog button listener that dismisses its own dialog; the AboutClickListener handed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
final class AboutDialogDismissListener implements DialogInterface.OnClickListener {
	AboutDialogDismissListener(AboutClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
