/*
 * Posted after a link starts reloading the content: it scrolls the web view back to the top and
 * shows a long loading toast, reaching both through the owning client's view.
 */
package unnamed;

import android.widget.Toast;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ContentShowView;

final class LoadingToastRunnable implements Runnable {

	private ContentWebViewClient owner;
	
	LoadingToastRunnable(ContentWebViewClient owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		ContentShowView.getWebView(owner.view).scrollTo(0, 0);//让webview滚动
		Toast.makeText(ContentShowView.getActivity(owner.view), ContentShowView.getActivity(owner.view).getString(R.string.loadingstring3), Toast.LENGTH_LONG).show();
	}

}
