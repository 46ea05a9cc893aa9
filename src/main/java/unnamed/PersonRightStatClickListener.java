/*
 * Dispatches the right stat's action on the page's activity when that column is tapped; a null
 * action makes the tap do nothing.
 */
package unnamed;

import android.view.View;

/**
 * Opens the list counted in the person's right column.
 */
final class PersonRightStatClickListener implements View.OnClickListener {
	private PersonDetailUpdater owner;
	private PersonInfo item;

	PersonRightStatClickListener(PersonDetailUpdater owner, PersonInfo item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.rightStat.action != null)
			ActionDispatcher.dispatch(owner.activity, item.rightStat.action, null);
	}
}
