/*
 * onClick is empty, so the press does nothing beyond the dialog dismissing itself.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of a "down:" link's prompt. */
final class LinkDownloadCancelListener implements DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which) {
	}
}
