/*
 * Builds a vertical layout: a GridView of labels above a three-column GridView of square cells. It
 * also holds the two static helpers the other list views use, newProgressDialog and choicesOf.
 * init works out the cell size, creates a main-looper handler, the load task and a progress
 * dialog, hooks the scroll, select and touch listeners and the activity's resume and back
 * listeners, and runs one GridRefreshTask2 on the calling thread with refresh set. Helper objects
 * work on page, query, listData, the two cell lists and the loading, refresh and firstLoad flags
 * through the static accessors. reload starts at page 1 on a new thread, and postRefresh moves the
 * merge to the UI thread.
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
import com.dordaria.client1998107.R;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.GalleryPageData;
import unnamed.GridLoadTask2;
import unnamed.GridRefreshCallbackImpl;
import unnamed.GridRefreshTask2;
import unnamed.GridReloadCallbackImpl;
import unnamed.GridScrollListener2;
import unnamed.GridSelectionListener;
import unnamed.GridTouchListener;
import unnamed.LabelChoiceListener;
import unnamed.LabelListAdapter2;

/**
 * List page of style 1: square picture cells, three a row, under a strip of labels.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem query;
	private GalleryPageData listData;
	// GalleryItem cells, opened on tap
	private ArrayList entries = new ArrayList();
	// GalleryEntry cells, drilled into on tap
	private ArrayList comments = new ArrayList();
	private GridView gridView;
	private GridView labelView;
	private Handler handler;
	private Runnable loadTask;
	private ProgressDialog progressDialog;
	private int cellSize;
	private int page = 1;
	/**
	 * Stored and read only through the static accessors, starting at 0.
	 */
	private int lastScrollPosition;
	private int selectedIndex;
	// labels on show, ActionItems
	private ArrayList labels;
	/**
	 * loading marks a running load. refresh makes the next result replace the cells. firstLoad
	 * starts true and is read by shouldCache.
	 */
	private boolean loading, refresh, firstLoad = true;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		labelView = new GridView(context);
		addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView = new GridView(context);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity activity, ActionItem info, GalleryPageData data) {
		this.activity = activity;
		query = info;
		listData = data;
		// A third of the screen width, remainder dropped: 1080 gives 360, and 1000 gives 333.
		cellSize = activity.screenWidth / 3;
		gridView.setNumColumns(3);
		handler = new Handler(Looper.getMainLooper());
		loadTask = new GridLoadTask2(this);
		progressDialog = newProgressDialog(activity);
		gridView.setOnScrollListener(new GridScrollListener2(this));
		gridView.setOnItemSelectedListener(new GridSelectionListener(this));
		gridView.setOnTouchListener(new GridTouchListener(this));
		activity.setResumeListener(new GridRefreshCallbackImpl(this));
		activity.setBackListener(new GridReloadCallbackImpl(this));
		refresh = true;
		// Run on the calling thread, so the first cells exist before init returns; refresh makes
		// them replace any old ones.
		new GridRefreshTask2(this).run();
	}

	/**
	 * Package-private, shared by the gallery and picture-and-text views. setCancelable(true) lets
	 * the back key dismiss it.
	 */
	static ProgressDialog newProgressDialog(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.loadingstring1));
		dialog.setCancelable(true);
		return dialog;
	}

	/** Choices of a failed page: its actions, retry unless noRetry, then close. */
	static CharSequence[] choicesOf(Context context, ActionListData result) {
		int n = result.actions.size();
		CharSequence[] choices = new CharSequence[n + (result.noRetry ? 1 : 2)];
		for (int i = 0; i < n; i++)
			choices[i] = ((ActionItem) result.actions.get(i)).title;
		if (!result.noRetry)
			choices[n] = context.getString(R.string.retry);
		choices[choices.length - 1] = context.getString(R.string.close);
		return choices;
	}

	public void showResultDialog(BaseActivity activity, ActionListData result) {
		// Unlike the other views' failure dialogs, this one also closes the loading dialog before
		// asking.
		progressDialog.dismiss();
		loading = false;
		CharSequence[] choices = choicesOf(activity, result);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(choices, new LabelChoiceListener(this, result, activity, choices)).show();
	}

	public void showLabels(ArrayList labels) {
		this.labels = labels;
		// No labels hide the strip.
		labelView.setVisibility(labels.size() > 0 ? VISIBLE : GONE);
		// At least one column, even for an empty list; e.g. four labels give four columns in one
		// row.
		labelView.setNumColumns(Math.max(labels.size(), 1));
		labelView.setAdapter(new LabelListAdapter2(this, labels));
	}

	public static void updateLabels(CListGridView v, ArrayList labels) {
		((BaseAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
	}

	public static void postRefresh(CListGridView v) {
		// Queued on the main looper, so a worker thread may call it.
		v.handler.post(new GridRefreshTask2(v));
	}

	public static void reload(CListGridView v) {
		// Page 1 and refresh are set before the thread starts, so the load fetches page 1 and its
		// result replaces the cells.
		v.page = 1;
		v.refresh = true;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static void nextPage(CListGridView v) {
		// Only moves the counter; the caller starts the load.
		v.page++;
	}

	public static ActionItem setSelectedLabel(CListGridView v, ActionItem label) {
		// indexOf gives -1 for a label not in the list, and needs showLabels to have set labels.
		// The label becomes the query for later loads.
		v.selectedIndex = v.labels.indexOf(label);
		v.query = label;
		return label;
	}

	public static int getSelectedIndex(CListGridView v) {
		return v.selectedIndex;
	}

	public static int getPageCount(CListGridView v) {
		// Needs listData with pageInfo, from init or setListData.
		return v.listData.pageInfo.total;
	}

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	public static ActionItem getQuery(CListGridView v) {
		return v.query;
	}

	public static GalleryPageData getListData(CListGridView v) {
		return v.listData;
	}

	public static GalleryPageData setListData(CListGridView v, GalleryPageData data) {
		v.listData = data;
		return data;
	}

	public static ArrayList getEntries(CListGridView v) {
		return v.entries;
	}

	public static ArrayList getComments(CListGridView v) {
		return v.comments;
	}

	public static GridView getGridView(CListGridView v) {
		return v.gridView;
	}

	public static Handler getHandler(CListGridView v) {
		return v.handler;
	}

	public static Runnable getLoadTask(CListGridView v) {
		return v.loadTask;
	}

	public static ProgressDialog getProgressDialog(CListGridView v) {
		return v.progressDialog;
	}

	public static int getCellSize(CListGridView v) {
		return v.cellSize;
	}

	public static int getPage(CListGridView v) {
		return v.page;
	}

	public static int setPage(CListGridView v, int page) {
		v.page = page;
		return page;
	}

	public static int getLastScrollPosition(CListGridView v) {
		return v.lastScrollPosition;
	}

	public static int setLastScrollPosition(CListGridView v, int position) {
		v.lastScrollPosition = position;
		return position;
	}

	public static boolean isLoading(CListGridView v) {
		return v.loading;
	}

	public static boolean setLoading(CListGridView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static boolean isRefresh(CListGridView v) {
		return v.refresh;
	}

	public static boolean setRefresh(CListGridView v, boolean refresh) {
		v.refresh = refresh;
		return refresh;
	}

	// the cached answer stands in for a failed request until the server has answered once
	public static boolean shouldCache(CListGridView v) {
		return v.firstLoad;
	}

	public static boolean setFirstLoad(CListGridView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
		return firstLoad;
	}
}
