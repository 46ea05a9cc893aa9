/*
 * Supplies an OnCancelListener whose onCancel body is empty, so cancelling changes nothing.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of AppHelper's progress dialog; the dialog is not cancelable, so this does nothing. */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
	public final void onCancel(DialogInterface dialog) {
	}
}
