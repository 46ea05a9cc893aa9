/*
 * Web view client for the image viewer. It reports load errors as a long toast that joins the
 * wrong string and the WebView's error description. onPageFinished adds nothing to the default
 * behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dordaria.client1998107.ImageViewerActivity;
import com.dordaria.client1998107.R;

public final class ImageViewerWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;
	public ImageViewerWebViewClient( ImageViewerActivity activity ) {
		this.activity = activity;
	}
	@Override
	public final void onReceivedError ( WebView view, int errorCode, String description, String failingUrl ) {
		Toast.makeText( activity, activity.getString( R.string.wrong ) +  ": " + description, Toast.LENGTH_LONG ).show();
	}
	
	@Override
	public final void onPageFinished( WebView view, String url ) {
		super.onPageFinished( view, url );
	}
}
