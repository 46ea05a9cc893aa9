/*
 * Back-listener that reloads the given CListFullView on onBack, the same as ListReloadCallback.
 */
package unnamed;

import com.dordaria.client1998107.view.CListFullView;

public final class ListRetryCallback implements BackListener {
	// 定义监听类
	private CListFullView view;

	public ListRetryCallback(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void onBack() {
		CListFullView.reload(view);
	}
}
