/*
 * Back listener that answers a back event by reloading the grid view it was built for.
 */
package unnamed;

import com.dordaria.client1998107.view.CListGridView;

public final class GridReloadCallbackImpl implements BackListener {

	private CListGridView gridView;

	public GridReloadCallbackImpl(CListGridView view) {
		this.gridView = view;
	}
	
	@Override
	public final void onBack() {
		CListGridView.reload(this.gridView);
	}
	
}
