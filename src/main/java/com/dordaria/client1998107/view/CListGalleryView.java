/*
 * Builds a vertical layout: a GridView of labels above a MyGallery carousel. init sizes images
 * from the screen width, creates the GalleryHandler, the load task and a progress dialog, hooks
 * click and select listeners, registers resume and back listeners on the activity, and runs one
 * GalleryUpdateTask on the calling thread with refresh set. Helper objects hold this view and work
 * on its page number, request, page data, two cell lists and the loading, refresh and firstLoad
 * flags through the static accessors. reload goes back to page 1 and starts the load on a new
 * thread. onLoadSuccess posts the update through handler.
 */
package com.dordaria.client1998107.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.component.MyGallery;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.GalleryChoiceListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener2;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryPageData;
import unnamed.GalleryRefresher;
import unnamed.GalleryReloadCallback;
import unnamed.GalleryUpdateTask;
import unnamed.LabelListAdapter;

/**
 * List page of style 2: a carousel of big pictures (photo or shop cells) under a strip of labels;
 * pages of picture-only entries drill down.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Created in init; onLoadSuccess posts updates through it, so it must exist before any load
	 * finishes.
	 */
	public GalleryHandler handler;
	private BaseActivity activity;
	private ActionItem request;
	private GalleryPageData pageData;
	// GalleryItem cells
	private ArrayList items = new ArrayList();
	// GalleryEntry cells
	private ArrayList entries = new ArrayList();
	private MyGallery gridView;
	private GridView labelView;
	private Runnable loadTask;
	private ProgressDialog progressDialog;
	/**
	 * Full screen width.
	 */
	private int imageSize;
	/**
	 * Two thirds of screen width in integer math, e.g. 1080 gives 2160 / 3 = 720, and 1000 gives
	 * 2000 / 3 = 666.
	 */
	private int imageHeight;
	private int page = 1;
	private int selectedIndex;
	// labels on show, ActionItems
	private ArrayList labels;
	/**
	 * loading marks a running load. refresh makes the next result replace the cells. firstLoad
	 * starts true and is read by shouldCache.
	 */
	private boolean loading, refresh, firstLoad = true;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		labelView = new GridView(context);
		addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView = new MyGallery(context);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity activity, ActionItem info, GalleryPageData data) {
		this.activity = activity;
		request = info;
		pageData = data;
		imageSize = activity.screenWidth;
		imageHeight = activity.screenWidth * 2 / 3;
		handler = new GalleryHandler(this);
		loadTask = new GalleryLoadTask(this);
		// Shares the cancelable loading dialog built by CListGridView.
		progressDialog = CListGridView.newProgressDialog(activity);
		gridView.setOnItemClickListener(new GalleryItemClickListener2(this));
		gridView.setOnItemSelectedListener(new GalleryItemSelectListener(this, data));
		activity.setResumeListener(new GalleryRefresher(this));
		activity.setBackListener(new GalleryReloadCallback(this));
		// The first update must replace the cells, not add to them.
		refresh = true;
		new GalleryUpdateTask(this).run();
	}

	public void applyResult(BaseActivity activity, ActionListData result) {
		// Clears loading before the dialog appears, so isLoading reports false while the user
		// chooses.
		loading = false;
		// The listener gets the same array, so it can map an index back to an action, retry or
		// close.
		CharSequence[] choices = CListGridView.choicesOf(activity, result);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(choices, new GalleryChoiceListener(this, result, activity, choices)).show();
	}

	public void showActions(ArrayList labels) {
		this.labels = labels;
		// With no labels the strip is hidden.
		labelView.setVisibility(labels.size() > 0 ? VISIBLE : GONE);
		// Example: three labels give three columns in one row. An empty list still sets one
		// column, never zero.
		labelView.setNumColumns(Math.max(labels.size(), 1));
		labelView.setAdapter(new LabelListAdapter(this, labels));
	}

	public static void updateActions(CListGalleryView v, ArrayList labels) {
		((BaseAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
	}

	public static void onLoadSuccess(CListGalleryView v) {
		v.handler.post(new GalleryUpdateTask(v));
	}

	public static void reload(CListGalleryView v) {
		// Page 1 with refresh set, so the result replaces the cells. The dialog shows before the
		// worker starts.
		v.page = 1;
		v.refresh = true;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static void prepareLoad(CListGalleryView v) {
		// Only advances the page and shows the dialog; starting the load is left to the caller.
		v.page++;
		v.progressDialog.show();
	}

	public static ActionItem setSelectedLabel(CListGalleryView v, ActionItem label) {
		// indexOf compares with equals and gives -1 for a label not in the list. labels is null
		// until showActions runs.
		v.selectedIndex = v.labels.indexOf(label);
		v.request = label;
		return label;
	}

	public static int getSelectedIndex(CListGalleryView v) {
		return v.selectedIndex;
	}

	public static int getTotalPages(CListGalleryView v) {
		// Needs pageData with pageInfo, set by init or setPageData.
		return v.pageData.pageInfo.total;
	}

	public static BaseActivity getActivity(CListGalleryView v) {
		return v.activity;
	}

	public static ActionItem getRequest(CListGalleryView v) {
		return v.request;
	}

	public static GalleryPageData getPageData(CListGalleryView v) {
		return v.pageData;
	}

	public static GalleryPageData setPageData(CListGalleryView v, GalleryPageData data) {
		v.pageData = data;
		return data;
	}

	public static ArrayList getItems(CListGalleryView v) {
		return v.items;
	}

	public static ArrayList getEntries(CListGalleryView v) {
		return v.entries;
	}

	public static MyGallery getGridView(CListGalleryView v) {
		return v.gridView;
	}

	public static Runnable getLoadTask(CListGalleryView v) {
		return v.loadTask;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView v) {
		return v.progressDialog;
	}

	public static ProgressDialog setProgressDialog(CListGalleryView v, ProgressDialog dialog) {
		v.progressDialog = dialog;
		return dialog;
	}

	public static int getImageSize(CListGalleryView v) {
		return v.imageSize;
	}

	public static int getImageHeight(CListGalleryView v) {
		return v.imageHeight;
	}

	public static int getPage(CListGalleryView v) {
		return v.page;
	}

	public static int setPage(CListGalleryView v, int page) {
		v.page = page;
		return page;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static boolean setLoading(CListGalleryView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static boolean isRefresh(CListGalleryView v) {
		return v.refresh;
	}

	public static boolean setRefresh(CListGalleryView v, boolean refresh) {
		v.refresh = refresh;
		return refresh;
	}

	// the cached answer stands in for a failed request until the server has answered once
	public static boolean shouldCache(CListGalleryView v) {
		return v.firstLoad;
	}

	public static boolean setFirstLoad(CListGalleryView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
		return firstLoad;
	}
}
