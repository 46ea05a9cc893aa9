/*
 * Click handler bound to one related goods row. It dispatches that row's action from the adapter's
 * activity, passing null as the extra argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the tapped related goods.
 */
final class GoodsItemClickListener implements View.OnClickListener {
	private GoodsAdapter adapter;
	private GoodsItem item;

	GoodsItemClickListener(GoodsAdapter adapter, GoodsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(adapter.activity, item.action, null);
	}
}
