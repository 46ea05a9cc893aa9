/*
 * Keeps its owner and the URL. On a click it starts the view intent from the owner's activity
 * field, which must be non-null by then.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Confirmed download in HTML mode: the system opens the file's address. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private DownloadStartListener owner;
	private String url;

	DownloadConfirmListener(DownloadStartListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
