/*
 * Does nothing on click, and the owner passed in is not kept; the dialog is dismissed as any
 * AlertDialog button dismisses it.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel button of the content page's download prompt: the download is dropped. */
final class ContentShowDownloadCancelListener implements DialogInterface.OnClickListener {
	ContentShowDownloadCancelListener(ContentShowDownloadListener owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
