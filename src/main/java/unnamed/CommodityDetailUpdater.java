/*
 * Fills the commodity detail page from a CommodityDetail: it copies the actions, pictures and
 * goods into the page view, then sets the preview image, text fields, buttons, panels, goods list
 * and share button, hiding the parts whose data is empty. Later steps read those values back from
 * the view, so the setters must run first. Click handlers are separate listener classes that keep
 * this updater and read the view's actions and the activity at click time. Whatever the detail
 * holds, run ends by asking the base activity to show the page's HTML info.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CommodityDetailPageView;

/**
 *商品详情页内容加载
 */
public final class CommodityDetailUpdater implements Runnable {
	
	/**
	 * Package-private so the listener classes in this package can reach the page view and the
	 * activity when a click happens.
	 */
	final CommodityDetailPageView view;
	final CommodityDetail detail;
	final Activity activity;

	//通过上下文、页面View、以及商品详情三个参数构造updater
	public CommodityDetailUpdater(CommodityDetailPageView view, CommodityDetail detail, Activity context) {
		this.view = view;
		this.detail = detail;
		this.activity = context;
	}
	
	/**
	 * 更新页面上包括图片、文字、按钮、商品列表等等的内容
	 * 
	 */
	public final void run() {
		if (detail != null) {
			// These setters must come before the checks below: getPictureList feeds the preview
			// and the album, getGoodsList feeds GoodsAdapter, and each action listener reads its
			// action back from the view.
			view.setPrimaryAction(detail.info.action);
			view.setSecondaryAction(detail.secondary.action);
			view.setPictureList(detail.info.pictures);
			view.setTertiaryAction(detail.tertiary.action);
			view.setSpecialAction(detail.special.action);
			view.setGoodsList(detail.goods);
			/*商品详情页初始化入口*/
			if (detail.info != null){
				/*
				 * 商品详情页图片预览部分
				 */
				if (view.getPictureList().length > 0 && !view.getPictureList()[0].equals("")) {
					// The preview is shown only if the list has an entry and the first one is
					// non-empty. The square side is 95% of the screen width in integer math, e.g.
					// 1080 px gives 102600 / 100 = 1026.
					int width = (view.getBaseActivity().screenWidth * 95 / 100);
					view.getPictureView().getLayoutParams().width = width;
					view.getPictureView().getLayoutParams().height = width;
					
					// Only the first picture is requested, with a URL built for the computed
					// square size.
					view.getBaseActivity().activityHelper.loadImage(
							activity,
							AppHelper.buildSizedImageUrl(activity, view.getPictureList()[0], width, width),
							view.getPictureView(),
							view.getBaseActivity().iconBitmap,
							0, 0, null, 0);
					
					// Tapping the preview opens the album with the whole picture list, not just
					// the first entry.
					view.getPictureView().setOnClickListener(new AlbumOpenListener(this));
				}
				/*
				 * 商品详情页基本信息
				 */
				if (!detail.info.title.equals("")) {
					// An empty title, subtitle or price leaves the view's current text untouched
					// rather than clearing or hiding it.
					view.getTitleView().setText(detail.info.title);
				}
				
				if (!detail.info.subtitle.equals("")) {
					view.getSubtitleView().setText(detail.info.subtitle);
				}
				
				if (!detail.info.price.equals("")) {
					view.getPriceView().setText((detail.info.price));
				}
				/*
				 * 商品促销信息、原价、折扣等等
				 */
				if (!detail.info.originalPrice.equals("")) {
					// Unlike the fields above, each of the following optional texts is hidden with
					// GONE when empty, so it takes no layout space.
					view.getOriginalPriceView().setVisibility(View.VISIBLE);
					view.getOriginalPriceView().setText(detail.info.originalPrice);
					// Strike-through is added to the paint's other flags.
					view.getOriginalPriceView().getPaint().setFlags(view.getOriginalPriceView().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				else {
					view.getOriginalPriceView().setVisibility(View.GONE);
				}
				
				if (!detail.info.discount.equals("")) {
					view.getDiscountView().setVisibility(View.VISIBLE);
					view.getDiscountView().setText(detail.info.discount);
				}
				else {
					view.getDiscountView().setVisibility(View.GONE);
				}
				
				if (!detail.info.promotion.equals("")) {
					view.getPromotionView().setVisibility(View.VISIBLE);
					view.getPromotionView().setText(detail.info.promotion);
				}
				else {
					view.getPromotionView().setVisibility(View.GONE);
				}
				
				if (!detail.info.note.equals("")) {
					view.getNoteView().setVisibility(View.VISIBLE);
					view.getNoteView().setText((detail.info.note));
				}
				else {
					view.getNoteView().setVisibility(View.GONE);
				}
				/*
				 * 商品操作按钮原始状态
				 */
				if (detail.info.button != null && view.getPrimaryAction() != null) {
					// The button is shown only when both its data and the primary action exist. A
					// disabled button gets the disabled background and no listener; otherwise
					// style picks the background, e.g. style 1 gives the buy background, and any
					// style other than 0, 1 or 2 keeps the current background, but the listener is
					// still attached.
					if (detail.info.button.visible) {
						view.getPrimaryButton().setVisibility(View.VISIBLE);
						view.getPrimaryButton().setClickable(true);
						view.getPrimaryButtonText().setText(detail.info.button.text);
						if (detail.info.button.disabled) {
							view.getPrimaryButton().setBackgroundResource(R.drawable.bg_buttom_disable);
						}
						else {
							switch (detail.info.button.style) {
							case 0:
								view.getPrimaryButton().setBackgroundResource(R.drawable.bg_buttom_disable);
								break;
							case 1:
								view.getPrimaryButton().setBackgroundResource(R.drawable.bg_buttom_buy);
								break;
							case 2:
								view.getPrimaryButton().setBackgroundResource(R.drawable.bg_buttom_info);
								break;
							}
							
							view.getPrimaryButton().setOnClickListener(new PrimaryActionListener(this));
						}
					}
					else {
						view.getPrimaryButton().setVisibility(View.GONE);
					}
				}
				else {
					view.getPrimaryButton().setVisibility(View.GONE);
				}
				/*
				 * 商品页二级按钮操作设置
				 */
				if (detail.secondary.title.equals("")) {
					// The secondary panel depends only on its title being non-empty; text and note
					// are set when present, and the panel becomes clickable only if a secondary
					// action exists.
					view.getSecondaryPanel().setVisibility(View.GONE);
				}
				else {
					view.getSecondaryPanel().setVisibility(View.VISIBLE);
					
					if (!detail.secondary.title.equals("")) {
						view.getSecondaryTitleView().setText(detail.secondary.title);
					}
					
					if (!detail.secondary.text.equals("")) {
						view.getSecondaryTextView().setText(detail.secondary.text);
					}
					
					if (!detail.secondary.note.equals("")) {
						view.getSecondaryNoteView().setText(detail.secondary.note);
					}
					
					if (view.getSecondaryAction() != null) {
						view.getSecondaryPanel().setOnClickListener(new SecondaryActionListener(this));
					}
				}
				/*
				 * 商品页三级按钮设置
				 */
				if (detail.tertiary.button != null && view.getTertiaryAction() != null) {
					// Same rules as the primary button, using the tertiary button data and the
					// tertiary action.
					if (detail.tertiary.button.visible) {
						view.getTertiaryButton().setVisibility(View.VISIBLE);
						view.getTertiaryButton().setClickable(true);
						view.getTertiaryButtonText().setText(detail.tertiary.button.text);
						if (detail.tertiary.button.disabled) {
							view.getTertiaryButton().setBackgroundResource(R.drawable.bg_buttom_disable);
						}
						else {
							switch (detail.tertiary.button.style) {
							case 0:
								view.getTertiaryButton().setBackgroundResource(R.drawable.bg_buttom_disable);
								break;
							case 1:
								view.getTertiaryButton().setBackgroundResource(R.drawable.bg_buttom_buy);
								break;
							case 2:
								view.getTertiaryButton().setBackgroundResource(R.drawable.bg_buttom_info);
								break;
							}
							
							view.getTertiaryButton().setOnClickListener(new TertiaryActionListener(this));
						}
					}
					else {
						view.getTertiaryButton().setVisibility(View.GONE);
					}
				}
				else {
					view.getTertiaryButton().setVisibility(View.GONE);
				}
				/*
				 * 商品详情页特殊信息设置
				 */
				if (detail.special.title.equals("")) {
					view.getSpecialPanel().setVisibility(View.GONE);
				}
				else {
					view.getSpecialPanel().setVisibility(View.VISIBLE);
					
					if (!detail.special.imageUrl.equals("")) {
						// The requested size is the image view's width in its layout params, in pixels
						// and set before layout.
						int k = view.getSpecialImageView().getLayoutParams().width;
						view.getBaseActivity().activityHelper.loadImage(
								activity,
								AppHelper.buildSizedImageUrl(activity, detail.special.imageUrl, k, k),
								view.getSpecialImageView(),
								view.getBaseActivity().iconBitmap,
								0, 0, null, 0);
					}
					
					if (!detail.special.title.equals("")) {
						view.getSpecialTitleView().setText(detail.special.title);
					}
					
					if (!detail.special.badge.equals("")) {
						// With a non-zero id from getDrawableId the badge is set from that
						// resource; with 0 the badge string is passed to loadImage as the image
						// source, with png and the badge view's current width and height.
						int boradedId = DisplayUtil.getDrawableId(view.getBaseActivity(),detail.special.badge);
						if (boradedId == 0) {
							view.getBaseActivity().activityHelper.loadImage( activity, detail.special.badge, view.getSpecialBadgeView(), view.getBaseActivity().iconBitmap, view.getSpecialBadgeView().getWidth(), view.getSpecialBadgeView().getHeight(), "png", 1);
						}
						else {
							view.getSpecialBadgeView().setImageResource(boradedId);
						}
					}
					
					if (view.getSpecialAction() != null) {
						// Clicks go to the special entry view, not to the whole panel.
						view.getSpecialEntry().setOnClickListener(new SpecialActionListener(this));
					}
				}
				/*
				 * 商品购买页商品加载配置
				 */
				if (detail.goods != null && detail.goods.size() != 0 && !((GoodsItem) detail.goods.get(0)).iconUrl.equals("")) {
					// Only the first goods entry's icon URL is checked, so a non-empty list whose
					// first item has no icon hides the whole panel. The adapter takes its list
					// from the view, set at the top of run.
					view.getGoodsPanel().setVisibility(View.VISIBLE);
					
					GoodsAdapter mSchedule = new GoodsAdapter(view, view.getBaseActivity());
					view.getGoodsListView().setAdapter(mSchedule);
				}
				else {
					view.getGoodsPanel().setVisibility(View.GONE);
				}
				
				view.getShareButton().setImageResource(R.drawable.button_icon_share);
				// The share button is set up whenever info is present, regardless of the other
				// sections.
				view.getShareButton().setOnClickListener(new CommodityShareClickListener(this));
			}
		}
		
		// Runs even when detail or info is null, so the page's title and menu are always shown.
		view.getBaseActivity().showHtmlInfo(CommodityDetailPageView.getResult(view));
	}
	
}
