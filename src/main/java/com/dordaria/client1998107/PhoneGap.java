/*
 * Hosts a start-up page in a full-screen WebView with JavaScript on, and registers with
 * MyApplication so that exitApp also finishes it. The back key never navigates the page back: it
 * always asks whether to exit, and the two listeners decide what each button does.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import unnamed.PhoneGapCancelClickListener;
import unnamed.PhoneGapExitClickListener;

/**
 * Start-up mode 2: the app is the page bundled under the assets' www/ ("url" extra).
 */
public class PhoneGap extends Activity {
	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		// The url extra is loaded exactly as passed; no default page is supplied.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new PhoneGapExitClickListener(this))
					.setNegativeButton(R.string.cancel, new PhoneGapCancelClickListener(this)).show();
			// Consuming the key stops the default back handling, which would otherwise finish the
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
