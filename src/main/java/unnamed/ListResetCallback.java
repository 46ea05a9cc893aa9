/*
 * Action callback that resets the given CListFullView's state whenever onAction is called.
 */
package unnamed;

import com.dordaria.client1998107.view.CListFullView;

public final class ListResetCallback implements ActionCallback {
	private CListFullView view;

	public ListResetCallback(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void onAction() {
		CListFullView.reset(view);
	}
}
