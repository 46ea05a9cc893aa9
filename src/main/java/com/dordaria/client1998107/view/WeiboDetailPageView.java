/*
 * Shows one weibo post with its author, text, picture or quoted post, and pages through its
 * forward and comment lists under two tabs. init inflates the layout, finds the views, makes a
 * full loader and a list loader, registers resume and back listeners with the activity and passes
 * the post HTML to showContent, which posts a DetailBinder to the main thread. handleBack resets
 * the list state and reloads the post on a new thread. Loaders, binder, links and dialog listener
 * are all handed this view and share its tab, page counters, adapters and loading flag through the
 * static accessors.
 */
package com.dordaria.client1998107.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.CommentAdapter;
import unnamed.ContentData;
import unnamed.ContentPart;
import unnamed.DetailActionDialogListener;
import unnamed.DetailBinder;
import unnamed.DetailData;
import unnamed.LinkSpan;
import unnamed.ListResult;
import unnamed.WeiboDetailPageCallback;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboHtmlLoader;
import unnamed.WeiboListLoader;

/**
 * Content page of style 3: a weibo post with its author, text, picture or quoted post, and the
 * lists of its forwards (tab 1) and comments (tab 2), paged by "see more".
 */
public class WeiboDetailPageView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ContentData contentResult;
	private ListResult loadResult;
	private boolean loading;
	/**
	 * 1 for the forwards tab and 2 for the comments tab; handleBack leaves it unchanged, so a
	 * reload keeps the chosen tab.
	 */
	private byte currentTab = 1;
	// next page of each list; the first came with the post
	private int topPage = 2, bottomPage = 2;
	/**
	 * Held only for other code, through getMoreItems and setMoreItems.
	 */
	private ActionItem moreItems;
	/**
	 * One adapter per tab; handleBack sets both to null before a reload.
	 */
	private CommentAdapter forwardAdapter, commentAdapter;
	/**
	 * Bound to the main looper, so showContent can be called from a worker thread and the binder
	 * still runs on the UI thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private ProgressDialog progressDialog;
	/**
	 * loadTask is the one handleBack runs; loadMoreRunnable is created in init and only reachable
	 * through getLoadMoreRunnable.
	 */
	private Runnable loadTask, loadMoreRunnable;
	private ImageView avatarView, mainImageView, quotedImageView;
	private TextView nameView, contentView, quotedNameView, quotedContentView, quotedCommentCountView,
			quotedForwardCountView, titleView, forwardTabView, commentTabView;
	private View mainPlaceholderView, noticeView, subNoticeView, shareView;
	private ListView listView;

	/**
	 * Only calls the superclass; views are inflated in init, so every view field stays null until
	 * then.
	 */
	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem info, ContentData data) {
		this.activity = activity;
		item = info;
		contentResult = data;
		inflate(activity, R.layout.detail_weibo, this);
		avatarView = (ImageView) findViewById(R.id.weiboavatar);
		nameView = (TextView) findViewById(R.id.weiboname);
		titleView = (TextView) findViewById(R.id.weibotitle);
		contentView = (TextView) findViewById(R.id.weibocontent);
		mainImageView = (ImageView) findViewById(R.id.weibopicture);
		mainPlaceholderView = findViewById(R.id.weiboquoted);
		quotedNameView = (TextView) findViewById(R.id.quotedname);
		quotedContentView = (TextView) findViewById(R.id.quotedcontent);
		quotedImageView = (ImageView) findViewById(R.id.quotedpicture);
		quotedCommentCountView = (TextView) findViewById(R.id.quotedcomments);
		quotedForwardCountView = (TextView) findViewById(R.id.quotedforwards);
		noticeView = findViewById(R.id.weibonotice);
		subNoticeView = findViewById(R.id.weibosubnotice);
		shareView = findViewById(R.id.weiboshare);
		forwardTabView = (TextView) findViewById(R.id.forwardtab);
		commentTabView = (TextView) findViewById(R.id.commenttab);
		listView = (ListView) findViewById(R.id.weibolist);
		// Created before showContent, so the dialog exists for showActionDialog and handleBack.
		progressDialog = CListGridView.newProgressDialog(activity);
		loadTask = new WeiboHtmlLoader(this);
		loadMoreRunnable = new WeiboListLoader(this);
		activity.setResumeListener(new WeiboDetailRefreshCallback(this));
		activity.setBackListener(new WeiboDetailPageCallback(this));
		// data.detail must be non-null; the first bind of the page takes the same posted path as a
		// reload's result.
		showContent(this, activity, data.detail.html);
	}

	/** A failed status: its actions, retry unless noRetry, then close. */
	public void showActionDialog(BaseActivity activity, ActionListData data) {
		// Ends a failed load: dialog dismissed and loading cleared before the choices open; the
		// listener gets the same choices array, so positions match.
		progressDialog.dismiss();
		loading = false;
		CharSequence[] choices = CListGridView.choicesOf(activity, data);
		new AlertDialog.Builder(activity).setTitle(data.message)
				.setItems(choices, new DetailActionDialogListener(this, data, activity, choices)).show();
	}

	/** Binds the page body on the UI thread; may be called from a worker thread. */
	public static void showContent(WeiboDetailPageView v, BaseActivity activity, String html) {
		// DetailData is built from the html on the calling thread; only DetailBinder runs on the
		// UI thread.
		v.uiHandler.post(new DetailBinder(v, new DetailData(html), activity));
	}

	/** Loads the page again, e.g. when a page opened from it asks for it. */
	public static void handleBack(WeiboDetailPageView v, BaseActivity activity) {
		// Both adapters are dropped and both page counters go back to 2, matching a freshly opened
		// post before the reload starts; loadResult and moreItems are left as they are.
		v.forwardAdapter = null;
		v.commentAdapter = null;
		v.topPage = v.bottomPage = 2;
		// The dialog is shown on the calling thread, then each call starts a new thread running
		// the same loadTask.
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	/** The parts' texts in a row, each part with an action as a link. */
	public static void setRichText(WeiboDetailPageView v, ArrayList parts, TextView target) {
		// Each part's span covers just its own text: with parts "Hello " without an action and
		// "#topic#" with one, start is 6 and the link spans 6 to 13 of "Hello #topic#". Parts
		// without an action stay plain, and an empty list leaves the target with empty text.
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (Object o : parts) {
			// Every element must be a ContentPart, or the cast throws ClassCastException.
			ContentPart part = (ContentPart) o;
			int start = text.length();
			text.append(part.text);
			if (part.action != null)
				text.setSpan(new LinkSpan(v, part.action), start, text.length(), 0);
		}
		target.setText(text);
		// LinkMovementMethod is what makes a TextView route taps and focus to clickable spans set
		// on its text.
		target.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getItem(WeiboDetailPageView v) {
		return v.item;
	}

	public static ContentData getContentResult(WeiboDetailPageView v) {
		return v.contentResult;
	}

	public static ContentData setContentResult(WeiboDetailPageView v, ContentData data) {
		v.contentResult = data;
		return data;
	}

	public static ListResult getLoadResult(WeiboDetailPageView v) {
		return v.loadResult;
	}

	public static ListResult setLoadResult(WeiboDetailPageView v, ListResult result) {
		v.loadResult = result;
		return result;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static boolean setLoading(WeiboDetailPageView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static byte getCurrentTab(WeiboDetailPageView v) {
		return v.currentTab;
	}

	public static byte setCurrentTab(WeiboDetailPageView v, byte tab) {
		v.currentTab = tab;
		return tab;
	}

	public static int getTopPage(WeiboDetailPageView v) {
		return v.topPage;
	}

	/**
	 * Setters return the value they store, so it can be used in the same expression.
	 */
	public static int setTopPage(WeiboDetailPageView v, int page) {
		v.topPage = page;
		return page;
	}

	public static int getBottomPage(WeiboDetailPageView v) {
		return v.bottomPage;
	}

	public static int setBottomPage(WeiboDetailPageView v, int page) {
		v.bottomPage = page;
		return page;
	}

	public static ActionItem getMoreItems(WeiboDetailPageView v) {
		return v.moreItems;
	}

	public static ActionItem setMoreItems(WeiboDetailPageView v, ActionItem list) {
		v.moreItems = list;
		return list;
	}

	public static CommentAdapter getForwardAdapter(WeiboDetailPageView v) {
		return v.forwardAdapter;
	}

	public static CommentAdapter setForwardAdapter(WeiboDetailPageView v, CommentAdapter adapter) {
		v.forwardAdapter = adapter;
		return adapter;
	}

	public static CommentAdapter getCommentAdapter(WeiboDetailPageView v) {
		return v.commentAdapter;
	}

	public static CommentAdapter setCommentAdapter(WeiboDetailPageView v, CommentAdapter adapter) {
		v.commentAdapter = adapter;
		return adapter;
	}

	public static Handler getUiHandler(WeiboDetailPageView v) {
		return v.uiHandler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(WeiboDetailPageView v) {
		return v.loadTask;
	}

	public static Runnable getLoadMoreRunnable(WeiboDetailPageView v) {
		return v.loadMoreRunnable;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}

	public static TextView getForwardTabView(WeiboDetailPageView v) {
		return v.forwardTabView;
	}

	public static TextView getCommentTabView(WeiboDetailPageView v) {
		return v.commentTabView;
	}

	public static ImageView getAvatarView(WeiboDetailPageView v) {
		return v.avatarView;
	}

	public static TextView getNameView(WeiboDetailPageView v) {
		return v.nameView;
	}

	public static TextView getTitleView(WeiboDetailPageView v) {
		return v.titleView;
	}

	public static TextView getContentView(WeiboDetailPageView v) {
		return v.contentView;
	}

	public static ImageView getMainImageView(WeiboDetailPageView v) {
		return v.mainImageView;
	}

	public static View getMainPlaceholderView(WeiboDetailPageView v) {
		return v.mainPlaceholderView;
	}

	public static TextView getQuotedNameView(WeiboDetailPageView v) {
		return v.quotedNameView;
	}

	public static TextView getQuotedContentView(WeiboDetailPageView v) {
		return v.quotedContentView;
	}

	public static ImageView getQuotedImageView(WeiboDetailPageView v) {
		return v.quotedImageView;
	}

	public static TextView getQuotedCommentCountView(WeiboDetailPageView v) {
		return v.quotedCommentCountView;
	}

	public static TextView getQuotedForwardCountView(WeiboDetailPageView v) {
		return v.quotedForwardCountView;
	}

	public static View getNoticeView(WeiboDetailPageView v) {
		return v.noticeView;
	}

	public static View getSubNoticeView(WeiboDetailPageView v) {
		return v.subNoticeView;
	}

	public static View getShareView(WeiboDetailPageView v) {
		return v.shareView;
	}
}
