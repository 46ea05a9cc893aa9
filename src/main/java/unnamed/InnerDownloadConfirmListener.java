/*
 * Confirm-button handler for the inner web view's download prompt: hands the captured download URL
 * to an external app with an ACTION_VIEW intent started from the web view's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dordaria.client1998107.view.InnerWebView;

final class InnerDownloadConfirmListener implements DialogInterface.OnClickListener {

	private InnerDownloadListener owner;
	private String url;

	InnerDownloadConfirmListener(InnerDownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent viewIntent = new Intent("android.intent.action.VIEW");
		viewIntent.setData(Uri.parse(this.url));
		InnerWebView.getActivity(this.owner.webView).startActivity(viewIntent);
	}

}
