/*
 * Dispatches the feed list's moreAction against the page's activity when More is tapped; when the
 * server sent no moreAction, the tap does nothing.
 */
package unnamed;

import android.view.View;

/**
 * Opens the whole feed of the person (More).
 */
final class PersonFeedClickListener implements View.OnClickListener {
	private PersonDetailUpdater owner;
	private PersonFeedList item;

	PersonFeedClickListener(PersonDetailUpdater owner, PersonFeedList item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.moreAction != null)
			ActionDispatcher.dispatch(owner.activity, item.moreAction, null);
	}
}
