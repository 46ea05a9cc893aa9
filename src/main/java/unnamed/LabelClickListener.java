/*
 * Bound to each row by LabelListAdapter2, it stores the tapped label as the grid view's selected
 * label and then reloads the grid view.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListGridView;

final class LabelClickListener implements View.OnClickListener {

	private LabelListAdapter2 adapter;
	private ActionItem item;

	LabelClickListener(LabelListAdapter2 adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.setSelectedLabel(adapter.gridView, this.item);
		CListGridView.reload(adapter.gridView);
	}

}
