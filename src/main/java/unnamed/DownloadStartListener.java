/*
 * Intercepts downloads requested by the HTML-mode web view and asks the user to confirm first.
 * Only the URL is passed on, to DownloadConfirmListener; the user agent, MIME type and length are
 * ignored. Cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dordaria.client1998107.HtmlModeActivity;
import com.dordaria.client1998107.R;

public final class DownloadStartListener implements DownloadListener {
	final HtmlModeActivity activity;
	public DownloadStartListener( HtmlModeActivity b ) {
		activity = b;
	}
	@Override
	public final void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength ) {
		final DownloadStartListener parent = this;
		new AlertDialog.Builder( parent.activity )
			.setIcon( R.drawable.icon32x32 )
			.setTitle( R.string.prompt )
			.setMessage( R.string.warnstring3 )
			.setPositiveButton( R.string.ensure, new DownloadConfirmListener( this, url ) )
			.setNegativeButton( R.string.cancel, new DownloadCancelListener( this ) )
			.show();
	}
}
