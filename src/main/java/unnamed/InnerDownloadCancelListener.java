/*
 * Empty handler: nothing is started or stored, so declining leaves the page as it was.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel button of the web page's download prompt: the download is dropped. */
final class InnerDownloadCancelListener implements DialogInterface.OnClickListener {
	InnerDownloadCancelListener(InnerDownloadListener owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
