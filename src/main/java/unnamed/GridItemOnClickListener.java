/*
 * Dispatches the cell's ActionItem from the adapter's main context, passing null as the extra
 * argument.
 */
package unnamed;

import android.view.View;

/** A nav bar cell: opens its ActionItem. */
final class GridItemOnClickListener implements View.OnClickListener {
	private GridAdapter adapter;
	private ActionItem item;

	GridItemOnClickListener(GridAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(adapter.main, item, null);
	}
}
