/*
 * Handles a tap on the single action button of a full-list row. It dispatches the entry's first
 * action, and for a removable entry it drops that entry from the view's comment list and sets a
 * fresh adapter so the row disappears.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.CListFullView;

final class ActionButtonListener implements
		android.view.View.OnClickListener {

	private FullListAdapter parent;
	private GalleryEntry item;

	ActionButtonListener(FullListAdapter fulllistadapter, GalleryEntry galleryentry) {

		this.parent = fulllistadapter;
		this.item = galleryentry;
	}

	public final void onClick(View view) {

		ActionDispatcher.dispatch(
				parent.activity,
				(ActionItem) this.item.actions.get(0),
				null);

		// && binds tighter than ||, so actionId 402 alone removes the row, while otherwise both type 4
		// and deletable 1 are needed.
		if (((ActionItem) this.item.actions.get(0)).actionId == 402 ||
				this.item.type == 4
				&& ((ActionItem) this.item.actions.get(0)).deletable == 1) {
			// The entry is removed through the same getter that FullListAdapter reads. The new
			// adapter then rereads the list and recomputes positions and alternating colours.
			CListFullView.getCommentItems(this.parent.view).remove(
					this.item);
			CListFullView.getListView(
					this.parent.view).setAdapter(
					new FullListAdapter(this.parent.view,
							this.parent.activity));
		}
	}
}
