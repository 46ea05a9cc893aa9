/*
 * Click listener bound to one row. It opens the action of that row's author through the adapter's
 * activity, and does nothing when the user has no action.
 */
package unnamed;

import android.view.View;

/**
 * Opens the page of a forward/comment row's author (avatar or name).
 */
final class AdapterAvatarClickListener implements View.OnClickListener {
	private CommentAdapter owner;
	private DetailListItem item;

	AdapterAvatarClickListener(CommentAdapter owner, DetailListItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.user.action != null)
			ActionDispatcher.dispatch(owner.activity, item.user.action, null);
	}
}
