/*
 * Opens a row's children: it resets paging to page 1, points the list URL's parent id at the
 * tapped entry, marks a refresh, calls reload and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListView;

final class CListViewItemClick implements View.OnClickListener
{
	private RowAdapter adapter;
	private GalleryEntry entry;

	CListViewItemClick(RowAdapter adapter, GalleryEntry entry)
	{
		this.adapter=adapter;
		this.entry=entry;
	}

	@Override
	public final void onClick(View v)
	{
		CListView.setCurrentPage(adapter.view, 1);
		CListView.getListUrl(adapter.view).parentId=entry.id;
		CListView.setRefreshing(adapter.view, true);
		CListView.reload(adapter.view);
		new Thread(CListView.getLoadTask(adapter.view)).start();
	}
}
