/*
 * Registration screen: replaces BaseActivity's mainView contents with a RegFormView built for this
 * activity.
 */
package com.dordaria.client1998107;

import android.os.Bundle;

import unnamed.RegFormView;

public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new RegFormView(this, this));
	}
}
