package unnamed;

import android.content.DialogInterface;

/** Cancel button of the content page's download prompt: the download is dropped. */
final class DownloadCancelListener3 implements DialogInterface.OnClickListener {
	DownloadCancelListener3(DownloadStartListener2 owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
