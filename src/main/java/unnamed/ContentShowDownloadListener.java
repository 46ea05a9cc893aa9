/*
 * DownloadListener for the content page's WebView that turns each download into a confirm dialog
 * on the view's activity. Each dialog button gets its own listener. The confirm listener receives
 * this object and the URL, and reaches the activity through the view field.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowDownloadListener implements DownloadListener {

	/**
	 * Package-visible so ContentShowDownloadConfirmListener can reach the view through its owner.
	 */
	final ContentShowView view;
	
	public ContentShowDownloadListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype,long contentLength) {
		// Downloads never start directly: the user confirms first, and only the URL goes to the
		// confirm listener.
		new AlertDialog.Builder(ContentShowView.getActivity(view))  
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)  
		.setMessage(ContentShowView.getActivity(view).getString(R.string.warnstring3))
		.setPositiveButton(R.string.ensure, new ContentShowDownloadConfirmListener(this,url))
		.setNegativeButton(R.string.cancel, new ContentShowDownloadCancelListener(this))
		.show();
	}

}
