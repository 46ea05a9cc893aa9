/*
 * Starts ImageViewDialogActivity for one feed post's picture, reading item.pictureUrl at tap time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;

/**
 * Opens the image viewer for the item's own picture. The picture URL goes in the "SourceID" extra.
 */
final class WeiboPersonPictureClickListener implements View.OnClickListener {
    /**
     * Supplies the activity that starts the viewer.
     */
    private WeiboPersonAdapter adapter;

    private GalleryItem.Weibo item;

    WeiboPersonPictureClickListener(WeiboPersonAdapter adapter, GalleryItem.Weibo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.pictureUrl);
        this.adapter.activity.startActivity(intent);
    }
}
