/*
 * Opens ImageViewDialogActivity for the picture of a retweeted post. The picture URL is passed
 * under the "SourceID" extra, and the adapter's activity starts the new activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;

final class RetweetPictureClickListener implements View.OnClickListener {
    private WeiboPersonAdapter adapter;

    private GalleryItem.Weibo retweet;

    RetweetPictureClickListener(WeiboPersonAdapter adapter, GalleryItem.Weibo retweet) {
        this.adapter = adapter;
        this.retweet = retweet;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.retweet.pictureUrl);
        this.adapter.activity.startActivity(intent);
    }
}
