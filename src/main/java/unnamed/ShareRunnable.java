/*
 * Runs the share for the tapped position of ShareActivity's list. It builds one text from title,
 * text and URL, routes by the item's type, and always dismisses the activity's progress dialog at
 * the end.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.ShareActivity;

/**
 * Shares to the tapped target off the UI thread: WeChat through ShareTask, SMS, or the system's
 * chooser of apps that share text.
 */
final class ShareRunnable implements Runnable {
	private ShareItemClickListener listener;
	private int position;

	ShareRunnable(ShareItemClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	public final void run() {
		ShareActivity activity = listener.activity;
		ShareItem item = (ShareItem) ShareActivity.getShareItems(activity).get(position);
		String text = activity.shareTitle;
		// Empty parts are skipped and each kept part is joined by a space; for example, title T,
		// empty text and URL U give "T U".
		for (String part : new String[] {activity.shareText, activity.shareUrl}) {
			text += part.equals("") ? "" : " " + part;
		}
		if (item.type == 1 || item.type == 2) {
			// doInBackground is called directly, so the WeChat send runs on this same thread
			// instead of an AsyncTask worker; type 2 selects moments.
			new ShareTask(activity.imageUrl, activity.shareUrl, activity.shareText, activity.shareTitle, item.type == 2).doInBackground();
		} else if (item.type == 3) {
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			intent.putExtra("sms_body", text);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, activity.shareTitle);
			intent.putExtra(Intent.EXTRA_TEXT, text);
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
		}
		ShareActivity.getProgressDialog(activity).dismiss();
	}
}
