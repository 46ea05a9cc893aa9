/*
 * Click handler for a retry row of CListAdapter. It turns off the full view's clear flag, swaps
 * the row's title and summary for its loading indicator, advances the view to its next page and
 * runs the view's load task on a new thread. The steps match RetryClickListener3.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListFullView;

final class FullRetryListener implements android.view.View.OnClickListener {

	private CListAdapter parent;

	FullRetryListener(CListAdapter parent) {

		this.parent = parent;
	}

	public final void onClick(View view) {

		CListFullView.setClearList(
				this.parent.listView, false);
		view.findViewById(R.id.title).setVisibility(View.GONE);
		view.findViewById(R.id.summary).setVisibility(View.GONE);
		view.findViewById(R.id.loading).setVisibility(View.VISIBLE);

		CListFullView.nextPage(
				this.parent.listView);

		Thread thread = new Thread(
				CListFullView.getLoadTask(this.parent.listView));
		thread.start();
	}
}
