/*
 * Dispatches the page's secondary action, read from the view at click time, with the updater's
 * activity as context.
 */
package unnamed;

import android.view.View;

final class SecondaryActionListener implements View.OnClickListener {

	private CommodityDetailUpdater owner;

	SecondaryActionListener(CommodityDetailUpdater updater) {
		owner = updater;
	}
	
	public final void onClick(View v) {
		ActionDispatcher.dispatch(owner.activity, owner.view.getSecondaryAction(), null);
	}
	
}
