/*
 * Moves a Gallery one item left or right by posting a simulated D-pad key press to the view's own
 * message queue, so a caller on a timer or worker thread never touches the view directly and the
 * move runs on the UI thread.
 */
package com.dordaria.client1998107.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * Gallery that can be moved one item either way from any thread (the auto scrollers run on a
 * timer thread).
 */
public class MyGallery extends Gallery {
	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToPrevious() {
		post(new Runnable() {
			public void run() {
				onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			}
		});
	}

	public void scrollToNext() {
		post(new Runnable() {
			public void run() {
				onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
		});
	}
}
