/*
 * Full-screen picture viewer. onCreate reads the picture id, fills a two-entry menu grid, wires
 * the close and toolbar buttons, and loads the picture's URL into a WebView. The WebView's client,
 * chrome client and touch listener all receive this activity. Those listeners reach the bar
 * through the public toolbar field and the id through getImageId.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFinishListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerToolbarClickListener;
import unnamed.ImageViewerWebViewClient;
import unnamed.MenuBarAdapter;

/**
 * Full-screen picture (extra "SourceID", its address) with a toolbar: back home, save, close.
 * Touching the picture shows the toolbar, the corner button shows or hides it.
 */
public class ImageViewerActivity extends Activity {
	public ToolBar toolbar;
	private String imageId;

	public static String getImageId(ImageViewerActivity a) {
		return a.imageId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.imageviewer);
		imageId = getIntent().getStringExtra("SourceID");
		// Public so the listeners created below can show or toggle it; the layout must declare
		// this view as ToolBar, or the cast throws.
		toolbar = (ToolBar) findViewById(R.id.toolbar);
		ArrayList items = new ArrayList();
		// Two menu entries, of button types 100 and 105 in that order; MenuBarAdapter turns each
		// type into its button.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.buttonType = type;
			items.add(item);
		}
		((GridView) findViewById(R.id.menugrid)).setAdapter(new MenuBarAdapter(this, this, items));
		findViewById(R.id.close).setOnClickListener(new ImageViewerFinishListener(this));
		findViewById(R.id.toolbarbutton).setOnClickListener(new ImageViewerToolbarClickListener(this));
		WebView webView = (WebView) findViewById(R.id.imagewebview);
		webView.setWebViewClient(new ImageViewerWebViewClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		// Built after imageId is set, and sized to the full screen width rather than the dialog's
		// four fifths.
		webView.loadUrl(AppHelper.buildImageUrl(this, imageId, getResources().getDisplayMetrics().widthPixels));
	}

	/** The viewer's toolbar. */
	public static class ToolBar extends LinearLayout {
		public ToolBar(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public void show() {
			setVisibility(VISIBLE);
		}

		/**
		 * VISIBLE becomes GONE, and both GONE and INVISIBLE become VISIBLE, so a bar that is
		 * merely invisible shows on the first toggle.
		 */
		public void toggle() {
			setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
		}
	}
}
