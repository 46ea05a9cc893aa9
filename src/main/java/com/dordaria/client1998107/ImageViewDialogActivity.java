/*
 * Shows one picture in a dialog-styled activity: onCreate reads the source id from the intent, has
 * ActivityHelper load that picture's URL into the image view, and hands itself to the click
 * listener, which reads the id back through getSourceId.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import unnamed.ActivityHelper;
import unnamed.AppHelper;
import unnamed.ImageViewDialogClickListener;

/** Preview of a picture (extra "SourceID") in a dialog; tapping it opens the full viewer. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity a) {
		return a.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.imageviewdialog);
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = (ImageView) findViewById(R.id.image);
		// The picture is requested at four fifths of the screen width, in whole pixels; a
		// 1080-pixel-wide screen gives 864.
		int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
		new ActivityHelper(this).loadImage(this, AppHelper.buildImageUrl(this, sourceId, width), image, null, 0, 0, "", 0);
		image.setOnClickListener(new ImageViewDialogClickListener(this));
	}
}
