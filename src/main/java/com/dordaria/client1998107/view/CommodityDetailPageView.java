/*
 * Inflates the goods page layout in init and keeps references to its pictures, texts, buttons and
 * panels. Getters hand these to a CommodityDetailUpdater, which setUI posts to the UI thread
 * together with a CommodityDetail built from the content's html. Reloading goes through
 * handleBack, which shows the loading dialog and starts retryRunnable on a new thread. A failed
 * status ends in showResult, a dialog of its choices. The four action fields and the picture and
 * goods lists start null and are set from outside through their setters.
 */
package com.dordaria.client1998107.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetail;
import unnamed.CommodityDetailUpdater;
import unnamed.CommodityLoadTask;
import unnamed.CommodityRefreshTask;
import unnamed.CommodityShowTask;
import unnamed.ContentData;

/**
 * Content page of style 2: a goods page with its pictures, prices, action areas and related goods.
 */
public class CommodityDetailPageView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ContentData result;
	private boolean loading;
	/**
	 * Main looper, so setUI can be called from a worker thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private ProgressDialog loadingDialog;
	private Runnable retryRunnable;
	/**
	 * All four are null until their setters run.
	 */
	private ActionItem primaryAction, secondaryAction, tertiaryAction, specialAction;
	private String[] pictureList;
	private ArrayList goodsList;
	private ImageView pictureView, specialImageView, specialBadgeView, shareButton;
	private TextView titleView, subtitleView, priceView, originalPriceView, discountView, promotionView, noteView,
			primaryButtonText, secondaryTitleView, secondaryTextView, secondaryNoteView, tertiaryButtonText,
			specialTitleView;
	private View primaryButton, secondaryPanel, tertiaryButton, specialPanel, specialEntry, goodsPanel;
	private AdapterView goodsListView;

	public CommodityDetailPageView(Context context) {
		// Only calls super: the layout is inflated in init, so every view getter returns null
		// before init.
		super(context);
	}

	public void init(BaseActivity activity, ActionItem info, ContentData data) {
		this.activity = activity;
		item = info;
		result = data;
		// Inflated with the activity rather than the context given to the constructor.
		inflate(activity, R.layout.detail_commodity, this);
		pictureView = (ImageView) findViewById(R.id.goodspicture);
		shareButton = (ImageView) findViewById(R.id.goodsshare);
		titleView = (TextView) findViewById(R.id.goodstitle);
		subtitleView = (TextView) findViewById(R.id.goodssubtitle);
		priceView = (TextView) findViewById(R.id.goodsprice);
		originalPriceView = (TextView) findViewById(R.id.goodsoriginalprice);
		discountView = (TextView) findViewById(R.id.goodsdiscount);
		promotionView = (TextView) findViewById(R.id.goodspromotion);
		noteView = (TextView) findViewById(R.id.goodsnote);
		primaryButton = findViewById(R.id.goodsbuy);
		primaryButtonText = (TextView) findViewById(R.id.goodsbuytext);
		secondaryPanel = findViewById(R.id.goodssecondary);
		secondaryTitleView = (TextView) findViewById(R.id.secondarytitle);
		secondaryTextView = (TextView) findViewById(R.id.secondarytext);
		secondaryNoteView = (TextView) findViewById(R.id.secondarynote);
		tertiaryButton = findViewById(R.id.goodstertiary);
		tertiaryButtonText = (TextView) findViewById(R.id.goodstertiarytext);
		specialPanel = findViewById(R.id.goodsspecial);
		specialEntry = findViewById(R.id.specialentry);
		specialImageView = (ImageView) findViewById(R.id.specialimage);
		specialTitleView = (TextView) findViewById(R.id.specialtitle);
		specialBadgeView = (ImageView) findViewById(R.id.specialbadge);
		goodsPanel = findViewById(R.id.goodspanel);
		goodsListView = (AdapterView) findViewById(R.id.goodslist);
		// Built once per init; handleBack shows it and showResult dismisses it.
		loadingDialog = CListGridView.newProgressDialog(activity);
		// One runnable, started on a new thread on each handleBack.
		retryRunnable = new CommodityLoadTask(this);
		activity.setResumeListener(new CommodityShowTask(this));
		activity.setBackListener(new CommodityRefreshTask(this));
		// The listeners are set before the first fill; this throws NullPointerException if data or
		// data.detail is null.
		setUI(activity, data.detail.html);
	}

	/** Fills the page on the UI thread; may be called from a worker thread. */
	public void setUI(BaseActivity activity, String html) {
		// The CommodityDetail is built from html on the calling thread; only the updater runs on
		// the UI thread.
		handler.post(new CommodityDetailUpdater(this, new CommodityDetail(html), activity));
	}

	/** A failed status: its actions, retry unless noRetry, then close. */
	public void showResult(BaseActivity activity, ActionListData status) {
		loadingDialog.dismiss();
		// loading is cleared as soon as a failure is shown, whatever is then picked in the dialog.
		loading = false;
		// The listener receives this same array, so dialog positions line up with its entries.
		CharSequence[] choices = CListGridView.choicesOf(activity, status);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(choices, new ChoiceDialogListener(this, status, activity, choices)).show();
	}

	/** Loads the page again, e.g. when a page opened from it asks for it. */
	public static void handleBack(CommodityDetailPageView v, BaseActivity activity) {
		// ProgressDialog.show touches the UI, so handleBack must be called on the UI thread.
		v.loadingDialog.show();
		// Each call starts its own thread on the same retryRunnable.
		new Thread(v.retryRunnable).start();
	}

	public static ActionItem getItem(CommodityDetailPageView v) {
		return v.item;
	}

	public static ContentData getResult(CommodityDetailPageView v) {
		return v.result;
	}

	/**
	 * Returns the value it set, as setLoading below does, so a call can sit inside an expression.
	 */
	public static ContentData setResult(CommodityDetailPageView v, ContentData result) {
		v.result = result;
		return result;
	}

	public static boolean isLoading(CommodityDetailPageView v) {
		return v.loading;
	}

	public static boolean setLoading(CommodityDetailPageView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static Handler getHandler(CommodityDetailPageView v) {
		return v.handler;
	}

	public static ProgressDialog getLoadingDialog(CommodityDetailPageView v) {
		return v.loadingDialog;
	}

	public static Runnable getRetryRunnable(CommodityDetailPageView v) {
		return v.retryRunnable;
	}

	public BaseActivity getBaseActivity() {
		return activity;
	}

	public ActionItem getPrimaryAction() {
		return primaryAction;
	}

	public void setPrimaryAction(ActionItem action) {
		primaryAction = action;
	}

	public ActionItem getSecondaryAction() {
		return secondaryAction;
	}

	public void setSecondaryAction(ActionItem action) {
		secondaryAction = action;
	}

	public ActionItem getTertiaryAction() {
		return tertiaryAction;
	}

	public void setTertiaryAction(ActionItem action) {
		tertiaryAction = action;
	}

	public ActionItem getSpecialAction() {
		return specialAction;
	}

	public void setSpecialAction(ActionItem action) {
		specialAction = action;
	}

	public String[] getPictureList() {
		return pictureList;
	}

	public void setPictureList(String[] pictures) {
		pictureList = pictures;
	}

	public ArrayList getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(ArrayList goods) {
		goodsList = goods;
	}

	public ImageView getPictureView() {
		return pictureView;
	}

	public ImageView getShareButton() {
		return shareButton;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getSubtitleView() {
		return subtitleView;
	}

	public TextView getPriceView() {
		return priceView;
	}

	public TextView getOriginalPriceView() {
		return originalPriceView;
	}

	public TextView getDiscountView() {
		return discountView;
	}

	public TextView getPromotionView() {
		return promotionView;
	}

	public TextView getNoteView() {
		return noteView;
	}

	public View getPrimaryButton() {
		return primaryButton;
	}

	public TextView getPrimaryButtonText() {
		return primaryButtonText;
	}

	public View getSecondaryPanel() {
		return secondaryPanel;
	}

	public TextView getSecondaryTitleView() {
		return secondaryTitleView;
	}

	public TextView getSecondaryTextView() {
		return secondaryTextView;
	}

	public TextView getSecondaryNoteView() {
		return secondaryNoteView;
	}

	public View getTertiaryButton() {
		return tertiaryButton;
	}

	public TextView getTertiaryButtonText() {
		return tertiaryButtonText;
	}

	public View getSpecialPanel() {
		return specialPanel;
	}

	public View getSpecialEntry() {
		return specialEntry;
	}

	public ImageView getSpecialImageView() {
		return specialImageView;
	}

	public TextView getSpecialTitleView() {
		return specialTitleView;
	}

	public ImageView getSpecialBadgeView() {
		return specialBadgeView;
	}

	public View getGoodsPanel() {
		return goodsPanel;
	}

	public AdapterView getGoodsListView() {
		return goodsListView;
	}
}
