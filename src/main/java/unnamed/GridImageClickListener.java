package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListGridImgTxtView;

final class GridImageClickListener implements android.view.View.OnClickListener {

	private GalleryEntry item;
	private GridImageAdapter parent;

	GridImageClickListener(GridImageAdapter parent, GalleryEntry item) {

		this.parent = parent;
		this.item = item;
	}

	public final void onClick(View view) {

		// Drills into the tapped entry. It restarts at page 1 with the entry id as parentId and
		// sets refresh, unlike the paging listeners, which clear it.
		CListGridImgTxtView.setPage(this.parent.gridView, 1);
		
		CListGridImgTxtView.getRequest(
				parent.gridView).parentId = this.item.id;
		CListGridImgTxtView.setRefresh(
				this.parent.gridView, true);
		// Progress is shown before the thread starts, so it is visible while the load runs.
		CListGridImgTxtView.getProgressDialog(
				this.parent.gridView).show();

		Thread thread = new Thread(
				CListGridImgTxtView.getLoadTask(this.parent.gridView));
		thread.start();
	}
}
