/*
 * Dispatches the page's tertiary action, read from the view at click time, with the updater's
 * activity as context.
 */
package unnamed;

import android.view.View;

final class TertiaryActionListener implements View.OnClickListener {

	private CommodityDetailUpdater owner;

	TertiaryActionListener(CommodityDetailUpdater updater) {
		owner = updater;
	}
	
	public final void onClick(View v) {
		ActionDispatcher.dispatch(owner.activity, owner.view.getTertiaryAction(), null);
	}
	
}
