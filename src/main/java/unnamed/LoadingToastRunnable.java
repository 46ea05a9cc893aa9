package unnamed;

import android.widget.Toast;

import com.dordaria.client1998107.R;

final class LoadingToastRunnable implements Runnable {

	private ContentWebViewClient owner;
	
	LoadingToastRunnable(ContentWebViewClient owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// Scrolls to the top before showing the loading toast while the page reloads.
		owner.view.getWebView().scrollTo(0, 0);//让webview滚动
		Toast.makeText(owner.view.getHostActivity(), owner.view.getHostActivity().getString(R.string.loadingstring3), Toast.LENGTH_LONG).show();
	}

}
