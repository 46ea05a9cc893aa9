/*
 * Re-requests a URL in the background only to refresh the cache. The response is discarded and
 * failures are only logged.
 */
package unnamed;

import android.content.Context;

/**
 * Started when a WebView has finished a page: fetches the page once more through HttpClient, on
 * its own thread, so that a copy is kept in the app's HTTP cache (cacheTime as in
 * HttpClient.request).
 */
public final class HtmlLoadTask implements Runnable {
	private Context context;
	private String url;
	private int cacheTime;

	public HtmlLoadTask(Context context, String url, int cacheTime) {
		this.context = context;
		this.url = url;
		this.cacheTime = cacheTime;
	}

	/**
	 * Each call starts a new thread, so calling it twice fetches twice.
	 */
	public void executeTask(Object[] params) {
		new Thread(this).start();
	}

	public void run() {
		try {
			// A negative cacheTime turns off saving. With 0 the cached copy is never served but is
			// still written.
			HttpClient.request(context, url, cacheTime, cacheTime >= 0, false);
		} catch (Exception e) {
			AppHelper.logDebug("HtmlLoadTask", url + ": " + e);
		}
	}
}
