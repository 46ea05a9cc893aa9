/*
 * Drills into a comment entry: it resets paging to page 1, sets the query's parent id to the
 * entry's id, and marks the next result as a refresh so GridRefreshTask2 clears the old lists. It
 * then shows progress and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListGridView;

final class GridItemClickListener2 implements View.OnClickListener {
	
	private GridItemAdapter adapter;
	private GalleryEntry item;

	GridItemClickListener2(GridItemAdapter adapter, GalleryEntry item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		CListGridView.setPage(adapter.gridView, 1);
		CListGridView.getQuery(adapter.gridView).parentId = this.item.id;
		CListGridView.setRefresh(adapter.gridView, true);
		CListGridView.getProgressDialog(adapter.gridView).show();
		new Thread(
				CListGridView.getLoadTask(
						this.adapter.gridView))
				.start();
	}
	
}
