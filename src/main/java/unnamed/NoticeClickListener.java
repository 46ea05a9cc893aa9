/*
 * Dispatches the post detail's notice action against the binder's activity, with no extra context,
 * whenever the notice row is tapped.
 */
package unnamed;

import android.view.View;

/**
 * Runs the action of the post page's notice row.
 */
final class NoticeClickListener implements View.OnClickListener {
	private DetailBinder owner;

	NoticeClickListener(DetailBinder owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(owner.activity, owner.detail.notice, null);
	}
}
