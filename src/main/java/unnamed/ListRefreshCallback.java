/*
 * Action callback that shows the list view's current page data in its activity through
 * showListInfo.
 */
package unnamed;

import com.dordaria.client1998107.view.CListView;

public final class ListRefreshCallback implements ActionCallback {
	private CListView view;

	public ListRefreshCallback(CListView clistview) {
		view = clistview;
	}

	@Override
	public final void onAction() {
		CListView.getActivity(view).showListInfo(CListView.getPageData(view));
	}
}
