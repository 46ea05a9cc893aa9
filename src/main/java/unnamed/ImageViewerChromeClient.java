/*
 * Forwards the web view's load progress to the activity. WebView reports 0 to 100, and multiplying
 * by 100 maps that onto the 0 to 10000 range of Activity.setProgress, so 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dordaria.client1998107.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	public ImageViewerChromeClient( ImageViewerActivity activity ) {
		this.activity = activity;
	}
	@Override
	public final void onProgressChanged( WebView view, int progress ) {
		activity.setProgress( progress * 100 );
	}
}
