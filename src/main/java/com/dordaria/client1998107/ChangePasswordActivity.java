package com.dordaria.client1998107;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity {
	
	private Handler handler2=new Handler();
    
    public static Handler getHandler(ChangePasswordActivity activity){
		return activity.handler2;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainView.removeAllViews();
        mainView.addView(new ChangePasswordView(this,this));
    }
}
