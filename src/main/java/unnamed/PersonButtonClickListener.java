/*
 * Dispatches a profile button's action on the person page's activity; a button whose action is
 * null does nothing when tapped.
 */
package unnamed;

import android.view.View;

/**
 * Runs the action of the follow or letter button.
 */
final class PersonButtonClickListener implements View.OnClickListener {
	private PersonDetailUpdater owner;
	private ActionButtonState item;

	PersonButtonClickListener(PersonDetailUpdater owner, ActionButtonState item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.action != null)
			ActionDispatcher.dispatch(owner.activity, item.action, null);
	}
}
