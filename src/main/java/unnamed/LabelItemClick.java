/*
 * Click on a label row. It makes the tapped action item the list view's selection and reloads the
 * list with the adapter's activity.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListView;

final class LabelItemClick implements View.OnClickListener
{
	private LabelListAdapter3 adapter;
	private ActionItem item;

	LabelItemClick(LabelListAdapter3 adapter, ActionItem item)
	{
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public final void onClick(View v)
	{
		CListView.setSelectedItem(adapter.listView, item);
		CListView.reloadList(adapter.listView, adapter.activity);
	}
}
