/*
 * Opens ImageViewerActivity for a plain list row's thumbnail, passing the row item's imageUrl as
 * the SourceID extra. CListAdapter attaches it only when imageUrl is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewerActivity;

final class ImageViewerClickListener
    implements android.view.View.OnClickListener
{

    ImageViewerClickListener(CListAdapter clistadapter, GalleryItem galleryitem)
    {
        adapter = clistadapter;
        item = galleryitem;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", item.imageUrl);
        adapter.activity.startActivity(intent);
    }

    private CListAdapter adapter;
    private GalleryItem item;
}
