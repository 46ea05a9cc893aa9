/*
 * Fills the inherited mainView with a ChangePasswordView; getHandler exposes a Handler created
 * along with the activity, for posting work back to its thread.
 */
package com.dordaria.client1998107;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity {
	
	private Handler handler=new Handler();
    
    public static Handler getHandler(ChangePasswordActivity activity){
		return activity.handler;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainView.removeAllViews();
        mainView.addView(new ChangePasswordView(this,this));
    }
}
