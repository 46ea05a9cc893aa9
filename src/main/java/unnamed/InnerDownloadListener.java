/*
 * Intercepts downloads started in the inner web view and asks the user first: the confirm button
 * opens the URL in an external app through InnerDownloadConfirmListener, and the cancel button
 * goes to InnerDownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.InnerWebView;

public final class InnerDownloadListener implements DownloadListener {
  /**
   * Package-visible so the confirm listener can reach the web view's activity.
   */
  final InnerWebView webView;

  public InnerDownloadListener(InnerWebView webView) {
    this.webView = webView;
  }

  public final void onDownloadStart(String url, String userAgent,
      String contentDisposition, String mimetype, long contentLength) {
    new AlertDialog.Builder(InnerWebView.getActivity(this.webView))
        .setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
        .setMessage(R.string.warnstring3).setPositiveButton(
            R.string.ensure, new InnerDownloadConfirmListener(this, url))
        .setNegativeButton(R.string.cancel, new InnerDownloadCancelListener(this)).show();
  }
}
