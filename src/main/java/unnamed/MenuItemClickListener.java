/*
 * Binds one ActionItem to a menu bar cell. A click resets the adapter's menu bar first, then hands
 * the item to ActionDispatcher with the adapter's activity as context and null as the third
 * argument.
 */
package unnamed;

import android.view.View;

/**
 * A server action cell: closes the menu bar and opens the cell's action.
 */
final class MenuItemClickListener implements View.OnClickListener {
	private BaseMenuBarAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(BaseMenuBarAdapter adapter, ActionItem actionItem) {
		this.adapter = adapter;
		item = actionItem;
	}

	public final void onClick(View view) {
		adapter.menuBar.reset();
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}
}
