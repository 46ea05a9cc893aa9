package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListGalleryView;

/**
 * Reloads the gallery for the tapped entry, starting again from page 1.
 */
final class GalleryItemClickListener implements View.OnClickListener
{
	private CListGalleryAdapter adapter;
	private GalleryEntry item;

	GalleryItemClickListener(CListGalleryAdapter adapter, GalleryEntry entry)
	{
		this.adapter = adapter;
		this.item = entry;
	}

	public final void onClick(View view)
	{
		CListGalleryView.setPage(this.adapter.gallery, 1);
		// The tapped entry's id becomes the request's parentId for the load task.
		CListGalleryView.getRequest(this.adapter.gallery).parentId = this.item.id;
		CListGalleryView.setRefresh(this.adapter.gallery, true);
		// Each click makes a new spinner dialog. Back or a touch outside can cancel it.
		CListGalleryView.setProgressDialog(this.adapter.gallery, new ProgressDialog(view.getContext()));
		CListGalleryView.getProgressDialog(this.adapter.gallery).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		CListGalleryView.getProgressDialog(this.adapter.gallery).setMessage(view.getContext().getString(R.string.loadingstring1));
		CListGalleryView.getProgressDialog(this.adapter.gallery).setCancelable(true);
		CListGalleryView.getProgressDialog(this.adapter.gallery).setCanceledOnTouchOutside(true);
		CListGalleryView.getProgressDialog(this.adapter.gallery).show();
		new Thread(CListGalleryView.getLoadTask(this.adapter.gallery)).start();
	}
}
