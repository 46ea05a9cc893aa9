/*
 * Starts loading the next page when a CListFullView's list is scrolled to its last row. It shows a
 * loading indicator in that row and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListFullView;

public final class CListScrollListener implements
		android.widget.AbsListView.OnScrollListener {
	// 定义监听类
	private CListFullView view;

	public CListScrollListener(CListFullView listView) {
		view = listView;
	}

	@Override
	// 滚动时自动加载
	public final void onScroll(AbsListView absListView, int firstVisiableItem,
			int visibleItemCount, int totalItemCount) {
		// 获得最后一行
		if (visibleItemCount < totalItemCount
				&& (firstVisiableItem + visibleItemCount) == totalItemCount
				&& firstVisiableItem != CListFullView.getLastFirstVisible(view)) {
			// Remembering the first visible row stops repeated callbacks at the same bottom
			// position from starting another load, e.g. rows 20 to 29 of 30.
			CListFullView.setLastFirstVisible(view,
					firstVisiableItem);
			if (CListFullView.getCurrentPage(view) < CListFullView.getPageCount(view)
					&& !CListFullView.isLoading(view)) {
				View lastView = absListView.getChildAt(visibleItemCount - 1);
				// Clearing is turned off so the next page is appended to the existing items rather
				// than replacing them.
				CListFullView.setClearList(view,
						false);
				lastView.findViewById(R.id.title).setVisibility(View.GONE);
				lastView.findViewById(R.id.summary)
						.setVisibility(View.GONE);
				lastView.findViewById(R.id.loading)
						.setVisibility(View.VISIBLE);
				CListFullView.nextPage(view);
				new Thread(CListFullView.getLoadTask(view)).start();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}

}
