package unnamed;

import android.content.DialogInterface;

/** Cancel of the home page's download prompt: the download is dropped. */
final class DownloadCancelListener2 implements DialogInterface.OnClickListener {
	DownloadCancelListener2(DownloadPromptListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
