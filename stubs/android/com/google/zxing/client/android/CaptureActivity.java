package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the zxing barcode scanner, which needs the zxing library and a camera: a plain
 * screen that says so. Back closes it.
 */
public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("二维码扫描不可用：此设备没有扫描组件");
		setContentView(text);
	}
}
