/*
 * Dispatches the page's primary action, read from the view at click time, with the updater's
 * activity as context.
 */
package unnamed;

import android.view.View;

final class PrimaryActionListener implements View.OnClickListener {

	private CommodityDetailUpdater owner;

	PrimaryActionListener(CommodityDetailUpdater updater) {
		owner = updater;
	}
	
	public final void onClick(View v) {
		ActionDispatcher.dispatch(owner.activity, owner.view.getPrimaryAction(), null);
	}
	
}
