/*
 * Share chooser: onCreate gathers the title, text, picture and link from the extras, falling back
 * to the ActionItem's fields, and lists four targets by title. ShareItemClickListener receives
 * this activity. It reaches the items, progress dialog and message dialog through the static
 * helpers, and the shared content through the public fields.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Share screen: the title, text, link and picture of the extras, offered to WeChat friends,
 * WeChat moments, SMS and the other apps that share text.
 */
public class ShareActivity extends Activity {
	public String shareTitle;
	public String shareText;
	public String shareUrl;
	public String imageUrl;
	private ArrayList shareItems = new ArrayList();
	private ProgressDialog progressDialog;

	public static ArrayList getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static ProgressDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static void setProgressDialog(ShareActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	/**
	 * The dialog is built on the given context; its close button has no listener, so it only
	 * dismisses.
	 */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(message).setNegativeButton(R.string.close, null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// An extra takes precedence over the ActionItem; with neither, the value falls back to "".
		// The title has no ActionItem fallback.
		shareTitle = getIntent().getStringExtra("Title") != null ? getIntent().getStringExtra("Title") : "";
		shareText = getIntent().getStringExtra("Description") != null ? getIntent().getStringExtra("Description") : item != null ? item.description : "";
		imageUrl = getIntent().getStringExtra("ImageURL") != null ? getIntent().getStringExtra("ImageURL") : item != null ? item.imageUrl : "";
		// The link comes only from the ActionItem; no extra supplies it.
		shareUrl = item != null ? item.url : "";
		((TextView) findViewById(R.id.sharetitle)).setText(shareTitle);

		// Codes 1 to 4 identify the targets; list position i corresponds to shareItems.get(i),
		// because the titles are copied in the same order.
		shareItems.add(new ShareItem(1, getString(R.string.share_wx)));
		shareItems.add(new ShareItem(2, getString(R.string.share_wxtimeline)));
		shareItems.add(new ShareItem(3, getString(R.string.share_sms)));
		shareItems.add(new ShareItem(4, getString(R.string.share_more)));
		ArrayList titles = new ArrayList();
		for (Object o : shareItems) {
			titles.add(((ShareItem) o).title);
		}
		ListView list = (ListView) findViewById(R.id.sharelist);
		// A plain one-line text row for each title; the click listener, not the adapter, maps a
		// tapped position back to its ShareItem.
		list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new ShareItemClickListener(this));
	}
}
