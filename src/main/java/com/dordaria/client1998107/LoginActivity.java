/*
 * Login screen: replaces whatever BaseActivity put in mainView with a LoginView built for this
 * activity. Code holding the activity posts to its UI-thread handler through getHandler.
 */
package com.dordaria.client1998107;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

public class LoginActivity extends BaseActivity {

	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new LoginView(this, this));
	}
}
