/*
 * Supplies gallery cells for a list of ModuleInfo entries, each showing the module's picture and,
 * depending on displayMode and hideTitle, its HTML description as a caption. The constructor
 * computes one fixed cell width and height from the page width, the column count and styleType,
 * and every cell uses them. Pictures are fetched through the page's image loader, and cells are
 * recycled through a GalleryViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGalleryAdapter extends BaseAdapter {
    private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Caption rule: 2 hides it, 0, 1 and 3 follow hideTitle, and modes up to 1 fill it in per
	 * item.
	 */
	private int displayMode = 0;
	private Context context;
	
	private int itemWidth = 0;
	private int itemHeight = 0;
	private ModuleSettings settings;
	private ModulePageLayout layout = null;
	
	public ModuleGalleryAdapter(ModulePageLayout pLayout, Context c, ArrayList pItems, int displayMode, ModuleSettings s) {
        this.layout = pLayout;
    	items = pItems;
    	this.context = c;
		inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		settings = s;
		// Zero or negative columns make one cell span the page; page width 720 with 3 columns
		// gives 240.
		if (s.columns > 0) {
			itemWidth = (int)(ModulePageLayout.getPageWidth(layout) / s.columns);
		} else {
			itemWidth = ModulePageLayout.getPageWidth(layout);
		}
		// Height follows styleType: for width 324, types 0 and 5 give 200 (324*1000/1618,
		// truncated), 1 gives 324, 2 and unknown types 243, 3 gives 162, 4 gives 182, 6 gives 54,
		// 7 gives 108.
		switch (s.styleType) {
		case 0:
		case 5:
			itemHeight = itemWidth * 1000 / 1618;
			break;
		case 1:
			itemHeight = itemWidth;
			break;
		case 2:
			itemHeight = itemWidth * 3 / 4;
			break;
		case 3:
			itemHeight = itemWidth / 2;
			break;
		case 4:
			itemHeight = itemWidth * 9 / 16;
			break;
		case 6:
			itemHeight = itemWidth / 6;
			break;
		case 7:
			itemHeight = itemWidth / 3;
			break;
		default:
			itemHeight = itemWidth * 3 / 4;
		}
		
		this.displayMode = displayMode;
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
	public final View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;
		ModuleInfo module = (ModuleInfo)items.get(position);
        
		if (convertView == null) {
			// Sizes and caption visibility are set only when a cell is created; recycled cells
			// keep them.
			holder = new GalleryViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.moduleitem_gallery, null);
			
            holder.image = (ImageView)convertView.findViewById(R.id.image);
            holder.image.getLayoutParams().width = itemWidth;
            holder.image.getLayoutParams().height = itemHeight;
            holder.text = (TextView)convertView.findViewById(R.id.text);

            // Modes outside 0 to 3 leave the caption as the layout inflated it.
            switch (displayMode) {
        	case 0:
        	case 1:
        	case 3:
				if (settings.hideTitle) {
					holder.text.setVisibility(View.GONE);
				} else {
					holder.text.setVisibility(View.VISIBLE);
					holder.text.getLayoutParams().width = itemWidth;
				}
        		break;
        	case 2:
        		holder.text.setVisibility(View.GONE);
        		break;
        	}
			// Keeping the holder in the tag lets a recycled convertView skip the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (GalleryViewHolder)convertView.getTag();
		}
		// Without an own image, fall back to the picture of the weibo
		String imageUrl = "";
		// The fallback applies only to content type 2 with a weibo present; in every other case
		// the module's own imageUrl is used, even if it is empty.
		if (module.content.type == 2 && module.content.weibo != null && module.imageUrl.equals("")) {
			// With a retweet, only the retweet's picture is tried.
			if (module.content.weibo.retweet != null) {
				if (!module.content.weibo.retweet.pictureUrl.equals("")) {
					imageUrl = module.content.weibo.retweet.pictureUrl;
				}
			} else if (!module.content.weibo.pictureUrl.equals("")) {
				imageUrl = module.content.weibo.pictureUrl;
			}
		} else {
			imageUrl = module.imageUrl;
		}
        // Nothing is loaded for an empty URL, and the cell's previous picture is cleared.
        if (!imageUrl.equals("")) {
        	// The sized URL is built for exactly this cell's width and height, and the layout's
        	// default image is passed to the loader.
        	ModulePageLayout.getImageLoader(layout).loadImage(context, AppHelper.buildSizedImageUrl(context, imageUrl, itemWidth, itemHeight), holder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
        } else {
        	holder.image.setTag(null);
        	holder.image.setImageDrawable(null);
        }
        
    	// Per item, an empty description hides the caption; otherwise it is rendered from HTML.
    	if (displayMode <= 1 && !settings.hideTitle) {
            	if (!module.description.equals("")) {
				holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(Html.fromHtml(module.description));
            } else {
                holder.text.setVisibility(View.GONE);
            }
    	}
        return convertView;
	}

	/**
	 * Cell width computed once in the constructor.
	 */
	public final int getItemWidth() {
		return itemWidth;
	}
}
