/*
 * Dispatches the tapped feed post's action from the person adapter's activity; a post without an
 * action does nothing.
 */
package unnamed;

import android.view.View;

/**
 * Opens the tapped post of the person's feed.
 */
final class WeiboItemClickListener implements View.OnClickListener {
	private WeiboPersonAdapter owner;
	private GalleryItem.Weibo item;

	WeiboItemClickListener(WeiboPersonAdapter owner, GalleryItem.Weibo item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.action != null)
			ActionDispatcher.dispatch(owner.activity, item.action, null);
	}
}
