/*
 * Button listener that only dismisses its dialog; the task handed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Close of the shake error dialog: the page stays, ready for the next shake. */
final class CShakeErrorCloseClick implements DialogInterface.OnClickListener {
	CShakeErrorCloseClick(CShakeErrorDialogTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
