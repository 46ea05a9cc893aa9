/*
 * Adapter for the text grid of the image-and-text view. Entries with detail.type 1 are built as
 * shop cells that keep their subviews in a ShopItemHolder. All other entries become
 * MyGridImageTextItem cells with a GridItemHolder. A recycled view is reused only when its tag
 * holds the matching holder class, so the two kinds never get mixed. Both kinds load images
 * through the activity helper at a size derived from the column width, and both open the entry
 * through GridTextClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.MyGridImageTextItem;
import com.dordaria.client1998107.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Grid cells for the image-and-text view. Entries with detail.type 1 use the shop layout, and all
 * others use MyGridImageTextItem.
 */
public final class GridTextAdapter extends BaseAdapter {

	private CListGridImgTxtView view;

	/**
	 * Taken from CListGridImgTxtView.getTextItems when the adapter is built. getView casts each
	 * entry to GalleryItem.
	 */
	ArrayList items;
	
	BaseActivity activity;
	
	private LayoutInflater inflater;

	GridTextAdapter(CListGridImgTxtView cListGridImgTxtView, BaseActivity activity) {
		this.view = cListGridImgTxtView;
		this.items = CListGridImgTxtView.getTextItems(cListGridImgTxtView);
		this.activity = activity;
		this.inflater = (LayoutInflater)
				activity.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		final View convertView2 = convertView;
		View view = null;
		boolean isHandled = false;
		// Content size is the column width minus DisplayUtil.dipToPx(20). If that call returns 30
		// for a 200-pixel column, size is 170, and the values below use that figure.
		final int size = 
				CListGridImgTxtView.getColumnWidth(this.view) - DisplayUtil.dipToPx(this.activity, 20F);
		
		final GalleryItem item = (GalleryItem) items.get(position);
		// A null entry returns a null view.
		if (item == null) {
			view = null;
		} else {
			// Only type 1 has a case. Other nonzero types, type 0 and a null detail all reach the
			// generic cell, with isHandled still false.
			if ((item.detail != null) && item.detail.type != 0) {
				switch (item.detail.type) {
				case 1: {
					isHandled = true;
					final ShopItemHolder holder;
					// Reused only when the tag is a ShopItemHolder. Otherwise the shop layout is
					// inflated, so a generic cell is never rebound as a shop cell.
					if (convertView2 != null && null != convertView2.getTag()
							&& convertView2.getTag() instanceof ShopItemHolder) {
						holder = (ShopItemHolder) convertView2.getTag();
						view = convertView2;

					} else {
						AppHelper.printDebug("CListGridImageTxtActivity new holder");
						holder = new ShopItemHolder(this, (byte) 0);
						view = inflater.inflate(R.layout.listitemgrid_shop, null);
						
						holder.icon = (ImageView) view.findViewById(R.id.listicon);
						holder.title = (TextView) view.findViewById(R.id.title);
						holder.itemBar = (RelativeLayout) view.findViewById(R.id.itembar);
						holder.status = (TextView) view.findViewById(R.id.Status);
						holder.promotionPrice = (TextView) view.findViewById(R.id.PromotionPrice);
						holder.originalPrice = (TextView) view.findViewById(R.id.OriginalPrice);

						// Sizes are set only when the layout is inflated. The icon is size by
						// size, and the bar is size wide and size / 4 + 10 tall, so 170 gives 42 +
						// 10 = 52 pixels.
						holder.icon.getLayoutParams().width = size;
						holder.icon.getLayoutParams().height = size;
						holder.itemBar.getLayoutParams().width = size;
						holder.itemBar.getLayoutParams().height = size / 4 + 10;

						view.setTag(holder);
					}

					// An empty shop imageUrl hides the icon instead of loading one. Otherwise the
					// URL and the load both ask for a size by size image.
					if (!item.detail.shop.imageUrl.equals("")) {
						holder.icon.setVisibility(View.VISIBLE);
						activity.activityHelper.loadImage(
									activity,
									AppHelper.buildSizedImageUrl(
											activity,
											item.detail.shop.imageUrl, 
											size, 
											size
									),
									holder.icon,
									activity.iconBitmap,
									size,
									size,
									null,
									0
						);
					} else {
						holder.icon.setVisibility(View.GONE);
					}

					if (!item.detail.shop.title.equals("")) {
						holder.title.setVisibility(View.VISIBLE);
						holder.title.setText(Html
								.fromHtml(item.detail.shop.title));
					} else {
						holder.title.setVisibility(View.GONE);
					}

					// A nonzero tabStyle looks up the drawable "tab_" plus the style, for example
					// tab_2. If the lookup gives 0, BackgroundLoadTask is handed that name and the
					// bar. Style 0 always uses tab_3.
					if (item.detail.shop.tabStyle != 0) {
						final int resId = DisplayUtil.getDrawableId(activity,
								"tab_" + item.detail.shop.tabStyle);
						
						if (resId == 0) {
							new BackgroundLoadTask(
									this.activity, 
									holder.itemBar, 
									"tab_" + item.detail.shop.tabStyle
							).start(new Object[0]);
						} else {
							holder.itemBar.setBackgroundResource(resId);
						}
					} else {
						holder.itemBar.setBackgroundResource(R.drawable.tab_3);
					}

					// Only the exact string "0" hides the promotion price. An empty string still
					// shows, as the currency string alone.
					if (!item.detail.shop.promotionPrice.equals("0")) {
						holder.promotionPrice.setVisibility(View.VISIBLE);
						holder.promotionPrice.setText(activity
								.getString(R.string.yuan)
								+ item.detail.shop.promotionPrice);
					} else {
						holder.promotionPrice.setVisibility(View.GONE);
					}

					// The original price is hidden for "0" or empty. Otherwise it is shown with
					// the currency string and the strike-through paint flag.
					if (item.detail.shop.originalPrice.equals("0")
							|| item.detail.shop.originalPrice.equals("")) {
						holder.originalPrice.setVisibility(View.GONE);
					} else {
						holder.originalPrice.setVisibility(View.VISIBLE);
						holder.originalPrice.setText(activity
								.getString(R.string.yuan)
								+ item.detail.shop.originalPrice);
						holder.originalPrice.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG);
					}

					// Unknown styles share the colour of style 3. Style 0 has no colour.
					if (item.detail.shop.tabStyle != 0) {
						switch (item.detail.shop.tabStyle) {
						case 1:
							holder.statusColor =0xFF8D8D8D;
							break;
						case 2:
							holder.statusColor =0xFF50892B;
							break;
						case 3:
							holder.statusColor =0xFFFF4204;
							break;
						case 4:
							holder.statusColor =0xFF14A3A9;
							break;
						default:
							holder.statusColor =0xFFFF4204;
							break;
						}
					} else {
						// Colour 0 is fully transparent in ARGB.
						holder.statusColor = 0;
					}

					if (!item.detail.shop.statusText.equals("")) {
						holder.status.setVisibility(View.VISIBLE);
						// statusColor is assigned on every bind before this line, so a reused
						// holder never shows the previous entry's colour.
						holder.status.setBackgroundColor(holder.statusColor);
						holder.status.setText(item.detail.shop.statusText);
					} else {
						holder.status.setVisibility(View.GONE);
					}


					// A shop cell listens for clicks on the whole cell. Its press colour is reset
					// to listcolor1, the same colour set on the next line.
					view.setOnTouchListener(new PressHighlightListener(this));
					view.setBackgroundColor(activity.getResources().getColor(R.color.listcolor1));
					
					view.setOnClickListener(new GridTextClickListener(this, item));
					isHandled = true;
					break;
				}
				}
			}

			if (!isHandled) {
				final GridItemHolder holder;
				
				// Reuses only views tagged with a GridItemHolder, so a recycled shop cell is never
				// bound as a generic cell.
				if ((convertView2 != null) && (convertView2.getTag() != null)
						&& (convertView2.getTag() instanceof GridItemHolder)) {
					view = convertView2;
					holder = (GridItemHolder) convertView2.getTag();
				}
				else {
					holder = new GridItemHolder(this, (byte) 0);
					// A new generic cell takes the content size. Its image, title and summary
					// views go into the holder, so later binds need no lookups.
					view = new MyGridImageTextItem(this.activity, size,
							true);
					holder.image = ((MyGridImageTextItem) view).imageView;
					holder.title = ((MyGridImageTextItem) view).titleView;
					holder.summary = ((MyGridImageTextItem) view).summaryView;
					view.setTag(holder);
					// Set once: new params on a bound cell would drop the layout state that the
					// grid gave it, and the cell would then take no taps.
					view.setLayoutParams(new AbsListView.LayoutParams(
							CListGridImgTxtView.getColumnWidth(this.view),
									ViewGroup.LayoutParams.WRAP_CONTENT));
				}

				// Click handling and the listener are reapplied on every bind, so a recycled cell
				// takes the current item.
				view.setClickable(true);
				holder.image.setAdjustViewBounds(false);
				holder.image.setScaleType(ImageView.ScaleType.CENTER);

				holder.title.setText(Html.fromHtml(item.title));
				holder.summary.setText(Html.fromHtml(item.summary));
				// The image URL asks for 90% of the content size, truncated to int. For example,
				// 170 gives (int) 153.0 = 153.
				this.activity.activityHelper.loadImage(activity,
						AppHelper.buildImageUrl(activity, item.imageUrl,
								(int) (size * 0.9)), holder.image,
						activity.iconBitmap, 0, 0, null, 0);
				// In this kind only the image takes the click listener. It is replaced on every
				// bind, so it always opens the current item.
				holder.image.setOnClickListener(new GridTextClickListener(this, item));
			}
		}
		
		return view;
	}

}
