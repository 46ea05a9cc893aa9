/*
 * User information screen: replaces BaseActivity's mainView contents with a UserInfoView built for
 * this activity.
 */
package com.dordaria.client1998107;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new UserInfoView(this, this));
	}
}
