/*
 * Back listener that reloads the list view, passing its activity, whenever back is reported.
 */
package unnamed;

import com.dordaria.client1998107.view.CListView;

public final class ListReloadCallback2 implements BackListener {
	private CListView view;

	public ListReloadCallback2(CListView paramCListView) {
		this.view = paramCListView;
	}

	@Override
	public final void onBack() {
		CListView.reloadList(view, CListView.getActivity(view));
	}
}
