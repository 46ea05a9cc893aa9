/*
 * Loads one page of a CListFullView off the UI thread. It marks the view as loading, fetches the
 * current page with the view's URL and params, and stores the result on the view. A failed status
 * posts its message through the UI handler, and success lets the view post its own update. An
 * exception clears loading and posts the error dialog instead.
 */
package unnamed;

import com.dordaria.client1998107.view.CListFullView;

public final class FullListLoadTask implements Runnable {
	final CListFullView view;

	public FullListLoadTask(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void run() {
		// Loading is set before the fetch. Only the exception path clears it here.
		CListFullView.setLoading(view, true);
		try {
			CListFullView.setResult(view, AppHelper.fetchList(CListFullView.getActivity(view),
					CListFullView.getUrl(view), "", CListFullView.getCurrentPage(view), 0,
					CListFullView.getParams(view)));
			// A failed status shows its message in the list. Success hands off to postUpdate.
			if (!CListFullView.getResult(view).status.success) {
				final ActionListData action = CListFullView
						.getResult(view).status;
				final String text = CListFullView.getResult(view).status.message;
				CListFullView.getUiHandler(view).post(
						new ListResultPoster(this, action, text));
			} else {
				CListFullView.postUpdate(view);
			}
		} catch (Exception e) {
			CListFullView.setLoading(view,false);
			CListFullView.getUiHandler(view).post(new FullListErrorDialogTask(this,e));
			
		}

	}
}
