/*
 * Module page renderer. The constructor loads the placeholder bitmaps, row colours and screen
 * width that module views and adapters read through the static getters. addModulePage stops
 * running scrollers, clears the views and adds views for each ModuleSettings according to its type
 * code. Banner and picture-gallery modules each start a scroller thread, tracked in scrollers and
 * interrupted when the page is replaced or the layout leaves the window.
 */
package com.dordaria.client1998107.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dordaria.client1998107.R;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.AppHelper;
import unnamed.GalleryItemSelectedListener;
import unnamed.GridModuleView;
import unnamed.ImageItemOpenListener;
import unnamed.ImageModuleView;
import unnamed.ListModuleView;
import unnamed.ModuleAdapter;
import unnamed.ModuleGalleryAdapter;
import unnamed.ModuleInfo;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePageAdapter;
import unnamed.ModulePageInfo;
import unnamed.ModuleSettings;
import unnamed.PlainGalleryAutoScroller;
import unnamed.PlainGalleryLayout;
import unnamed.PointGalleryAutoScroller;
import unnamed.PointGalleryLayout;
import unnamed.SearchClickListener;
import unnamed.SearchModuleView;
import unnamed.StyledTextModuleView;
import unnamed.TextItemOpenListener;
import unnamed.ThemedModuleView;

/**
 * The blocks of a module page, top to bottom, built from its ModuleSettings by type.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * One loader, shared by every picture this page requests.
	 */
	private ActivityHelper imageLoader;
	private Bitmap defaultImage;
	private Bitmap defaultAvatar;
	/**
	 * Filled once in the constructor and handed out by reference, so a caller that changes a
	 * colour changes it for every later row.
	 */
	private RowColors rowColors = new RowColors();
	/**
	 * The screen width read at construction, not the view's measured width; pictures and wall rows
	 * are sized to it.
	 */
	private int pageWidth;
	/**
	 * Threads started by startScroller for the page now shown; stopScrollers interrupts them and
	 * empties the list.
	 */
	private ArrayList<Thread> scrollers = new ArrayList<Thread>();

	/** Row colours of the module lists: style 8 stripes with the Alt pair, style 9 with the other. */
	public static class RowColors {
		/**
		 * Plain ints that stay 0 until the constructor fills all six from colour resources.
		 */
		public int evenColor, oddColor, evenColorAlt, oddColorAlt, primaryDividerColor, secondaryDividerColor;
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources r = getResources();
		imageLoader = new ActivityHelper(context);
		// Decoded once per layout and shared by every module on the page as the image shown before
		// a picture loads.
		defaultImage = BitmapFactory.decodeResource(r, R.drawable.icon);
		defaultAvatar = BitmapFactory.decodeResource(r, R.drawable.weibo_user_male);
		rowColors.evenColorAlt = r.getColor(R.color.listcolor1);
		rowColors.oddColorAlt = r.getColor(R.color.listcolor2);
		rowColors.evenColor = r.getColor(R.color.module_stripe_even);
		rowColors.oddColor = r.getColor(R.color.module_stripe_odd);
		rowColors.primaryDividerColor = r.getColor(R.color.module_divider1);
		rowColors.secondaryDividerColor = r.getColor(R.color.module_divider2);
		pageWidth = r.getDisplayMetrics().widthPixels;
	}

	public static Context getPageContext(ModulePageLayout layout) {
		return layout.getContext();
	}

	public static ActivityHelper getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	public static Bitmap getDefaultAvatar(ModulePageLayout layout) {
		return layout.defaultAvatar;
	}

	public static RowColors getRowColors(ModulePageLayout layout) {
		return layout.rowColors;
	}

	public static int getPageWidth(ModulePageLayout layout) {
		return layout.pageWidth;
	}

	/** Wall rows take the page's width. */
	public static int getItemWidth(ModulePageLayout layout) {
		return layout.pageWidth;
	}

	/**
	 * Always Typeface.NORMAL, whatever the layout holds.
	 */
	public static int getTextStyle(ModulePageLayout layout) {
		return Typeface.NORMAL;
	}

	/**
	 * Gives a list row the background of its style (0 none, the page's; 1-7 the dark row) and
	 * returns the text colour: dark on the page and on style 8's light stripes, light otherwise.
	 */
	public static int resolveTextColor(ModulePageLayout layout, View row, int style) {
		Resources r = layout.getResources();
		// Styles 8 and above keep the row's current background. Colour 0 is fully transparent,
		// which lets style 0 show the page behind.
		if (style < 8) {
			row.setBackgroundColor(style == 0 ? 0 : r.getColor(R.color.navitemunpressColor));
		}
		// For example, style 3 gets the navitemunpressColor background and light text, style 8
		// keeps its background with dark text, and style 9 keeps its background with light text.
		return r.getColor(style == 0 || style == 8 ? R.color.listtitlecolor : R.color.module_text_light);
	}

	/** Shows the page's blocks in place of the ones shown; false without a page. */
	public boolean addModulePage(ModulePageInfo page) {
		if (page == null) {
			return false;
		}
		// The old page's scrollers are interrupted before its views are removed, so they stop
		// driving galleries that are no longer shown.
		stopScrollers();
		removeAllViews();
		// Modules are added in list order, so their order in page.modules is their top-to-bottom
		// order on screen.
		for (Object settings : page.modules) {
			addModule((ModuleSettings) settings);
		}
		return true;
	}

	private void startScroller(Runnable scroller) {
		// stopScrollers only interrupts, so a scroller thread ends only if its runnable stops when
		// interrupted.
		Thread t = new Thread(scroller);
		scrollers.add(t);
		t.start();
	}

	/** The galleries stop moving when their page goes. */
	private void stopScrollers() {
		for (Thread t : scrollers) {
			// Interrupts without joining; a thread can still be finishing after the list is
			// cleared.
			t.interrupt();
		}
		scrollers.clear();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Also runs when the layout leaves the window, so scroller threads do not keep running for
		// a page that is gone.
		stopScrollers();
	}

	private void addModule(ModuleSettings s) {
		Context c = getContext();
		ArrayList items = s.items;
		// A type outside 1 to 9 matches no case and adds nothing.
		switch (s.type) {
		case 1: { // list
			ListModuleView v = new ListModuleView(this, c);
			v.list.setAdapter(new ModulePageAdapter(this, c, items, s));
			addView(v);
			break;
		}
		case 2: { // wall: shop, weibo, forum and plain rows
			ListModuleView v = new ListModuleView(this, c);
			v.list.setAdapter(new ModuleAdapter(this, c, items, s));
			addView(v);
			break;
		}
		case 3: { // banner with page dots
			PointGalleryLayout v = new PointGalleryLayout(this, c);
			// The third argument differs by module type: 0 for this banner, 2 for the picture
			// gallery and 1 for the grid.
			v.gallery.setAdapter(new ModuleGalleryAdapter(this, c, items, 0, s));
			v.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			v.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, v));
			// One dot per item, so an empty item list gives no dots.
			v.pointView.setPageCount(items.size());
			addView(v);
			// Started after addView and tracked, so the next addModulePage or detach interrupts
			// it.
			startScroller(new PointGalleryAutoScroller(this, v, items));
			break;
		}
		case 4: { // gallery of pictures
			PlainGalleryLayout v = new PlainGalleryLayout(this, c);
			v.gallery.setAdapter(new ModuleGalleryAdapter(this, c, items, 2, s));
			v.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(v);
			startScroller(new PlainGalleryAutoScroller(this, v, items, s));
			break;
		}
		case 5: { // grid
			GridModuleView v = new GridModuleView(this, c);
			ModuleGalleryAdapter adapter = new ModuleGalleryAdapter(this, c, items, 1, s);
			// A columns value of 0 or less falls back to a single column.
			v.grid.setNumColumns(s.columns > 0 ? s.columns : 1);
			// The column width comes from the adapter, so the adapter is created before the grid
			// is configured.
			v.grid.setColumnWidth(adapter.getItemWidth());
			v.grid.setAdapter(adapter);
			v.grid.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(v);
			break;
		}
		case 6: // pictures
			for (Object o : items) {
				ModuleInfo m = (ModuleInfo) o;
				ImageModuleView v = new ImageModuleView(this, c);
				// Each picture is requested at the page width with height 0, with defaultImage
				// shown until it loads; every item gets its own view, so 3 items stack 3 pictures.
				imageLoader.loadImage(c, AppHelper.buildSizedImageUrl(c, m.imageUrl, pageWidth, 0), v.image, defaultImage, pageWidth, 0, null, 0);
				v.image.setOnClickListener(new ImageItemOpenListener(this, m));
				addView(v);
			}
			break;
		case 7: { // texts, columns to a row
			LinearLayout row = null;
			for (int i = 0; i < items.size(); i++) {
				ModuleInfo m = (ModuleInfo) items.get(i);
				// A new row starts at the first item, at every multiple of columns, and for every
				// item when columns is 0 or less. For example, columns 3 with 7 items gives rows
				// of 3, 3 and 1, and columns 0 gives one item per row.
				if (row == null || s.columns <= 0 || i % s.columns == 0) {
					row = new LinearLayout(c);
					addView(row);
				}
				StyledTextModuleView v = new StyledTextModuleView(this, c, s, false);
				// Titles are parsed as HTML, so their markup is rendered rather than shown as
				// text.
				v.text.setText(Html.fromHtml(m.title));
				v.text.setOnClickListener(new TextItemOpenListener(this, m));
				// Width 0 with weight 1 shares the row equally among its cells, so the cells of a
				// short last row widen to fill it.
				row.addView(v, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			break;
		}
		case 8: { // themed: the bundled layout module_theme<styleType>
			// The layout name is module_theme followed by the styleType, for example module_theme2
			// for styleType 2.
			ThemedModuleView v = new ThemedModuleView(this, c, "module_theme" + s.styleType);
			// Only the first item is used, and only for the click; with no items the view gets no
			// click listener.
			if (items.size() > 0) {
				v.setOnClickListener(new ImageItemOpenListener(this, (ModuleInfo) items.get(0)));
			}
			addView(v);
			break;
		}
		case 9: { // search
			SearchModuleView v = new SearchModuleView(this, c);
			// The listener receives the search view and the module's settings along with this
			// layout.
			v.button.setOnClickListener(new SearchClickListener(this, v, s));
			addView(v);
			break;
		}
		}
	}
}
