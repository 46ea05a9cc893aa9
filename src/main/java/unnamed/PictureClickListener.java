/*
 * Opens ImageViewDialogActivity with the weibo item's own pictureUrl as SourceID. CListAdapter
 * attaches it only to rows that have no retweet and a non-empty pictureUrl.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;

final class PictureClickListener
    implements android.view.View.OnClickListener
{

    PictureClickListener(CListAdapter clistadapter, GalleryItem galleryitem)
    {
        adapter = clistadapter;
        item = galleryitem;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.special.weibo.pictureUrl);
        adapter.activity.startActivity(intent);
    }

    private CListAdapter adapter;
    private GalleryItem item;
}
