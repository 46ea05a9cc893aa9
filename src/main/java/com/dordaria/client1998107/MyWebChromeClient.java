/*
 * Bridges the WebView's multi-file chooser to the single-Uri openFileChooser forms. The three
 * forms here do nothing, so this base class never answers the callback on its own; subclasses
 * override them to deliver a choice.
 */
package com.dordaria.client1998107;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Base of the app's chrome clients: the WebView asks for a file through onShowFileChooser, which
 * is handed to the openFileChooser forms the subclasses implement (one Uri back, as they deliver).
 */
public class MyWebChromeClient extends WebChromeClient {
	protected final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		String[] types = fileChooserParams.getAcceptTypes();
		// Only the first accept type is passed, or "" when none is given; enabled capture is
		// passed as "*", otherwise "".
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				// A null Uri is passed on as null, not as an empty array; a single Uri becomes a
				// one-element array.
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, types.length > 0 ? types[0] : "", fileChooserParams.isCaptureEnabled() ? "*" : "");
		// Returning true tells the WebView this client will answer filePathCallback, so it expects
		// that callback to be called once.
		return true;
	}
}
