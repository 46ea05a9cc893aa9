/*
 * Loads the next page of a list view when the user scrolls to its end, and shows a loading
 * indicator in the last visible row while the page loads.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListView;

public final class ListScrollListener implements AbsListView.OnScrollListener {

	private CListView view;

	public ListScrollListener(CListView clistview) {
		view = clistview;
	}

	@Override
	public final void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	    // Fires only when the list overflows the screen and its last item is visible: with 20
	    // items, 8 of them visible and 12 first, 12 + 8 = 20.
	    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount)) {
	        if (firstVisibleItem == CListView.getLastPosition(view)) {
	            return;
	        }
	        // The position is recorded before the page checks, so repeated scroll callbacks at one
	        // position start at most one load.
	        CListView.setLastPosition(view, firstVisibleItem);
	        if ((CListView.getCurrentPage(view) >= CListView.getPageCount(view)) || (CListView.isLoading(view))) {
	            return;
	        }
	        // turn the last row into a loading indicator while the next page loads
	        View lastRow = list.getChildAt(visibleItemCount - 1);
	        // Refreshing is cleared so the update appends the new page instead of clearing the
	        // list.
	        CListView.setRefreshing(view, false);
	        // The last visible row must contain these ids.
	        lastRow.findViewById(R.id.listicon).setVisibility(View.GONE);
	        lastRow.findViewById(R.id.title).setVisibility(View.GONE);
	        lastRow.findViewById(R.id.summary).setVisibility(View.GONE);
	        lastRow.findViewById(R.id.loading).setVisibility(View.VISIBLE);
	        CListView.nextPage(view);
	        new Thread(CListView.getLoadTask(view)).start();
	    }
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
	}
}
