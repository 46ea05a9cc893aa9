/*
 * Downloads on a new plain thread for each start call and switches to the UI thread only to set
 * the drawable. A null bitmap or any exception leaves the background as it was, and nothing is
 * reported.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Loads a picture off the UI thread and sets it as a view's background.
 */
public final class BackgroundLoadTask {
	private Activity activity;
	private View view;
	private String url;

	public BackgroundLoadTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	/**
	 * Each call starts another thread and download, and nothing stops one that is already running.
	 */
	public final void start(Object[] params) {
		new Thread(new Runnable() {
			public void run() {
				try {
					final Bitmap bitmap = HttpClient.downloadBitmap(activity, url);
					if (bitmap != null)
						activity.runOnUiThread(new Runnable() {
							public void run() {
								view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
							}
						});
				} catch (Exception e) {
				}
			}
		}).start();
	}
}
