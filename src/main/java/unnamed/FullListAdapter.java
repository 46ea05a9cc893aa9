/*
 * Adapter that binds the full list view's entries to rows inflated from one layout. It reads the
 * view's comment list at construction, so listeners that change that list set a new adapter to
 * show the change. By entry kind, each bound row gets an open listener and an action button, or a
 * retry listener. Those listeners call back into CListFullView to change page, parent id or the
 * clear flag, and they start its load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListFullView;

import java.util.ArrayList;

/**
 * Rows for the full list view. SeeMoreCommentItem entries act as retry rows, and all other entries are
 * regular rows with an optional action button.
 */
public final class FullListAdapter extends BaseAdapter {

	/**
	 * Taken from CListFullView.getCommentItems when the adapter is built. ActionButtonListener
	 * removes entries through that same getter before it replaces this adapter.
	 */
	ArrayList items;

	final CListFullView view;

	BaseActivity activity;

	private LayoutInflater inflater;

	private int layoutId;

	FullListAdapter(CListFullView fullView, BaseActivity activity) {

		this.view = fullView;
		this.items = CListFullView.getCommentItems(fullView);
		this.layoutId = R.layout.listitemfull;

		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {

		return items.size();
	}

	public final Object getItem(int i) {

		return items.get(i);
	}

	public final long getItemId(int i) {

		return i;
	}

	public final View getView(final int i, View view, ViewGroup viewgroup) {

		int l = layoutId;
		// A recycled row still carries the visibility, listeners and texts of its last entry, so
		// each branch below resets what it uses.
		final View holder = (view == null) ? inflater.inflate(l, viewgroup,
				false) : view;

		GalleryEntry galleryentry = (GalleryEntry) items.get(i);
		// A null entry returns the row with no binding, so a recycled row keeps its previous
		// content.
		if (galleryentry == null) {
			return holder;
		}

		// Odd rows use listcolor1 and even rows use listcolor2. FullListRowTouchListener applies the same
		// rule on release, so both must change together.
		if (i % 2 == 1) {
			holder.setBackgroundColor(holder.getResources().getColor(
					R.color.listcolor1));
		} else {
			holder.setBackgroundColor(holder.getResources().getColor(
					R.color.listcolor2));
		}

		// The position is passed so the touch listener can restore the same parity colour. For
		// example, row 3 goes back to listcolor1.
		holder.setOnTouchListener(new FullListRowTouchListener(this, i));

		if (!(galleryentry instanceof SeeMoreCommentItem)) {
			holder.setClickable(true);

			holder.setOnClickListener(new ItemClickListener(this, galleryentry));

			holder.findViewById(R.id.loading).setVisibility(View.GONE);

			// With an empty imageUrl no load is started, and the icon keeps what it showed before.
			if (!galleryentry.imageUrl.equals("")) {
				ImageView imageView = (ImageView) holder
						.findViewById(R.id.listicon);
				activity.activityHelper.loadImage(activity, galleryentry.imageUrl,
						imageView, activity.iconBitmap, 0, 0, null, 0);
			}

			TextView textview = (TextView) holder.findViewById(R.id.title);
			textview.setVisibility(View.VISIBLE);
			textview.setText(Html.fromHtml(galleryentry.title));
			holder.findViewById(R.id.summary).setVisibility(View.GONE);
			// A recycled "see more" row has its action area hidden.
			holder.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);

			Button button = (Button) holder.findViewById(R.id.actionbtn);
			// More than one action shows a ">>" button wired to MoreActionListener. Exactly one
			// action shows that action's title and dispatches it directly. With no actions the
			// button is hidden.
			if (galleryentry.actions.size() > 1) {
				button.setVisibility(View.VISIBLE);
				button.setText(">>");
				button.setOnClickListener(new MoreActionListener(this,
						galleryentry));

			} else if (galleryentry.actions.size() == 1)
			{
				button.setVisibility(View.VISIBLE);
				button.setText(
						((ActionItem)galleryentry.actions.get(0)).title);
				button.setOnClickListener(new ActionButtonListener(this,
						galleryentry));
			} else {
				button.setVisibility(View.GONE);
			}

		}
		else if (!CListFullView.isLoading(this.view)) {
			TextView textview1 = (TextView) holder.findViewById(R.id.title);
			textview1.setVisibility(View.VISIBLE);
			textview1.setText(Html.fromHtml(galleryentry.title));
			holder.findViewById(R.id.summary).setVisibility(View.GONE);
			holder.findViewById(R.id.actionitems).setVisibility(View.GONE);

			// A tap asks for the next page with the clear flag off.
			holder.setOnClickListener(new RetryClickListener3(this));
		}
		return holder;
	}
}
