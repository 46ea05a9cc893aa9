/*
 * Starts ImageViewDialogActivity from the adapter's context, passing the retweeted post's picture
 * URL as the SourceID extra. The row must carry a retweet, since content.weibo.retweet is read
 * without checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;

/**
 * Opens the image viewer on the retweeted picture of a wall row.
 */
final class ReTweetPictureClickListener implements View.OnClickListener {
	private ModuleAdapter adapter;
	private ModuleInfo data;

	ReTweetPictureClickListener(ModuleAdapter adapter, ModuleInfo data) {
		this.adapter = adapter;
		this.data = data;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", data.content.weibo.retweet.pictureUrl);
		adapter.context.startActivity(intent);
	}
}
