/*
 * Adapter that renders the grid's comment entries as square, centre-scaled image cells sized by
 * the grid view's cell size. It reads the grid view's comments list, which GridRefreshTask2 fills
 * and may reassign before notifying the adapter. Tapping a cell drills into that entry, because
 * its listener reloads the grid with the entry's id as the query's parent id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.component.MyGridImageView;
import com.dordaria.client1998107.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
	
	ArrayList items;
	
	private BaseActivity activity;
	
	final CListGridView gridView;

	GridItemAdapter(CListGridView view, BaseActivity mContext) {
		this.gridView = view;
		this.items = CListGridView.getComments(this.gridView);
		this.activity = mContext;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView = null;
		GalleryEntry commentItem = null;
		
		// A fresh cell is built only when there is no view to recycle; a null entry at that point
		// yields no view.
		if (null == convertView) {
			commentItem = (GalleryEntry) this.items.get(position);

			if (null == commentItem)
				return null;

			imageView = new MyGridImageView(this.activity, true);
			imageView
					.setLayoutParams(new AbsListView.LayoutParams(
							CListGridView.getCellSize(this.gridView),
							CListGridView.getCellSize(this.gridView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else
			imageView = (MyGridImageView) convertView;

		commentItem = (GalleryEntry) this.items.get(position);
		final GalleryEntry finalItem = commentItem;
		// Unlike the gallery adapter, this URL takes a single size value, the cell size.
		String imageUrl = AppHelper.buildImageUrl(activity,
				commentItem.imageUrl, CListGridView.getCellSize(this.gridView));
		this.activity.activityHelper.loadImage(this.activity,
				imageUrl, imageView, this.activity.iconBitmap,
				0, 0, null, 0);

		imageView.setClickable(true);
		// The listener is set on every bind, so a recycled cell drills into the entry it now
		// shows.
		imageView
				.setOnClickListener(new GridItemClickListener2(this,
						finalItem));

		return imageView;
	}
	
}
