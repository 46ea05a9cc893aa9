/*
 * Does nothing on click; the owning prompt listener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of the home page's download prompt: the download is dropped. */
final class DownloadPromptCancelListener implements DialogInterface.OnClickListener {
	DownloadPromptCancelListener(DownloadPromptListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
