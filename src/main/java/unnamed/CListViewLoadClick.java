/*
 * Handles the load-more row: it swaps the row's title and summary for a loading indicator,
 * advances to the next page and runs the load task on a background thread.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListView;

final class CListViewLoadClick implements View.OnClickListener
{
	private RowAdapter adapter;

	CListViewLoadClick(RowAdapter adapter)
	{
		this.adapter=adapter;
	}

	@Override
	public final void onClick(View v)
	{
		// Refreshing is set false here, unlike the item click, which sets it true before its load.
		CListView.setRefreshing(adapter.view, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		CListView.nextPage(adapter.view);
		new Thread(CListView.getLoadTask(adapter.view)).start();
	}
}
