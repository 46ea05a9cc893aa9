/*
 * Opens ImageViewDialogActivity with the retweet's pictureUrl as SourceID. CListAdapter attaches
 * it only when the weibo item has a retweet with a non-empty pictureUrl, and the URL is read from
 * the item at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;

final class RetweetImageClickListener
    implements android.view.View.OnClickListener
{

    RetweetImageClickListener(CListAdapter clistadapter, GalleryItem galleryitem)
    {
        adapter = clistadapter;
        item = galleryitem;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.special.weibo.retweet.pictureUrl);
        adapter.activity.startActivity(intent);
    }

    private CListAdapter adapter;
    private GalleryItem item;
}
