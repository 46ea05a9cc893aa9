/*
 * Inflates R.layout.clistview and keeps its list view, its progress view, the request, the last
 * page result, two row lists, a page counter and two flags. Helper objects read and write all of
 * these through the static accessors. init wires the scroll listener and the activity's resume and
 * back listeners, then runs one ListUpdateTask on the calling thread with clearList set, so the
 * first result replaces any rows. After that, reload sets page 1 and clearList before starting
 * loadTask on a new thread. postUpdate moves the merge of a loaded page back to the main looper.
 * setStatus closes the progress view and offers the failed result's choices in a dialog.
 */
package com.dordaria.client1998107.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.CListScrollListener;
import unnamed.CatalogItemClickListener;
import unnamed.GalleryPageData;
import unnamed.FullListLoadTask;
import unnamed.ListReloadCallback;
import unnamed.ListResetCallback;
import unnamed.ListUpdateTask;

/**
 * Picture-detail list (list style 4): topic rows (CListAdapter: weibo or standard rows with a
 * small picture) or comment rows (FullListAdapter) that drill into their own lists.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	// the list's request; a drill-down sets its parentId
	private ActionItem url;
	private GalleryPageData result;
	private final ArrayList topicItems = new ArrayList();
	private final ArrayList commentItems = new ArrayList();
	private int currentPage = 1;
	// a load is running
	private boolean loading;
	// the next page replaces the rows instead of adding to them
	private boolean clearList;
	/**
	 * Starts at -1, below any list position.
	 */
	private int lastFirstVisible = -1;
	private final ListView listView;
	private final View progress;
	/**
	 * Bound to the main looper, so runnables posted from worker threads run on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private FullListLoadTask loadTask;

	public CListFullView(Context context) {
		super(context);
		inflate(context, R.layout.clistview, this);
		listView = (ListView) findViewById(R.id.list);
		progress = findViewById(R.id.progress);
	}

	public void init(BaseActivity activity, ActionItem item, GalleryPageData data) {
		this.activity = activity;
		url = item;
		result = data;
		// One load task per init; reload reuses it on every new Thread.
		loadTask = new FullListLoadTask(this);
		listView.setOnScrollListener(new CListScrollListener(this));
		activity.setResumeListener(new ListResetCallback(this));
		activity.setBackListener(new ListReloadCallback(this));
		clearList = true;
		// Run directly rather than posted, so the rows from the data given to init exist before
		// init returns.
		new ListUpdateTask(this).run();
	}

	public static ArrayList getTopicItems(CListFullView v) {
		return v.topicItems;
	}

	public static ArrayList getCommentItems(CListFullView v) {
		return v.commentItems;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static BaseActivity getActivity(CListFullView v) {
		return v.activity;
	}

	public static Handler getUiHandler(CListFullView v) {
		return v.uiHandler;
	}

	public static ActionItem getUrl(CListFullView v) {
		return v.url;
	}

	/** Whether a failed request may answer from the cache. */
	public static boolean getParams(CListFullView v) {
		// Example: a cacheTime of 0 gives false, so a failed request is not answered from the
		// cache.
		return v.url.cacheTime > 0;
	}

	public static Runnable getLoadTask(CListFullView v) {
		return v.loadTask;
	}

	public static GalleryPageData getResult(CListFullView v) {
		return v.result;
	}

	public static void setResult(CListFullView v, GalleryPageData data) {
		v.result = data;
	}

	public static int getCurrentPage(CListFullView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(CListFullView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(CListFullView v) {
		// Reads the last stored result, so it needs init or setResult to have given a non-null
		// result with pageInfo.
		return v.result.pageInfo.total;
	}

	public static void nextPage(CListFullView v) {
		v.currentPage++;
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static void setLoading(CListFullView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isClearList(CListFullView v) {
		return v.clearList;
	}

	public static void setClearList(CListFullView v, boolean clearList) {
		v.clearList = clearList;
	}

	public static int getLastFirstVisible(CListFullView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListFullView v, int position) {
		v.lastFirstVisible = position;
	}

	/** Runs on a worker thread: the loaded page is merged on the UI thread. */
	public static void postUpdate(CListFullView v) {
		// The update task is queued on the main looper instead of run on the calling thread.
		v.uiHandler.post(new ListUpdateTask(v));
	}

	public static void showProgress(CListFullView v) {
		v.progress.setVisibility(View.VISIBLE);
	}

	/** Loads page 1 again in place of the rows. */
	public static void reload(CListFullView v) {
		// Page and flag are set before the thread starts, so the load reads page 1 and its result
		// replaces the rows.
		v.currentPage = 1;
		v.clearList = true;
		new Thread(v.loadTask).start();
	}

	/** Shows the page's title and menu again. */
	public static void reset(CListFullView v) {
		v.progress.setVisibility(View.GONE);
		v.activity.showListInfo(v.result);
	}

	/** The failed result's actions, then retry (unless noRetry) and close. */
	public void setStatus(ActionListData status) {
		progress.setVisibility(View.GONE);
		CharSequence[] choices = CListView.choices(activity, status);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
				.setItems(choices, new CatalogItemClickListener(this, status, choices)).show();
	}
}
