/*
 * Builds a vertical layout: a GridView of labels above a two-column GridView of picture-and-text
 * cells. init works out the column width, creates a main-looper handler, the load task and a
 * progress dialog, hooks the scroll listener and the activity's resume and back listeners, and
 * runs one GridRefreshTask on the calling thread with refresh set. Helper objects reach the page
 * number, request, page data, both cell lists and the loading, refresh and firstLoad flags through
 * the static accessors. reload restarts at page 1 on a new thread, and handleLoaded posts the
 * refresh back to the UI thread.
 */
package com.dordaria.client1998107.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dordaria.client1998107.BaseActivity;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.DialogItemClickListener;
import unnamed.GalleryPageData;
import unnamed.GridDataCallback;
import unnamed.GridLoadCallback;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridScrollListener;
import unnamed.LabelAdapter;

/**
 * List page of style 3: picture-and-text cells (plain or shop), two a row, under a strip of
 * labels; pages of picture-only cells drill down.
 */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	private GalleryPageData data;
	// GalleryItem cells
	private ArrayList textItems = new ArrayList();
	// GalleryEntry cells
	private ArrayList imageItems = new ArrayList();
	private GridView gridView;
	private GridView labelView;
	private Handler handler;
	private Runnable loadTask;
	private ProgressDialog progressDialog;
	private int columnWidth;
	private int page = 1;
	/**
	 * Stored and read only through the static accessors, at its default of 0 until set.
	 */
	private int lastFirstVisible;
	private int selectedIndex;
	// labels on show, ActionItems
	private ArrayList labels;
	/**
	 * loading marks a running load. refresh makes the next result replace the cells. firstLoad
	 * starts true and is read by shouldCache.
	 */
	private boolean loading, refresh, firstLoad = true;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		labelView = new GridView(context);
		addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView = new GridView(context);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity activity, ActionItem info, GalleryPageData data) {
		this.activity = activity;
		request = info;
		this.data = data;
		// Half the screen width, remainder dropped: 1080 gives 540, and 721 gives 360.
		columnWidth = activity.screenWidth / 2;
		gridView.setNumColumns(2);
		// Bound to the main looper, so handleLoaded can be called from a worker thread.
		handler = new Handler(Looper.getMainLooper());
		loadTask = new GridLoadTask(this);
		progressDialog = CListGridView.newProgressDialog(activity);
		gridView.setOnScrollListener(new GridScrollListener(this));
		activity.setResumeListener(new GridDataCallback(this));
		activity.setBackListener(new GridLoadCallback(this));
		// The first refresh replaces rather than appends, and runs before init returns.
		refresh = true;
		new GridRefreshTask(this).run();
	}

	public void showActions(BaseActivity activity, ActionListData result) {
		// Despite its name, shows the failed result's choices. loading is cleared first, so
		// isLoading is false while the dialog is up.
		loading = false;
		CharSequence[] choices = CListGridView.choicesOf(activity, result);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(choices, new DialogItemClickListener(this, result, activity, choices)).show();
	}

	public void showEmpty(ArrayList labels) {
		this.labels = labels;
		// No labels hide the strip.
		labelView.setVisibility(labels.size() > 0 ? VISIBLE : GONE);
		// At least one column even when the list is empty; e.g. two labels give two columns.
		labelView.setNumColumns(Math.max(labels.size(), 1));
		labelView.setAdapter(new LabelAdapter(this, labels));
	}

	public static void showMessage(CListGridImgTxtView v, ArrayList labels) {
		((BaseAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
	}

	public static void handleLoaded(CListGridImgTxtView v) {
		// Queued on the main looper, not run on the calling thread.
		v.handler.post(new GridRefreshTask(v));
	}

	public static void reload(CListGridImgTxtView v) {
		// Page 1 and refresh are set before the worker starts, so it loads page 1 and its result
		// replaces the cells.
		v.page = 1;
		v.refresh = true;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static void nextPage(CListGridImgTxtView v) {
		// Only moves the counter; no load is started here.
		v.page++;
	}

	public static ActionItem setSelectedLabel(CListGridImgTxtView v, ActionItem label) {
		// indexOf gives -1 for a label not in the list, and needs showEmpty to have set labels.
		v.selectedIndex = v.labels.indexOf(label);
		v.request = label;
		return label;
	}

	public static int getSelectedIndex(CListGridImgTxtView v) {
		return v.selectedIndex;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		// Needs data with pageInfo, from init or setData.
		return v.data.pageInfo.total;
	}

	public static BaseActivity getActivity(CListGridImgTxtView v) {
		return v.activity;
	}

	public static ActionItem getRequest(CListGridImgTxtView v) {
		return v.request;
	}

	public static GalleryPageData getData(CListGridImgTxtView v) {
		return v.data;
	}

	public static GalleryPageData setData(CListGridImgTxtView v, GalleryPageData data) {
		v.data = data;
		return data;
	}

	public static ArrayList getTextItems(CListGridImgTxtView v) {
		return v.textItems;
	}

	public static ArrayList getImageItems(CListGridImgTxtView v) {
		return v.imageItems;
	}

	public static GridView getGridView(CListGridImgTxtView v) {
		return v.gridView;
	}

	public static Handler getHandler(CListGridImgTxtView v) {
		return v.handler;
	}

	public static Runnable getLoadTask(CListGridImgTxtView v) {
		return v.loadTask;
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView v) {
		return v.progressDialog;
	}

	public static int getColumnWidth(CListGridImgTxtView v) {
		return v.columnWidth;
	}

	public static int getPage(CListGridImgTxtView v) {
		return v.page;
	}

	public static int setPage(CListGridImgTxtView v, int page) {
		v.page = page;
		return page;
	}

	public static int getLastFirstVisible(CListGridImgTxtView v) {
		return v.lastFirstVisible;
	}

	public static int setLastFirstVisible(CListGridImgTxtView v, int position) {
		v.lastFirstVisible = position;
		return position;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	public static boolean setLoading(CListGridImgTxtView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static boolean isRefresh(CListGridImgTxtView v) {
		return v.refresh;
	}

	public static boolean setRefresh(CListGridImgTxtView v, boolean refresh) {
		v.refresh = refresh;
		return refresh;
	}

	// the cached answer stands in for a failed request until the server has answered once
	public static boolean shouldCache(CListGridImgTxtView v) {
		return v.firstLoad;
	}

	public static boolean setFirstLoad(CListGridImgTxtView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
		return firstLoad;
	}
}
