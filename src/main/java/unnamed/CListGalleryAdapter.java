package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Gallery adapter that shows each GalleryEntry as a fixed-size image. items is the list the
 * gallery returned at construction.
 */
public final class CListGalleryAdapter extends BaseAdapter
{
	final CListGalleryView gallery;
	ArrayList items;
	private BaseActivity context;

	CListGalleryAdapter(CListGalleryView paramCListGalleryView, BaseActivity paramActivity)
	{
		this.gallery = paramCListGalleryView;
		this.items = CListGalleryView.getEntries(gallery);
		this.context = paramActivity;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		// The position doubles as the item id.
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		GalleryEntry localObject1;
		ImageView localImageView;
		if (paramView == null)
		{
			if ((localObject1 = (GalleryEntry)this.items.get(paramInt)) == null)
				return null;
			localImageView = new ImageView(this.context);
			// The same width and height are used for the view and for the sized image URL.
			localImageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageSize(this.gallery), CListGalleryView.getImageHeight(this.gallery)));
			localImageView.setAdjustViewBounds(false);
			// CENTER draws the image unscaled in the middle of the view.
			localImageView.setScaleType(ImageView.ScaleType.CENTER);
		}
		else
		{
			localImageView = (ImageView)paramView;
		}
		localObject1 = (GalleryEntry)this.items.get(paramInt);
		this.context.activityHelper.loadImage(this.context, AppHelper.buildSizedImageUrl(this.context, ((GalleryEntry)localObject1).imageUrl, CListGalleryView.getImageSize(this.gallery), CListGalleryView.getImageHeight(this.gallery)), localImageView, this.context.iconBitmap, 0, 0, null, 0);
		localImageView.setClickable(true);
		// The listener is rebound on every call so a recycled view opens the entry now at this
		// position.
		localImageView.setOnClickListener(new GalleryItemClickListener(this, (GalleryEntry)localObject1));
		paramView = localImageView;
		
		return paramView;
	}
}
