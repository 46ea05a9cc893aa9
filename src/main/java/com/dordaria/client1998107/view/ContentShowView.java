/*
 * Renders content bodies in a WebView, wrapped in an html shell built from the saved text size,
 * night mode and picture settings, and keeps a stack of pages for going back. init either shows
 * given data at once through reloadPage, or sets mode 1 and starts loadTask on a new thread.
 * pageStack mixes String[] entries for fetched contents with HistoryEntry entries for web pages,
 * and goBack refetches or reloads whichever entry becomes the top. reloadPage appends each fetched
 * body to buffer and starts a new buffer when contentUrl or tag differs from the top entry, so
 * page 2 shows below page 1. Listeners, tasks and clients receive this view and use the static
 * accessors.
 */
package com.dordaria.client1998107.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.CloseOptionsMenuItemListener;
import unnamed.ContentData;
import unnamed.ContentDragTouchListener;
import unnamed.ContentShowBackClickListener;
import unnamed.ContentShowDialogRunnable;
import unnamed.ContentShowFirstClickListener;
import unnamed.ContentShowHtmlLoadTask;
import unnamed.ContentShowItemClickListener;
import unnamed.ContentShowLoadDataTask;
import unnamed.ContentShowOpenUrlListener;
import unnamed.ContentShowOptimizeListener;
import unnamed.ContentShowRefreshTask;
import unnamed.ContentShowReloadTask;
import unnamed.ContentShowSecondClickListener;
import unnamed.ContentShowTextSizeListener;
import unnamed.ContentMenuDragTouchListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowChromeClient;
import unnamed.HistoryEntry;
import unnamed.NightModeMenuItemListener;
import unnamed.OptionsMenuListener;
import unnamed.ContentShareClickListener;
import unnamed.ShowImageMenuItemListener;

/**
 * Content page (ActionItem type 2): the body of /content/Show in a WebView, shown with the
 * "htmlshow" settings (text size, night mode, pictures, no-optimize). link:/nav: links load other
 * contents, which stack up for the back button. Unless the item's style is 1 a page opens with
 * two floating buttons (back, bars) instead of the bars; touching the page brings the bars back.
 */
public class ContentShowView extends RelativeLayout {
	/**
	 * Set in init; init, goBack, showFirstPage and showSecondPage each start this same runnable on
	 * a new thread.
	 */
	public Runnable loadTask;
	private BaseActivity activity;
	private ActionItem item;
	private ContentData listResult;
	private WebView webView;
	private View topPanel, toolBar, overlay, sidePanel, bottomPanel;
	private ImageView forwardButton;
	/**
	 * new Handler() takes the looper of the thread that constructs the view; showResult posts its
	 * dialog through it.
	 */
	private Handler handler = new Handler();
	private ProgressDialog loadingDialog;
	/**
	 * Null until init, so refreshContent and setMenuEnabled must not run before init.
	 */
	private SharedPreferences prefs;
	private AlertDialog textSizeDialog;
	/**
	 * Set from outside through setOptionsMenu; setMenuEnabled needs it to be non-null.
	 */
	private Menu optionsMenu;
	private ValueCallback uploadCallback;
	// String[] {contentUrl, tag} of each content shown, HistoryEntry of each web page
	private Stack pageStack = new Stack();
	/**
	 * Only handed out through getForwardStack; this class never reads or writes it.
	 */
	private Stack forwardStack = new Stack();
	/**
	 * Holds the bodies shown so far for the current content; reloadPage replaces it when a new
	 * content starts.
	 */
	private StringBuilder buffer = new StringBuilder();
	/**
	 * The last full document built by reloadPage, read through getHtml; empty until then.
	 */
	private String html = "";
	// SourceID and Nav of the content shown, Refresh of the next request
	private String contentUrl = "", tag = "", flag = "";
	/**
	 * mode 1 fetches page 1 alone and mode 2 appends page 2; reloadPage resets it to 1 whenever a
	 * new content starts.
	 */
	private int mode = 1, startY;
	private float downX, moveX;
	private boolean loading, nightMode, dragging, moved, loadInWebView;

	public ContentShowView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.contentshow, this);
		webView = (WebView) findViewById(R.id.contentwebview);
		topPanel = findViewById(R.id.navbar);
		toolBar = findViewById(R.id.toolbar);
		overlay = findViewById(R.id.overlay);
		sidePanel = findViewById(R.id.goback);
		bottomPanel = findViewById(R.id.menu);
		forwardButton = (ImageView) findViewById(R.id.forward);
	}

	/** Shows data when given (already fetched), otherwise fetches the item's content. */
	public void init(BaseActivity activity, ActionItem item, ContentData data) {
		this.activity = activity;
		this.item = item;
		// The item's sourceId is the first content; tag is still empty, so the first push is
		// {sourceId, ""}.
		contentUrl = item.sourceId;
		prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// Read once here; later changes arrive through setNightMode.
		nightMode = prefs.getBoolean("NightMode", false);
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadTask = new ContentShowHtmlLoadTask(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentShowChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ContentShowDownloadListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, item));
		sidePanel.setOnTouchListener(new ContentDragTouchListener(this));
		bottomPanel.setOnTouchListener(new ContentMenuDragTouchListener(this, item));
		findViewById(R.id.back).setOnClickListener(new ContentShowBackClickListener(this));
		findViewById(R.id.first).setOnClickListener(new ContentShowFirstClickListener(this));
		findViewById(R.id.second).setOnClickListener(new ContentShowSecondClickListener(this));
		activity.setResumeListener(new ContentShowRefreshTask(this));
		activity.setBackListener(new ContentShowReloadTask(this));
		activity.setOptionsMenuListener(new OptionsMenuListener(this));
		// Applies the text size before the first page shows; textSizeDialog is still null here, so
		// nothing is dismissed.
		refreshContent();
		if (data != null) {
			listResult = data;
			// Given data is shown at once, with mode still 1, and no fetch runs.
			reloadPage(this);
		} else {
			// listResult is set before the fetch thread starts, so it is not null while the thread
			// runs.
			listResult = new ContentData("{}");
			refreshPage(this, 1);
			new Thread(loadTask).start();
		}
	}

	/** Shows the page before the current one. */
	public void goBack() {
		// Needs at least two entries: with one entry, peek throws EmptyStackException after the
		// pop, and with none, pop throws it.
		pageStack.pop();
		Object top = pageStack.peek();
		// Cleared in both branches, before either the refetch or the WebView reload.
		loadInWebView = false;
		if (top instanceof String[]) {
			// Restores the content's url and tag, so reloadPage finds them equal to the top entry
			// and does not push a duplicate.
			contentUrl = ((String[]) top)[0];
			tag = ((String[]) top)[1];
			refreshPage(this, 1);
			new Thread(loadTask).start();
		} else {
			// A web page is reloaded by its url in the WebView, with no fetch and no loading
			// dialog.
			webView.loadUrl(((HistoryEntry) top).url);
		}
	}

	/** Page 1 of the content alone. */
	public void showFirstPage() {
		refreshPage(this, 1);
		new Thread(loadTask).start();
	}

	/** Page 2 of the content added below page 1. */
	public void showSecondPage() {
		refreshPage(this, 2);
		new Thread(loadTask).start();
	}

	/** A failed answer: its actions, then retry unless noRetry. May be called off the UI thread. */
	public void showResult(BaseActivity activity, ActionListData result) {
		int n = result.actions.size();
		// One extra slot for retry unless noRetry: 3 actions give 4 items with retry last, or 3
		// items with noRetry. There is no close item here.
		CharSequence[] items = new CharSequence[result.noRetry ? n : n + 1];
		for (int i = 0; i < n; i++) {
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.noRetry) {
			items[n] = activity.getString(R.string.retry);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message).setItems(items, new ContentShowItemClickListener(this, result, activity, items));
		// The builder is made on the calling thread and posted to the handler inside a
		// ContentShowDialogRunnable.
		handler.post(new ContentShowDialogRunnable(this, builder));
	}

	/** Applies the saved text size and closes the text size dialog. */
	public void refreshContent() {
		// The preference stores a TextAppearance style id and defaults to Small. Small maps to
		// 100% zoom, Medium to 125%, and any other id to 150%.
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		webView.getSettings().setTextZoom(size == android.R.style.TextAppearance_Small ? 100
				: size == android.R.style.TextAppearance_Medium ? 125 : 150);
		if (textSizeDialog != null) {
			// Null before any dialog has been set through setTextSizeDialog.
			textSizeDialog.dismiss();
		}
	}

	/** Fills the options menu; the item that opens the original page is enabled as given. */
	public void setMenuEnabled(boolean enabled) {
		// Items are added on every call without clearing the menu, so each call must get a fresh
		// menu or the entries repeat.
		optionsMenu.add(R.string.seltextsize).setOnMenuItemClickListener(new ContentShowTextSizeListener(this));
		optionsMenu.add(nightMode ? R.string.daymode : R.string.nightmode)
				.setOnMenuItemClickListener(new NightModeMenuItemListener(this));
		// The label offers the opposite of the saved state: ShowImg 0 hides pictures in
		// reloadPage, so its item reads showpic_on.
		optionsMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off)
				.setOnMenuItemClickListener(new ShowImageMenuItemListener(this));
		// A NoOptimize value of 0 shows optimizationmode_off, and any other value shows
		// optimizationmode_on.
		optionsMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on)
				.setOnMenuItemClickListener(new ContentShowOptimizeListener(this));
		// Only this item takes the enabled flag; the others keep their default state.
		optionsMenu.add(R.string.openurl).setOnMenuItemClickListener(new ContentShowOpenUrlListener(this)).setEnabled(enabled);
		optionsMenu.add(R.string.close).setOnMenuItemClickListener(new CloseOptionsMenuItemListener(this));
	}

	/**
	 * Shows the fetched content (on the UI thread): title and menu bar, the body added to the
	 * pages shown so far (a new content starts again), with the night mode and pictures settings.
	 */
	public static void reloadPage(ContentShowView v) {
		// Title and bars are updated from listResult before the body is built.
		v.activity.showHtmlInfo(v.listResult);
		// peek on an empty Stack throws, hence the check; an empty stack counts as a new content.
		Object top = v.pageStack.isEmpty() ? null : v.pageStack.peek();
		// A new content is one whose url or tag differs from the top entry, or whose top entry is
		// a web page. For example, with top {"a", ""}, contentUrl "a" and tag "" append to the
		// buffer, while tag "x" pushes {"a", "x"}, starts a new buffer and sets mode 1.
		if (!(top instanceof String[]) || !((String[]) top)[0].equals(v.contentUrl) || !((String[]) top)[1].equals(v.tag)) {
			v.pageStack.push(new String[] { v.contentUrl, v.tag });
			v.buffer = new StringBuilder();
			v.mode = 1;
		}
		// Each call appends, so the body fetched with mode 2 lands below page 1's.
		v.buffer.append(v.listResult.detail.html);
		// The shell is rebuilt every time so the current night mode and picture settings apply to
		// every body in buffer; img max-width keeps pictures within the view's width.
		v.html = "<html><head><meta charset=\"utf-8\"/><style>img{max-width:100%}"
				+ (v.nightMode ? "body{background:#111111;color:#999999}a{color:#6699cc}" : "")
				+ (v.prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>" + v.buffer
				+ "</body></html>";
		// A new WebViewClient for each content shown, holding the current listResult.
		v.webView.setWebViewClient(new ContentWebViewClient(v, v.listResult));
		v.findViewById(R.id.share).setOnClickListener(new ContentShareClickListener(v, v.item, v.listResult));
		// Style 1 shows the top bar and tool bar and hides the overlay; any other style does the
		// opposite. The side and bottom panels show in both cases.
		boolean bars = v.item.style == 1;
		v.topPanel.setVisibility(bars ? VISIBLE : GONE);
		v.toolBar.setVisibility(bars ? VISIBLE : GONE);
		v.overlay.setVisibility(bars ? GONE : VISIBLE);
		v.sidePanel.setVisibility(VISIBLE);
		v.bottomPanel.setVisibility(VISIBLE);
		// Runs on the calling thread, after every field above has been set.
		new ContentShowLoadDataTask(v).run();
	}

	/** Sets the page to fetch next and shows the loading dialog. */
	public static int refreshPage(ContentShowView v, int mode) {
		v.mode = mode;
		// Shown on the caller's thread before the caller starts the fetch, so this must run on the
		// UI thread.
		v.loadingDialog.show();
		return mode;
	}

	public static int getMode(ContentShowView v) {
		return v.mode;
	}

	public static BaseActivity getActivity(ContentShowView v) {
		return v.activity;
	}

	public static ActionItem getItem(ContentShowView v) {
		return v.item;
	}

	public static WebView getWebView(ContentShowView v) {
		return v.webView;
	}

	public static Handler getHandler(ContentShowView v) {
		return v.handler;
	}

	public static SharedPreferences getPrefs(ContentShowView v) {
		return v.prefs;
	}

	public static ProgressDialog getLoadingDialog(ContentShowView v) {
		return v.loadingDialog;
	}

	/** Width of the page's pictures. */
	public static int getScreenWidth(ContentShowView v) {
		// 40 px less than the activity's screenWidth, for example 680 on a 720 px screen.
		return v.activity.screenWidth - 40;
	}

	public static int getMaxBottom(ContentShowView v) {
		// The view's current height, which is 0 before layout.
		return v.getHeight();
	}

	public static Stack getPageStack(ContentShowView v) {
		return v.pageStack;
	}

	public static ContentData getListResult(ContentShowView v) {
		return v.listResult;
	}

	public static ContentData setListResult(ContentShowView v, ContentData data) {
		v.listResult = data;
		return data;
	}

	public static String getHtml(ContentShowView v) {
		return v.html;
	}

	public static StringBuilder setBuffer(ContentShowView v, StringBuilder buffer) {
		v.buffer = buffer;
		return buffer;
	}

	public static String getSourceUrl(ContentShowView v) {
		// Follows whatever setListResult stored last.
		return v.listResult.sourceUrl;
	}

	public static String getContentUrl(ContentShowView v) {
		return v.contentUrl;
	}

	public static String setContentUrl(ContentShowView v, String contentUrl) {
		v.contentUrl = contentUrl;
		return contentUrl;
	}

	public static String getTag(ContentShowView v) {
		return v.tag;
	}

	public static String setTag(ContentShowView v, String tag) {
		v.tag = tag;
		return tag;
	}

	public static String getFlag(ContentShowView v) {
		return v.flag;
	}

	public static String setFlag(ContentShowView v, String flag) {
		v.flag = flag;
		return flag;
	}

	public static boolean isLoading(ContentShowView v) {
		return v.loading;
	}

	public static boolean setLoading(ContentShowView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static boolean setNightMode(ContentShowView v, boolean nightMode) {
		v.nightMode = nightMode;
		return nightMode;
	}

	public static AlertDialog setTextSizeDialog(ContentShowView v, AlertDialog dialog) {
		v.textSizeDialog = dialog;
		return dialog;
	}

	public static Menu setOptionsMenu(ContentShowView v, Menu menu) {
		v.optionsMenu = menu;
		return menu;
	}

	public static View getTopPanel(ContentShowView v) {
		return v.topPanel;
	}

	public static View getSidePanel(ContentShowView v) {
		return v.sidePanel;
	}

	public static View getBottomPanel(ContentShowView v) {
		return v.bottomPanel;
	}

	public static int getStartY(ContentShowView v) {
		return v.startY;
	}

	public static int setStartY(ContentShowView v, int startY) {
		v.startY = startY;
		return startY;
	}

	public static boolean isDragging(ContentShowView v) {
		return v.dragging;
	}

	public static boolean setDragging(ContentShowView v, boolean dragging) {
		v.dragging = dragging;
		return dragging;
	}

	public static boolean isMoved(ContentShowView v) {
		return v.moved;
	}

	public static boolean setMoved(ContentShowView v, boolean moved) {
		v.moved = moved;
		return moved;
	}

	public View getOverlayView() {
		return overlay;
	}

	public View getToolBar() {
		return toolBar;
	}

	public ImageView getForwardButton() {
		return forwardButton;
	}

	public Stack getForwardStack() {
		return forwardStack;
	}

	public boolean isLoadInWebView() {
		return loadInWebView;
	}

	public void setLoadInWebView(boolean loadInWebView) {
		this.loadInWebView = loadInWebView;
	}

	public float getDownX() {
		return downX;
	}

	public void setDownX(float downX) {
		this.downX = downX;
	}

	public float getMoveX() {
		return moveX;
	}

	public void setMoveX(float moveX) {
		this.moveX = moveX;
	}

	public ValueCallback getUploadCallback() {
		return uploadCallback;
	}

	public void setUploadCallback(ValueCallback uploadCallback) {
		this.uploadCallback = uploadCallback;
	}
}
