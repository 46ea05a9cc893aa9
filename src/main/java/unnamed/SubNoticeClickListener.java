/*
 * Dispatches the post detail's subNotice action on the binder's activity, with no extra argument,
 * when that row is tapped.
 */
package unnamed;

import android.view.View;

/**
 * Runs the action of the post page's subNotice row.
 */
final class SubNoticeClickListener implements View.OnClickListener {
	private DetailBinder owner;

	SubNoticeClickListener(DetailBinder owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(owner.activity, owner.detail.subNotice, null);
	}
}
