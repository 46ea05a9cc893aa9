/*
 * Keeps the owning prompt listener and the URL. On a click it starts an ACTION_VIEW intent from
 * the owner's activity, parsing the URL only at that moment.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Confirmed download of the home page: the system opens the file's address. */
final class DownloadPromptConfirmListener implements DialogInterface.OnClickListener {
	private DownloadPromptListener owner;
	private String url;

	DownloadPromptConfirmListener(DownloadPromptListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
