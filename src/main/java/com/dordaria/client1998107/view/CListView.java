/*
 * Shows a page of rows in a ListView, with a grid of labels above it. It keeps the paging state
 * that worker-thread loads and UI-thread merges share: the current page, the loading and
 * refreshing flags, and the last position. init runs the first ListUpdateTask2 merge directly with
 * refreshing set, so page 1 replaces any rows. Later reloads start loadTask on a new thread, and
 * showCustomView, meant for a worker thread, posts a new ListUpdateTask2 to the UI thread.
 * Listeners and tasks receive the view and reach its state through the static accessors.
 */
package com.dordaria.client1998107.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.GalleryPageData;
import unnamed.LabelListAdapter3;
import unnamed.ListItemClickListener;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback2;
import unnamed.ListScrollListener;
import unnamed.ListUpdateTask2;
import unnamed.RefreshTask;

/**
 * Plain list page (list styles 5, 6, 10 without map and the others): rows of items (ListAdapter)
 * or of entries (RowAdapter), a label bar above them, paging by scrolling or the "see more" row.
 */
public class CListView extends LinearLayout {
	private BaseActivity activity;
	// the list's request; a picked label takes its place, a drill-down sets its parentId
	private ActionItem listUrl;
	private int listStyle;
	private GalleryPageData pageData;
	/**
	 * Final, as is entries below, so getItems and getEntries always return the same list objects
	 * for the life of the view.
	 */
	private final ArrayList items = new ArrayList();
	private final ArrayList entries = new ArrayList();
	/**
	 * Not final: showActions replaces it with the caller's list, and updateActions then clears and
	 * refills that list in place, so the caller's list and this view share one object.
	 */
	private ArrayList labels = new ArrayList();
	/**
	 * Stays -1 until setSelectedItem; indexOf also yields -1 when the item is not among the
	 * labels.
	 */
	private int selectedPosition = -1;
	/**
	 * Pages count from 1: reloadList resets the counter to 1, and nextPage adds one.
	 */
	private int currentPage = 1;
	// a load is running
	private boolean loading;
	// the next page replaces the rows instead of adding to them
	private boolean refreshing;
	private int lastPosition = -1;
	private final ListView listView;
	private final GridView labelView;
	private final View progress;
	/**
	 * Main looper, so setLoading and showCustomView can post UI work from any thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private RefreshTask loadTask;

	public CListView(Context context) {
		super(context);
		inflate(context, R.layout.clistview, this);
		listView = (ListView) findViewById(R.id.list);
		labelView = (GridView) findViewById(R.id.labels);
		progress = findViewById(R.id.progress);
	}

	public void init(BaseActivity activity, ActionItem item, GalleryPageData data) {
		this.activity = activity;
		listUrl = item;
		// Read once here: a label picked later through setSelectedItem changes listUrl but not
		// listStyle.
		listStyle = item.style;
		pageData = data;
		loadTask = new RefreshTask(this);
		listView.setOnScrollListener(new ListScrollListener(this));
		activity.setResumeListener(new ListRefreshCallback(this));
		activity.setBackListener(new ListReloadCallback2(this));
		// Set before the first merge so that page 1 replaces rows instead of adding to them; the
		// merge runs on the calling thread, not a worker.
		refreshing = true;
		new ListUpdateTask2(this).run();
	}

	public static ArrayList getItems(CListView v) {
		return v.items;
	}

	public static ArrayList getEntries(CListView v) {
		return v.entries;
	}

	public static ListView getListView(CListView v) {
		return v.listView;
	}

	public static BaseActivity getActivity(CListView v) {
		return v.activity;
	}

	public static Handler getUiHandler(CListView v) {
		return v.uiHandler;
	}

	public static ActionItem getListUrl(CListView v) {
		return v.listUrl;
	}

	/** Whether a failed request may answer from the cache. */
	public static boolean getListParams(CListView v) {
		// A cacheTime above 0 allows the cache; 0 or a negative value does not.
		return v.listUrl.cacheTime > 0;
	}

	public static int getListStyle(CListView v) {
		return v.listStyle;
	}

	/** uiControl 6 asks for the whole list in one page. */
	public static boolean isPagingDisabled(CListView v) {
		// Any other uiControl value leaves paging on.
		return v.listUrl.uiControl == 6;
	}

	public static Runnable getLoadTask(CListView v) {
		return v.loadTask;
	}

	public static GalleryPageData getPageData(CListView v) {
		return v.pageData;
	}

	public static void setPageData(CListView v, GalleryPageData data) {
		v.pageData = data;
	}

	public static int getCurrentPage(CListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(CListView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(CListView v) {
		// Reads the total from the latest page data set through setPageData; throws
		// NullPointerException if pageData or its pageInfo is null.
		return v.pageData.pageInfo.total;
	}

	public static void nextPage(CListView v) {
		v.currentPage++;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	/** May run on a worker thread; the progress shown by reload goes when a load ends. */
	public static void setLoading(CListView v, boolean loading) {
		v.loading = loading;
		if (!loading) {
			// Posted because views may only be touched on the UI thread; setting loading to true
			// leaves the progress as it is.
			v.uiHandler.post(() -> v.progress.setVisibility(View.GONE));
		}
	}

	public static boolean isRefreshing(CListView v) {
		return v.refreshing;
	}

	public static void setRefreshing(CListView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static int getLastPosition(CListView v) {
		return v.lastPosition;
	}

	public static void setLastPosition(CListView v, int position) {
		v.lastPosition = position;
	}

	/** Shows the progress while the rows of another list load. */
	public static void reload(CListView v) {
		v.progress.setVisibility(View.VISIBLE);
	}

	/** Loads page 1 again in place of the rows. */
	public static void reloadList(CListView v, BaseActivity activity) {
		// Page and flag are written before the thread starts, so the load sees page 1 and
		// replacing mode.
		v.currentPage = 1;
		v.refreshing = true;
		new Thread(v.loadTask).start();
	}

	/** The picked label becomes the list's request. */
	public static void setSelectedItem(CListView v, ActionItem item) {
		// indexOf runs on the labels as they are now; a label missing from them gives -1, but
		// listUrl still changes.
		v.selectedPosition = v.labels.indexOf(item);
		v.listUrl = item;
	}

	public static int getSelectedPosition(CListView v) {
		return v.selectedPosition;
	}

	/** Runs on a worker thread: the rows of the loaded page are merged on the UI thread. */
	public static void showCustomView(CListView v) {
		v.uiHandler.post(new ListUpdateTask2(v));
	}

	public void showActions(ArrayList actions) {
		labels = actions;
		// At least one column, so an empty list still gets a valid count; with 3 labels the grid
		// has 3 columns in a single row.
		labelView.setNumColumns(Math.max(1, actions.size()));
		labelView.setAdapter(new LabelListAdapter3(this, activity, labels));
		labelView.setVisibility(actions.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** Keeps the label bar and puts the page's labels in it. */
	public static void updateActions(CListView v, ArrayList actions) {
		v.labels.clear();
		v.labels.addAll(actions);
		// There is no adapter before showActions, so there is nothing to notify yet.
		if (v.labelView.getAdapter() != null) {
			((BaseAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
		}
	}

	/** The failed result's actions, then retry (unless noRetry) and close. */
	public void showActionDialog(BaseActivity activity, ActionListData data) {
		// The progress is hidden first so it does not stay up behind the dialog.
		progress.setVisibility(View.GONE);
		CharSequence[] choices = choices(activity, data);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(data.message)
				.setItems(choices, new ListItemClickListener(this, data, activity, choices)).show();
	}

	/**
	 * The order matters because the listener receives this same array. With 2 actions and retry
	 * allowed, positions 0 and 1 are the actions, 2 is retry and 3 is close; with noRetry,
	 * position 2 is close.
	 */
	static CharSequence[] choices(Context context, ActionListData data) {
		ArrayList<CharSequence> list = new ArrayList<CharSequence>();
		for (Object a : data.actions) {
			list.add(((ActionItem) a).title);
		}
		if (!data.noRetry) {
			list.add(context.getString(R.string.retry));
		}
		list.add(context.getString(R.string.close));
		return list.toArray(new CharSequence[list.size()]);
	}
}
