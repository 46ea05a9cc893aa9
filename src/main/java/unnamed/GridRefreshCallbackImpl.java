/*
 * Callback that, when triggered, shows the info of the grid view's current list data through its
 * hosting activity.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGridView;

public final class GridRefreshCallbackImpl implements ActionCallback {

	private CListGridView gridView;

	public GridRefreshCallbackImpl(CListGridView context) {
		this.gridView = context;
	}
	
	@Override
	public final void onAction() {
		CListGridView
				.getActivity(this.gridView)
				.showListInfo(CListGridView.getListData(this.gridView));
	}
}
