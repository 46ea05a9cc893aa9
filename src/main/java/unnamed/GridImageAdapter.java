/*
 * Adapter for the image-only grid of the image-and-text view. Each cell is a MyGridImageView sized
 * from the view's column width. Its image is requested through AppHelper at that width, and a tap
 * runs GridImageClickListener for the cell's entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.component.MyGridImageView;
import com.dordaria.client1998107.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {

	final CListGridImgTxtView gridView;

	ArrayList items;

	private BaseActivity activity;

	GridImageAdapter(CListGridImgTxtView base, BaseActivity activity) {
		this.gridView = base;
		this.items = CListGridImgTxtView.getImageItems(base);
		this.activity = activity;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		MyGridImageView myGridImageView = null;

		if (view == null) {
			// When no view is recycled, a null entry yields no cell.
			if ((GalleryEntry) items.get(i) == null) {
				return null;
			} else {
				myGridImageView = new MyGridImageView(this.activity, true);
				// Cells are one column wide and 30 pixels taller than they are wide. A 150-pixel
				// column gives a 150 by 180 cell.
				myGridImageView.setLayoutParams(new AbsListView.LayoutParams(
						CListGridImgTxtView.getColumnWidth(this.gridView),
						CListGridImgTxtView.getColumnWidth(this.gridView) + 30));
				myGridImageView.setAdjustViewBounds(false);
				myGridImageView.setScaleType(ImageView.ScaleType.CENTER);
			}
		} else {
			myGridImageView = (MyGridImageView) view;
		}

		final GalleryEntry entry = (GalleryEntry) items.get(i);
		// AppHelper builds the URL from the entry's imageUrl and the column width, and the
		// activity helper loads it into the cell.
		activity.activityHelper.loadImage(activity,
				AppHelper.buildImageUrl(activity, entry.imageUrl,
						CListGridImgTxtView.getColumnWidth(gridView)), myGridImageView,
				activity.iconBitmap, 0, 0, null, 0);
		myGridImageView.setClickable(true);
		// The listener is replaced on every bind, so a recycled cell always opens its current
		// entry.
		myGridImageView.setOnClickListener(new GridImageClickListener(this,
				entry));
		return myGridImageView;
	}
}
