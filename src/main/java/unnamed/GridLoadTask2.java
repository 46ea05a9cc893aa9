/*
 * Background job that fetches one page of list data for the grid view and passes the outcome to
 * the grid view's handler. A failed status is posted as a GridResultPoster carrying the status and
 * its message. A success triggers the grid view's refresh. An exception dismisses the progress
 * dialog, clears the loading flag and posts the error dialog.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGridView;

public final class GridLoadTask2 implements Runnable {
	
	final CListGridView gridView;

	public GridLoadTask2(CListGridView view) {
		this.gridView = view;
	}

	@Override
	public final void run() {
		CListGridView.setLoading(this.gridView, true);
		
		try {
			CListGridView.setListData(this.gridView, AppHelper.fetchList(
					CListGridView.getActivity(this.gridView),
					CListGridView.getQuery(this.gridView), "",
					CListGridView.getPage(this.gridView), 0,
					CListGridView.shouldCache(this.gridView)));
			
			// This is cleared before the status check, so a failed status still counts as past the
			// first load.
			CListGridView.setFirstLoad(this.gridView, false);
			if (!CListGridView.getListData(this.gridView).status.success) {
				ActionListData result = CListGridView.getListData(this.gridView).status;
				
				String text = CListGridView.getListData(this.gridView).status.message;
				
				CListGridView
						.getHandler(this.gridView)
						.post(new GridResultPoster(this, result, text));
			} else {
				CListGridView.postRefresh(this.gridView);
			}
		} catch (Exception ex) {
			CListGridView.getProgressDialog(this.gridView).dismiss();
			CListGridView.setLoading(this.gridView, false);

			CListGridView
					.getHandler(this.gridView)
					.post(new GridErrorDialogTask(this, ex));
		}
	}
	
}
