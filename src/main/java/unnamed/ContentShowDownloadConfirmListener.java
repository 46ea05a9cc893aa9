/*
 * Positive button of the content page's download prompt. It keeps the owning download listener and
 * the URL, and on a click starts an ACTION_VIEW intent for that URL from the owner's view's
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dordaria.client1998107.view.ContentShowView;

final class ContentShowDownloadConfirmListener implements DialogInterface.OnClickListener {
	
	private ContentShowDownloadListener owner;
	private String url;
	
	ContentShowDownloadConfirmListener(ContentShowDownloadListener listener, String url) {
		owner = listener;
		this.url = url;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The URL is passed to whichever app handles ACTION_VIEW.
		Intent intent = new Intent(Intent.ACTION_VIEW);  
		intent.setData(Uri.parse(url));  
		ContentShowView.getActivity(owner.view).startActivity(intent);
	}

}
