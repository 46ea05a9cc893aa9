/*
 * Binds the gallery view's items to grid cells. An item whose detail type is 1 gets the shop
 * layout with image, title and prices; any other item, including one with no detail, gets the
 * photo layout with image, title and comment. Cells are recycled through a holder stored as the
 * cell's tag, and image sizes come from the gallery view.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryItemAdapter extends BaseAdapter {

	private CListGalleryView view;
	/**
	 * Package-visible so the update tasks can point it at the view's current list before calling
	 * notifyDataSetChanged; it starts as the list from getItems.
	 */
	ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;
	
	GalleryItemAdapter(CListGalleryView clistGalleryView, BaseActivity baseactivity) {
		view = clistGalleryView;
		items = CListGalleryView.getItems(clistGalleryView);
		activity = baseactivity;
		inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		GalleryItem galleryitem = (GalleryItem)items.get(i);
		View returnedView = view;
		// Set once the shop layout is bound; while it is false, the photo layout below is used.
		boolean flag = false;
		if (galleryitem.detail != null) {
			if (galleryitem.detail.type != 0) {
				switch (galleryitem.detail.type) {
					default: break;
					case 1:
						//商品模式
						ShopItemHolder2 shopitemholder;
						// A recycled cell is reused only if its tag is a shop holder; a photo cell
						// handed back here gets a fresh shop layout.
						if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ShopItemHolder2))) {
							shopitemholder = (ShopItemHolder2)view.getTag();
						}else {
							shopitemholder = new ShopItemHolder2(this, (byte) 0);
							returnedView = inflater.inflate(R.layout.listitemgallery_shop, null);
							shopitemholder.image = ((ImageView)returnedView.findViewById(R.id.galleryimg));
							shopitemholder.title = ((TextView)returnedView.findViewById(R.id.title));
							shopitemholder.promotionPrice = ((TextView)returnedView.findViewById(R.id.PromotionPrice));
							shopitemholder.originalPrice = ((TextView)returnedView.findViewById(R.id.OriginalPrice));
							// The title takes three fifths of the screen width, for example 432 px
							// on a 720 px screen.
							shopitemholder.title.getLayoutParams().width = (activity.screenWidth * 3 / 5);
							returnedView.setTag(shopitemholder);
						}
						// Each field sets its visibility both ways because a recycled cell may
						// still be hidden from an earlier item with an empty field.
						if (!galleryitem.detail.shop.imageUrl.equals("")) {
							shopitemholder.image.setVisibility(View.VISIBLE);
							shopitemholder.image.getLayoutParams().width = CListGalleryView.getImageSize(this.view);
							shopitemholder.image.getLayoutParams().height = CListGalleryView.getImageSize(this.view);
							activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity, galleryitem.detail.shop.imageUrl, CListGalleryView.getImageSize(this.view), 0), shopitemholder.image, activity.iconBitmap, CListGalleryView.getImageSize(this.view), 0, null, 0);
						}else {
							shopitemholder.image.setVisibility(View.GONE);
						}
						if (!galleryitem.detail.shop.title.equals("")) {
							shopitemholder.title.setVisibility(View.VISIBLE);
							shopitemholder.title.setText(Html.fromHtml(galleryitem.detail.shop.title));
						}else {
							shopitemholder.title.setVisibility(View.GONE);
						}
						
						if (!galleryitem.detail.shop.promotionPrice.equals("")) {
							shopitemholder.promotionPrice.setVisibility(View.VISIBLE);
							shopitemholder.promotionPrice.setText(activity.getString(R.string.yuan) + galleryitem.detail.shop.promotionPrice);
						}else {
							shopitemholder.promotionPrice.setVisibility(View.GONE);
						}
						
						// Both "0" and "" count as no original price and hide the field.
						if ((!galleryitem.detail.shop.originalPrice.equals("0")) && (!galleryitem.detail.shop.originalPrice.equals(""))) {
							shopitemholder.originalPrice.setVisibility(View.VISIBLE);
							shopitemholder.originalPrice.setText(activity.getString(R.string.yuan) + galleryitem.detail.shop.originalPrice);
							// The original price is struck through.
							shopitemholder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						}else {
							shopitemholder.originalPrice.setVisibility(View.GONE);
						}
						flag = true;
						break;
				}	
			}
		}

		if (!flag) {
			AppHelper.printDebug("大图轮播列表 view new");
			PhotoItemHolder photoitemholder;
			// Here returnedView is still the convertView, since the shop branch did not run; it is
			// reused only if its tag is a photo holder.
			if ((returnedView != null) && (returnedView.getTag() != null) && ((returnedView.getTag() instanceof PhotoItemHolder))) {
				photoitemholder = (PhotoItemHolder)returnedView.getTag();
			}else {
				photoitemholder = new PhotoItemHolder(this, (byte) 0);
				returnedView = inflater.inflate(R.layout.photo_list_child, null);
				photoitemholder.image = ((ImageView)returnedView.findViewById(R.id.galleryimg));
				// The minimum width and height are the gallery's image size, so a cell takes that
				// space even before an image is shown.
				photoitemholder.image.setMinimumHeight(CListGalleryView.getImageSize(this.view));
				photoitemholder.image.setMinimumWidth(CListGalleryView.getImageSize(this.view));
				photoitemholder.childTitle = ((TextView)returnedView.findViewById(R.id.childtitle));
				photoitemholder.childComment = ((TextView)returnedView.findViewById(R.id.childcomment));
				returnedView.setTag(photoitemholder);	
			}
			// Unlike the shop image, the photo URL asks for both the gallery's image size and its
			// image height.
			activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity, galleryitem.imageUrl, CListGalleryView.getImageSize(this.view), CListGalleryView.getImageHeight(this.view)), photoitemholder.image, activity.iconBitmap, 0, 0, null, 0);
			// Title and comment are rendered as HTML and hidden when empty.
			if (galleryitem.title.equals("")) {
				photoitemholder.childTitle.setVisibility(View.GONE);
			}else {
				photoitemholder.childTitle.setVisibility(View.VISIBLE);
				photoitemholder.childTitle.setText(Html.fromHtml(galleryitem.title));
			}
			if (galleryitem.comment.equals("")) {
				photoitemholder.childComment.setVisibility(View.GONE);
			}else {
				photoitemholder.childComment.setVisibility(View.VISIBLE);
				photoitemholder.childComment.setText(Html.fromHtml(galleryitem.comment));	
			}
		}
		return returnedView;
	}

}
