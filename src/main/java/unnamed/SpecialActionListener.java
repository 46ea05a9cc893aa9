/*
 * Dispatches the page's special action, read from the view at click time, with the updater's
 * activity as context.
 */
package unnamed;

import android.view.View;

final class SpecialActionListener implements View.OnClickListener {

	private CommodityDetailUpdater owner;

	SpecialActionListener(CommodityDetailUpdater updater) {
		owner = updater;
	}
	
	public final void onClick(View v) {
		ActionDispatcher.dispatch(owner.activity, owner.view.getSpecialAction(), null);
	}
	
}
