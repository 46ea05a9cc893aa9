/*
 * Dispatches the tapped author's action on the binder's activity; when the item's user has no
 * action, the tap does nothing.
 */
package unnamed;

import android.view.View;

/**
 * Opens the page of a post's author (avatar or name, of the post or of the post it quotes).
 */
final class UserClickListener implements View.OnClickListener {
	private DetailBinder owner;
	private DetailListItem item;

	UserClickListener(DetailBinder owner, DetailListItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.user.action != null)
			ActionDispatcher.dispatch(owner.activity, item.user.action, null);
	}
}
