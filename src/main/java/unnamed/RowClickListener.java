/*
 * Handles taps on rows built by CListAdapter or ListAdapter: a see-more row triggers the next page
 * load, and any other row dispatches one of its actions.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListView;

/**
 * Tap on a row of items: runs the item's default action (the first one marked default, else the
 * first); on CListView's "see more" row it loads the next page.
 */
final class RowClickListener implements View.OnClickListener {
	private final android.content.Context context;
	private final GalleryItem item;
	private CListView listView;

	RowClickListener(CListAdapter adapter, GalleryItem item) {
		this.context = adapter.activity;
		this.item = item;
	}

	RowClickListener(ListAdapter adapter, GalleryItem item) {
		this.context = adapter.activity;
		this.item = item;
		// Only this constructor sets listView, so the see-more branch in onClick relies on rows
		// created here.
		this.listView = adapter.view;
	}

	public final void onClick(View v) {
		if (item instanceof ListMoreMarker) {
			CListView.setRefreshing(listView, false);
			v.findViewById(R.id.title).setVisibility(View.GONE);
			v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
			// The page is advanced before the load runnable starts, so the new thread fetches the
			// next page, not the current one.
			CListView.nextPage(listView);
			new Thread(CListView.getLoadTask(listView)).start();
			return;
		}
		if (item.actions.size() == 0) {
			return;
		}
		ActionItem action = (ActionItem) item.actions.get(0);
		// Example: actions A, B marked default, C gives B; A and B with neither marked default
		// gives A.
		for (Object a : item.actions) {
			if (((ActionItem) a).isDefault) {
				action = (ActionItem) a;
				break;
			}
		}
		ActionDispatcher.dispatch(context, action, null);
	}
}
