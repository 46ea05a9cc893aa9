/*
 * Shows a module page either as HTML in a WebView or as content laid out by a ModulePageLayout,
 * and loads its data when none is handed in. init wires the WebView client, the download listener
 * and the activity's back and resume listeners. It then either posts an update for the given page
 * data or shows the progress dialog and runs the fetch task on a new thread. The listeners and
 * tasks get this view and work through its static accessors, sharing pageData, loading and the two
 * handlers.
 */
package com.dordaria.client1998107.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageInfo;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageFetchTask;
import unnamed.ModulePageRefreshListener;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageUpdateTask;
import unnamed.ModulePageWebViewClient;

/**
 * A module page (/content/DynaPage): its HTML in a web view, or its blocks on its background.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ModulePageInfo pageData;
	private boolean loading;
	private ProgressDialog progressDialog;
	private Runnable loadTask;
	/**
	 * Both handlers are made without a looper argument, so they post to the thread that constructs
	 * the view.
	 */
	private Handler handler = new Handler();
	private Handler dialogHandler = new Handler();
	private WebView webView;
	private View contentLayout;
	private ModulePageLayout contentAdapter;

	public ModulePageView(Context context) {
		super(context);
		inflate(context, R.layout.module_page, this);
		webView = (WebView) findViewById(R.id.modulepage_web);
		contentLayout = findViewById(R.id.modulepage_content);
		contentAdapter = (ModulePageLayout) findViewById(R.id.modulepage_layout);
	}

	/** Shows the page given, or loads it when there is none. */
	public void init(BaseActivity activity, ActionItem item, ModulePageInfo info) {
		this.activity = activity;
		this.actionItem = item;
		// Built once per init from the activity, so reloadPage can show it and showActionList can
		// dismiss it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadTask = new ModulePageFetchTask(this);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		activity.setBackListener(new ModulePageReloadListener(this));
		activity.setResumeListener(new ModulePageRefreshListener(this));
		// With data already given the update is posted rather than run, so it happens after init
		// returns, on the handler's thread.
		if (info != null) {
			pageData = info;
			postPageUpdate(this);
		} else {
			reloadPage(this);
		}
	}

	/** The failed load's actions, then retry unless noRetry, then close. */
	public void showActionList(Context context, ActionListData result) {
		loading = false;
		progressDialog.dismiss();
		int n = result.actions.size();
		// One slot per action plus close, and a retry slot unless noRetry. With 3 actions and
		// noRetry false the five entries are the three titles, retry at 3 and close at 4; with
		// noRetry true close moves to 3. With no actions the list is only retry and close, or
		// close alone.
		CharSequence[] items = new CharSequence[n + (result.noRetry ? 1 : 2)];
		for (int i = 0; i < n; i++) {
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.noRetry) {
			items[n] = context.getString(R.string.retry);
		}
		items[items.length - 1] = context.getString(R.string.close);
		// The click listener receives the result and this same items array, so its positions line
		// up with these entries.
		new AlertDialog.Builder(context).setTitle(result.message)
				.setItems(items, new ModulePageItemClickListener(this, result, context, items)).show();
	}

	public static BaseActivity getActivity(ModulePageView v) {
		return v.activity;
	}

	public static Runnable getLoadTask(ModulePageView v) {
		return v.loadTask;
	}

	/**
	 * Every call shows the dialog and starts a new thread running the same loadTask instance.
	 */
	public static void reloadPage(ModulePageView v) {
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	/** Shows the page's title in the header. */
	public static void updatePage(ModulePageView v) {
		v.activity.showTitleAndList(v.actionItem.title, null);
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
	}

	public static ModulePageInfo getPageData(ModulePageView v) {
		return v.pageData;
	}

	public static void setPageData(ModulePageView v, ModulePageInfo pageData) {
		v.pageData = pageData;
	}

	public static int getModuleId(ModulePageView v) {
		return v.actionItem.moduleId;
	}

	public static String getModuleParams(ModulePageView v) {
		return v.actionItem.actionParam;
	}

	public static Handler getHandler(ModulePageView v) {
		return v.handler;
	}

	public static Handler getDialogHandler(ModulePageView v) {
		return v.dialogHandler;
	}

	public static void postPageUpdate(ModulePageView v) {
		v.handler.post(new ModulePageUpdateTask(v));
	}

	public static ProgressDialog getProgressDialog(ModulePageView v) {
		return v.progressDialog;
	}

	public static View getContentLayout(ModulePageView v) {
		return v.contentLayout;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static ModulePageLayout getContentAdapter(ModulePageView v) {
		return v.contentAdapter;
	}
}
