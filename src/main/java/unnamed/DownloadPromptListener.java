/*
 * Intercepts WebView download requests and shows a confirmation dialog instead of downloading at
 * once. The confirm button's listener gets this object and the download URL. The cancel button's
 * listener gets only this object.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.main;

public final class DownloadPromptListener implements DownloadListener {
	final main activity;

	public DownloadPromptListener(main mainPage) {
		this.activity = mainPage;
	}

	@Override
	public final void onDownloadStart(String downloadUrl, String userAgent,
			String contentDisposition, String mimeType, long contentLength) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure,
						new DownloadPromptConfirmListener(this, downloadUrl))
				.setNegativeButton(R.string.cancel,
						new DownloadPromptCancelListener(this)).show();
	}
}
