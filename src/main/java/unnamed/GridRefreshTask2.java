/*
 * Applies a freshly loaded page to the grid. On a refresh it first empties both the entries and
 * comments lists. It then shows or updates the labels from the result's actions, appends the
 * page's items or, failing those, its comments to the matching list, and binds the matching
 * adapter. Page 1 installs a new adapter, while later pages reuse the installed one. It ends by
 * clearing the loading flag, showing the list info and dismissing the progress dialog.
 */
package unnamed;

import android.widget.BaseAdapter;

import com.dordaria.client1998107.view.CListGridView;

import java.util.Iterator;

public final class GridRefreshTask2 implements Runnable {
	
	private CListGridView gridView;

	public GridRefreshTask2(CListGridView view) {
		this.gridView = view;
	}
	
	@Override
	public final void run() {
		if (CListGridView.isRefresh(this.gridView)) {
			CListGridView.getEntries(this.gridView).clear();
			CListGridView.getComments(this.gridView).clear();
		}

		// With rows already present, the labels are updated; an empty grid, for example right
		// after a refresh has cleared both lists, gets showLabels instead.
		if ((CListGridView.getEntries(this.gridView).size() > 0)
				|| (CListGridView.getComments(this.gridView).size() > 0)) {
			CListGridView.updateLabels(this.gridView, CListGridView.getListData(this.gridView)
					.actions);
		} else {
			this.gridView.showLabels(CListGridView.getListData(this.gridView)
					.actions);
		}

		// Items take priority: when a page carries both items and comments, its comments are not
		// read.
		if (CListGridView.getListData(this.gridView).items.size() > 0) {
			Iterator iterator = CListGridView.getListData(this.gridView)
					.items.iterator();

			while (iterator.hasNext()) {
				GalleryItem entry = (GalleryItem) iterator.next();
				CListGridView.getEntries(this.gridView)
						.add(entry);
			}

			// From page 2 on, the installed adapter is pointed at the grown list; if the cast
			// fails, the exception is caught and the grid stays as it was.
			if (CListGridView.getPage(this.gridView) > 1) {
				try {
					GridImageAdapter2 imageAdapter = (GridImageAdapter2) CListGridView
							.getGridView(this.gridView).getAdapter();
					imageAdapter.items = CListGridView
							.getEntries(this.gridView);
					imageAdapter.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListGridView.getGridView(this.gridView)
						.setAdapter(
								new GridImageAdapter2(
										this.gridView,
										CListGridView
												.getActivity(this.gridView)));
			}
		} else {
			if (CListGridView.getListData(this.gridView).comments.size() <= 0) { // 两个都为空
				// The adapter holds the lists a refresh has just emptied.
				if (CListGridView.getGridView(this.gridView).getAdapter() != null)
					((BaseAdapter) CListGridView.getGridView(this.gridView).getAdapter()).notifyDataSetChanged();
			} else {
				Iterator iterator = CListGridView.getListData(this.gridView)
						.comments.iterator();

				while (iterator.hasNext()) {
					GalleryEntry commentItem = (GalleryEntry) iterator.next();
					CListGridView.getComments(this.gridView)
							.add(commentItem);
				}

				// This follows the same paging rule as the items branch, applied to the comments
				// adapter.
				if (CListGridView.getPage(this.gridView) > 1) {
					try {
						GridItemAdapter adapter = (GridItemAdapter) CListGridView
								.getGridView(this.gridView).getAdapter();
						adapter.items = CListGridView
								.getComments(this.gridView);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
					}
				} else
					CListGridView
							.getGridView(this.gridView)
							.setAdapter(
									new GridItemAdapter(
											this.gridView,
											CListGridView
													.getActivity(this.gridView)));
			}
		}

		CListGridView.setLoading(this.gridView, false);
		CListGridView.getActivity(this.gridView).showListInfo(CListGridView.getListData(this.gridView));

		CListGridView.getProgressDialog(this.gridView).dismiss();
	}
	
}
