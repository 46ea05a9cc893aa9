/*
 * Handles a tap on the see-more row of FullListAdapter. With the clear flag off, it hides the
 * row's title and summary, shows its loading indicator, advances the full view to the next page
 * and runs the view's load task on a new thread. The adapter does not rebind this row while
 * loading, so the indicator stays visible.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListFullView;

final class RetryClickListener3 implements android.view.View.OnClickListener {

	private FullListAdapter parent;

	RetryClickListener3(FullListAdapter fulllistadapter) {

		this.parent = fulllistadapter;
	}

	public final void onClick(View view) {

		CListFullView.setClearList(
				this.parent.view, false);
		view.findViewById(R.id.title).setVisibility(View.GONE);
		view.findViewById(R.id.summary).setVisibility(View.GONE);
		view.findViewById(R.id.loading).setVisibility(View.VISIBLE);

		CListFullView.nextPage(this.parent.view);

		Thread thread = new Thread(CListFullView.getLoadTask(this.parent.view));
		thread.start();
	}
}
