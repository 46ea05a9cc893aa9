/*
 * Adapter that renders the grid's gallery items as square image cells whose side is the grid
 * view's cell size. It reads the grid view's entries list, which GridRefreshTask2 fills and may
 * reassign before notifying the adapter. Each cell loads a cell-sized image URL and gets a click
 * listener bound to its item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.component.MyGridImageView;
import com.dordaria.client1998107.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter2 extends BaseAdapter {
	
	ArrayList items;

	BaseActivity activity;
	
	private CListGridView gridView;

	GridImageAdapter2(CListGridView view,
			final BaseActivity context) {
		this.gridView = view;
		this.items = CListGridView.getEntries(this.gridView);
		
		this.activity = context;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup viewGroup) {
		MyGridImageView imageView = null;
		
		GalleryItem entry = (GalleryItem) this.items.get(position);

		// A fresh cell is built only when there is no view to recycle; a null item at that point
		// yields no view at all.
		if (null == convertView) {
			if (null == entry) {
				return null;
			}

			imageView = new MyGridImageView(activity, true);
			imageView
					.setLayoutParams(new AbsListView.LayoutParams(
							CListGridView.getCellSize(gridView),
							CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		
		String imageUrl = AppHelper.buildSizedImageUrl(
				this.activity,
				entry.imageUrl,
				CListGridView.getCellSize(this.gridView),
				CListGridView.getCellSize(this.gridView));
		this.activity.activityHelper.loadImage(
				this.activity,
				imageUrl, imageView, 
				this.activity.iconBitmap,
				0,
				0,
				null,
				0);

		imageView.setClickable(true);
		
		// The listener is replaced on every bind, so a recycled cell acts on the item it now
		// shows, not the one it was first made for.
		imageView.setOnClickListener(new GridTextClickListener(this, entry));
		
		return imageView;
	}
	
}
