/*
 * The four adapter-specific constructors all lead into the private one, passing the activity as
 * context along with the item's or entry's action list. The same object listens both to the button
 * and to the chooser's items, so the dialog's which indexes the filtered list directly.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dordaria.client1998107.R;

import java.util.ArrayList;

/**
 * The button of a row with several actions: a chooser of the row's shown actions; the chosen one
 * is dispatched.
 */
final class MoreActionListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private final Context context;
	/**
	 * This is a copy filled at construction, so later changes to the item's own list are not seen
	 * here.
	 */
	private final ArrayList actions = new ArrayList();

	private MoreActionListener(Context context, ArrayList all) {
		this.context = context;
		// Filtering here keeps dialog indices aligned with actions: with A hidden and B and C
		// shown, the list holds B and C, and choosing index 1 dispatches C.
		for (Object a : all) {
			if (!((ActionItem) a).hidden) {
				actions.add(a);
			}
		}
	}

	MoreActionListener(CListAdapter adapter, GalleryItem item) {
		this(adapter.activity, item.actions);
	}

	MoreActionListener(ListAdapter adapter, GalleryItem item) {
		this(adapter.activity, item.actions);
	}

	MoreActionListener(FullListAdapter adapter, GalleryEntry entry) {
		this(adapter.activity, entry.actions);
	}

	MoreActionListener(RowAdapter adapter, GalleryEntry entry) {
		this(adapter.activity, entry.actions);
	}

	public final void onClick(View v) {
		// Titles are rebuilt on every click in list order. An empty filtered list gives a dialog
		// with a title and no items.
		CharSequence[] titles = new CharSequence[actions.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((ActionItem) actions.get(i)).title;
		}
		new AlertDialog.Builder(context).setTitle(R.string.prompt).setItems(titles, this).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		ActionDispatcher.dispatch(context, (ActionItem) actions.get(which), null);
	}
}
