/*
 * Account management screen: replaces the contents of BaseActivity's mainView with a
 * ManageAccountOptionView built for this activity.
 */
package com.dordaria.client1998107;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountOptionView;

public class ManageAccountActivity extends BaseActivity {
	public ListView contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new ManageAccountOptionView(this, this));
	}
}
