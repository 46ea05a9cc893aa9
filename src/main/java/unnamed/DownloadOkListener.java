/*
 * Unlike the other confirm listeners, it keeps the activity itself instead of an owner and starts
 * the view intent from it directly.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Confirmed "down:" link: the system opens the file's address. */
final class DownloadOkListener implements DialogInterface.OnClickListener {
	private String url;
	private Activity activity;

	DownloadOkListener(String url, Activity activity) {
		this.url = url;
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
