/*
 * Cancel button listener that does nothing on click and keeps no reference to its owner.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of HTML mode's download prompt: the download is dropped. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadStartListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
