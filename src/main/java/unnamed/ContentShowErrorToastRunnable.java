/*
 * Runnable that shows a long toast with a content page's load error. It looks up the activity
 * through the owning ContentWebViewClient's view each time it runs, so it keeps only the client
 * and the message.
 */
package unnamed;

import android.widget.Toast;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ContentShowView;

final class ContentShowErrorToastRunnable implements Runnable {

	private ContentWebViewClient owner;
	private String message;
	
	ContentShowErrorToastRunnable(ContentWebViewClient owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		// Shows the localized error string followed by the WebView's error description.
		Toast.makeText(ContentShowView.getActivity(owner.view), ContentShowView.getActivity(owner.view).getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
	}

}
