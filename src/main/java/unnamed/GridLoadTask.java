/*
 * Background load for the image-and-text grid view, started on a new thread by its click and retry
 * listeners. It marks the view as loading and fetches the current request and page. It then either
 * lets the view handle the data or posts failure UI to the view's handler.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGridImgTxtView;

public final class GridLoadTask implements Runnable {

	final CListGridImgTxtView gridView;

	public GridLoadTask(CListGridImgTxtView cListGridImgTxtView) {
		this.gridView = cListGridImgTxtView;
	}

	public final void run() {
		CListGridImgTxtView.setLoading(this.gridView, true);

		try {
			CListGridImgTxtView.setData(
					this.gridView,
					AppHelper.fetchList(CListGridImgTxtView.getActivity(this.gridView),
							CListGridImgTxtView.getRequest(this.gridView), "",
							CListGridImgTxtView.getPage(this.gridView), 0,
							CListGridImgTxtView.shouldCache(this.gridView)));

			// The first-load flag is cleared once any result arrives, whether it succeeded or not.
			CListGridImgTxtView.setFirstLoad(this.gridView, false);

			if (CListGridImgTxtView.getData(this.gridView).status.success) {
				CListGridImgTxtView.handleLoaded(this.gridView);
			} else {
				final ActionListData result = CListGridImgTxtView
						.getData(this.gridView).status;
				final String message = CListGridImgTxtView.getData(this.gridView).status.message;

				// Posted to the handler because this method runs off the main thread.
				CListGridImgTxtView.getHandler(this.gridView).post(new GridUpdateTask(this, result, message));
			}
		} catch (Exception e) {
			CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
			CListGridImgTxtView.setLoading(this.gridView, false);
			CListGridImgTxtView.getHandler(this.gridView).post(new LoadErrorDialog(this, e));
		}
	}
}
