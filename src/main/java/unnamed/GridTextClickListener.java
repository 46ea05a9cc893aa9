/*
 * Click handler for a grid cell bound to one GalleryItem. The chosen action is dispatched from the
 * clicked view's context.
 */
package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Opens a grid cell's item: its default action, else its first one; nothing without actions.
 */
final class GridTextClickListener implements View.OnClickListener {
	private GalleryItem item;

	GridTextClickListener(BaseAdapter adapter, GalleryItem item) {
		this.item = item;
	}

	public final void onClick(View view) {
		if (item.actions.size() == 0)
			return;
		ActionItem action = (ActionItem) item.actions.get(0);
		// The first action marked default wins. With actions A, B(default), C(default) it picks B;
		// with none marked it keeps A.
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem) item.actions.get(i)).isDefault) {
				action = (ActionItem) item.actions.get(i);
				break;
			}
		}
		ActionDispatcher.dispatch(view.getContext(), action, null);
	}
}
