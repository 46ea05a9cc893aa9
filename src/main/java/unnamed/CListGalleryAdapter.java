/*
 * Adapter for a Gallery of image entries taken from the CListGalleryView's entry list. Each cell
 * is an ImageView sized to the gallery's image width and height. The activity helper loads a URL
 * built for those sizes into the cell. Tapping a cell starts a reload keyed on that entry through
 * GalleryItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.view.CListGalleryView;

import java.util.ArrayList;

public final class CListGalleryAdapter extends BaseAdapter
{
	/**
	 * Package-visible so GalleryItemClickListener can reach the gallery's request, page, dialog
	 * and load task.
	 */
	final CListGalleryView gallery;
	ArrayList items;
	private BaseActivity context;

	CListGalleryAdapter(CListGalleryView galleryView, BaseActivity activity)
	{
		this.gallery = galleryView;
		this.items = CListGalleryView.getEntries(gallery);
		this.context = activity;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		// Positions double as ids, so an id matches an entry only while the list order holds.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		GalleryEntry entry;
		ImageView imageView;
		if (convertView == null)
		{
			// A null entry with no recycled view yields null instead of a cell.
			if ((entry = (GalleryEntry)this.items.get(position)) == null)
				return null;
			imageView = new ImageView(this.context);
			// New cells are sized once here, and recycled cells keep the size they were created
			// with.
			imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageSize(this.gallery), CListGalleryView.getImageHeight(this.gallery)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		}
		else
		{
			imageView = (ImageView)convertView;
		}
		entry = (GalleryEntry)this.items.get(position);
		// The image URL is built for the gallery's width and height, and iconBitmap is passed
		// along with it.
		this.context.activityHelper.loadImage(this.context, AppHelper.buildSizedImageUrl(this.context, entry.imageUrl, CListGalleryView.getImageSize(this.gallery), CListGalleryView.getImageHeight(this.gallery)), imageView, this.context.iconBitmap, 0, 0, null, 0);
		imageView.setClickable(true);
		// The listener is replaced on every bind, so a recycled cell opens the entry now at its
		// position.
		imageView.setOnClickListener(new GalleryItemClickListener(this, entry));
		return imageView;
	}
}
