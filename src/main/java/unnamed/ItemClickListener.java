/*
 * Row tap in the full list view. It opens the tapped entry as a new parent: it resets to page 1,
 * sets the request's parentId to the entry id and turns the clear flag on. It then shows progress
 * and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListFullView;

final class ItemClickListener implements android.view.View.OnClickListener {

	private FullListAdapter parent;
	private GalleryEntry item;

	ItemClickListener(FullListAdapter fulllistadapter, GalleryEntry galleryentry) {

		this.parent = fulllistadapter;
		this.item = galleryentry;
	}

	public final void onClick(View view) {

		CListFullView.setCurrentPage(
				parent.view, 1);

		CListFullView.getUrl(
				parent.view).parentId = item.id;
		CListFullView.setClearList(
				this.parent.view, true);
		CListFullView.showProgress(this.parent.view);

		Thread thread = new Thread(
				CListFullView.getLoadTask(this.parent.view));
		thread.start();
	}
}
