/*
 * Click handler for a row's delete control. It runs the entry's first action, then removes the
 * entry from the list view's entries and sets a fresh RowAdapter when that action qualifies.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListView;

final class CListViewDeleteClick implements View.OnClickListener
{
	private RowAdapter adapter;
	private GalleryEntry entry;

	CListViewDeleteClick(RowAdapter adapter, GalleryEntry entry)
	{
		this.adapter=adapter;
		this.entry=entry;
	}

	@Override
	public final void onClick(View v)
	{
		// The action runs before any removal check, so it fires even when the entry stays in the
		// list.
		ActionDispatcher.dispatch(adapter.activity, (ActionItem)entry.actions.get(0), null);
		// Action 402 always removes the entry. Otherwise only a type 4 entry whose action has
		// deletable 1 is removed.
		if(((ActionItem)entry.actions.get(0)).actionId==402)
		{
			CListView.getEntries(adapter.view).remove(entry);
			CListView.getListView(adapter.view).setAdapter(new RowAdapter(adapter.view, adapter.activity));
		}
		else
		{
			if(entry.type==4)
			{
				if(((ActionItem)entry.actions.get(0)).deletable==1)
				{
					CListView.getEntries(adapter.view).remove(entry);
					CListView.getListView(adapter.view).setAdapter(new RowAdapter(adapter.view, adapter.activity));
				}
			}
		}
	}
}
