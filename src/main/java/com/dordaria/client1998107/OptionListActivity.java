/*
 * Options screen: onCreate reads the HideAccount extra, puts an OptionListHeaderView in mainView
 * and shows the title. initOptions builds the rows and sets them on contentLayout, which must
 * already hold the list view when it is called.
 */
package com.dordaria.client1998107;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

/**
 * The options screen: account, local settings, update check, share the app, about and the
 * built-in item, each row acting by its type.
 */
public class OptionListActivity extends BaseActivity {
	public ListView contentLayout;
	public View leftLayout;
	public boolean hideAccountManagement;

	public static void initOptions(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		// With HideAccount set, the account row is dropped, but the other rows keep their type
		// codes 2 to 6, so rows must be told apart by type, not by position.
		if (!activity.hideAccountManagement) {
			items.add(new OptionItem(activity, activity.getString(R.string.accountmanagement), 1));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.localsettings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.checkupdate), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.share), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.about), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option), 6));
		// The adapter receives both the activity and the rows, and the rows keep their order:
		// account first when shown, the built-in option row last.
		activity.contentLayout.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideAccountManagement = getIntent().getBooleanExtra("HideAccount", false);
		leftLayout = findViewById(R.id.leftLayout);
		mainView.removeAllViews();
		mainView.addView(new OptionListHeaderView(this, this));
		showTitleAndList(getString(R.string.option), null);
	}
}
