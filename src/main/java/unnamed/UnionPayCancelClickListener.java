/*
 * Dismisses the dialog when pressed; the PayTask passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class UnionPayCancelClickListener implements DialogInterface.OnClickListener {
	UnionPayCancelClickListener(PayTask owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
