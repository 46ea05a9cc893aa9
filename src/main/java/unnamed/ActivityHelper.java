/*
 * Image loader shared across the whole process: the bitmap cache and the pool of three worker
 * threads are static, so every instance sees the same cache. loadImage answers from the cache on
 * the calling thread. Otherwise it shows the placeholder and queues a download that scales the
 * bitmap, caches it and posts it to the main thread. The view's tag records which url the view
 * currently wants, so late results for recycled views are dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into image views in the background, keeping the ones already loaded.
 */
public final class ActivityHelper {
	private static final HashMap<String, Bitmap> loaded = new HashMap<String, Bitmap>();
	private static final ExecutorService workers = Executors.newFixedThreadPool(3);
	/**
	 * Context that every download uses, held for as long as the helper lives.
	 */
	private final Context context;

	public ActivityHelper(Context context) {
		this.context = context;
	}

	/**
	 * Shows defaultImage (when not null) until the picture at url arrives. A width or height
	 * above 0 scales the picture to it. A view reused for another url meanwhile is left alone.
	 */
	public void loadImage(Context c, final String url, final ImageView view, Bitmap defaultImage,
			final int width, final int height, String format, int mode) {
		// The tag is set before the cache check, so a download still pending for the old url sees
		// the mismatch.
		view.setTag(url);
		// kept per asked size: the same picture may be shown at several sizes
		final String key = width + "x" + height + " " + url;
		Bitmap bitmap;
		// The map is locked because the worker threads write to it.
		synchronized (loaded) {
			bitmap = loaded.get(key);
		}
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		if (defaultImage != null) {
			view.setImageBitmap(defaultImage);
		}
		workers.execute(new Runnable() {
			public void run() {
				try {
					Bitmap b = HttpClient.downloadBitmap(context, url);
					if (b == null) {
						return;
					}
					if (width > 0 || height > 0) {
						// When only one side is given the aspect ratio is kept: height 100 on a
						// 400x200 picture gives width 400*100/200 = 200.
						int w = width > 0 ? width : b.getWidth() * height / b.getHeight();
						int h = height > 0 ? height : b.getHeight() * width / b.getWidth();
						// Math.max keeps each side at least 1 pixel, since a very thin picture can
						// round down to 0.
						b = Bitmap.createScaledBitmap(b, Math.max(w, 1), Math.max(h, 1), true);
					}
					final Bitmap result = b;
					synchronized (loaded) {
						loaded.put(key, result);
					}
					// not view.post: the view may be getting attached meanwhile, and a post then can be lost
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							// A newer loadImage call on this view changed the tag, so this result
							// is dropped.
							if (url.equals(view.getTag())) {
								view.setImageBitmap(result);
							}
						}
					});
				} catch (Exception e) {
					// Failures are only logged, and the placeholder stays in the view.
					AppHelper.logError("ActivityHelper", url + ": " + e);
				}
			}
		});
	}
}
