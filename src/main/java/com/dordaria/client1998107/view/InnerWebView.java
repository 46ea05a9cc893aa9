/*
 * Shows one action item's web page inside the app, with its own header, footer and floating
 * overlay. The constructor inflates the layout and finds the views, and init must follow before
 * any other use, since it stores the activity, attaches the WebView clients, the touch and click
 * listeners and the activity's result and resume listeners, then picks bars or overlay and loads
 * the url. Each listener is handed this view and reaches its fields only through the static
 * getters and setters below, which are the state the listeners share.
 */
package com.dordaria.client1998107.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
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
import unnamed.BackButtonClickListener;
import unnamed.FileChooserResultCallback;
import unnamed.ForwardButtonClickListener;
import unnamed.InnerDownloadListener;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebReloadClick;
import unnamed.InnerWebTouchListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewReloadCallback;
import unnamed.InnerWebViewTouchListener;
import unnamed.WebViewTouchListener;

/**
 * In-app web page (ActionItem type 10): the item's url in a WebView with back, forward and
 * reload; the page title goes to the title bar. Unless the item's style is 1 the page opens with
 * two floating buttons (back, bars) instead of the bars; touching the page brings the bars back.
 */
public class InnerWebView extends RelativeLayout {
	/**
	 * Public and never written in this class; whatever updates them reads and writes them
	 * directly.
	 */
	public float touchStartX, touchX;
	private BaseActivity activity;
	private WebView webView;
	private View header, footer, overlay, menuBar, bottomView;
	private ImageView forwardButton;
	/**
	 * Created without a looper argument, so it posts to the thread that constructs the view, which
	 * must have a looper.
	 */
	private Handler mainHandler = new Handler();
	/**
	 * Null until setUploadCallback stores one.
	 */
	private ValueCallback uploadCallback;
	// HistoryEntry of each page visited
	private Stack pageStack = new Stack();
	// the title of the page shown
	private String currentUrl = "";
	/**
	 * Touch state kept for the listeners, which read and write it through the static accessors;
	 * this class only holds the default zero and false values.
	 */
	private int lastTouchY;
	private boolean touching, dragged;

	public InnerWebView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.innerweb, this);
		webView = (WebView) findViewById(R.id.innerwebview);
		header = findViewById(R.id.header);
		footer = findViewById(R.id.footer);
		overlay = findViewById(R.id.overlay);
		menuBar = findViewById(R.id.goback);
		bottomView = findViewById(R.id.menu);
		forwardButton = (ImageView) findViewById(R.id.forward);
	}

	/**
	 * Order matters: the WebView client and chrome client are attached before loadUrl, so the
	 * first load already reports to them.
	 */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		currentUrl = item.title;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new InnerDownloadListener(this));
		webView.setOnTouchListener(new WebViewTouchListener(this, item));
		menuBar.setOnTouchListener(new InnerWebTouchListener(this));
		bottomView.setOnTouchListener(new InnerWebViewTouchListener(this, item));
		findViewById(R.id.back).setOnClickListener(new BackButtonClickListener(this));
		forwardButton.setOnClickListener(new ForwardButtonClickListener(this));
		findViewById(R.id.refresh).setOnClickListener(new InnerWebReloadClick(this));
		activity.setActivityResultListener(new FileChooserResultCallback(this));
		activity.setResumeListener(new InnerWebViewReloadCallback(this));
		// Style 1 shows header and footer and hides the overlay; any other value, for example 0 or
		// 2, hides both bars and shows the overlay instead.
		boolean bars = item.style == 1;
		header.setVisibility(bars ? VISIBLE : GONE);
		footer.setVisibility(bars ? VISIBLE : GONE);
		overlay.setVisibility(bars ? GONE : VISIBLE);
		webView.loadUrl(item.url);
	}

	public static BaseActivity getActivity(InnerWebView v) {
		return v.activity;
	}

	public static WebView getWebView(InnerWebView v) {
		return v.webView;
	}

	public static Stack getPageStack(InnerWebView v) {
		return v.pageStack;
	}

	public static ImageView getForwardButton(InnerWebView v) {
		return v.forwardButton;
	}

	public static Handler getMainHandler(InnerWebView v) {
		return v.mainHandler;
	}

	public static ValueCallback getUploadCallback(InnerWebView v) {
		return v.uploadCallback;
	}

	/**
	 * Setters here return the value they store, so a caller can assign it and use it in one
	 * expression.
	 */
	public static ValueCallback setUploadCallback(InnerWebView v, ValueCallback callback) {
		v.uploadCallback = callback;
		return callback;
	}

	public static String getCurrentUrl(InnerWebView v) {
		return v.currentUrl;
	}

	public static String setCurrentUrl(InnerWebView v, String title) {
		v.currentUrl = title;
		return title;
	}

	public static int getLastTouchY(InnerWebView v) {
		return v.lastTouchY;
	}

	public static int setLastTouchY(InnerWebView v, int y) {
		v.lastTouchY = y;
		return y;
	}

	public static boolean isTouching(InnerWebView v) {
		return v.touching;
	}

	public static boolean setTouching(InnerWebView v, boolean touching) {
		v.touching = touching;
		return touching;
	}

	public static boolean isDragged(InnerWebView v) {
		return v.dragged;
	}

	public static boolean setDragged(InnerWebView v, boolean dragged) {
		v.dragged = dragged;
		return dragged;
	}

	/**
	 * The view's current height, which is 0 before the first layout pass.
	 */
	public static int getMaxBottom(InnerWebView v) {
		return v.getHeight();
	}

	public static View getMenuBar(InnerWebView v) {
		return v.menuBar;
	}

	public static View getBottomView(InnerWebView v) {
		return v.bottomView;
	}

	public static View getOverlayView(InnerWebView v) {
		return v.overlay;
	}

	public static View getHeaderView(InnerWebView v) {
		return v.header;
	}

	public static View getFooterView(InnerWebView v) {
		return v.footer;
	}
}
