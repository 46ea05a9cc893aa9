/*
 * Intercepts downloads started in the module page's web view and shows a confirmation dialog;
 * confirming opens the URL externally through ModulePageDownloadConfirmListener, cancelling goes
 * to ModulePageDownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
  /**
   * Package-visible so the confirm listener can reach the module page's activity.
   */
  final ModulePageView modulePageView;

  public ModulePageDownloadListener(ModulePageView modulePageView) {
    this.modulePageView = modulePageView;
  }

  public final void onDownloadStart(String url, String userAgent,
      String contentDisposition, String mimetype, long contentLength) {
    new AlertDialog.Builder(ModulePageView.getActivity(this.modulePageView))
        .setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
        .setMessage(R.string.warnstring3).setPositiveButton(
            R.string.ensure, new ModulePageDownloadConfirmListener(
                this, url)).setNegativeButton(R.string.cancel,
            new ModulePageDownloadCancelListener(this)).show();
  }
}
