/*
 * Confirm-button handler for the module page's download prompt: opens the captured download URL in
 * an external app with an ACTION_VIEW intent, started from the module page's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dordaria.client1998107.view.ModulePageView;

final class ModulePageDownloadConfirmListener implements DialogInterface.OnClickListener {
  private ModulePageDownloadListener owner;
  private String url;

  ModulePageDownloadConfirmListener(ModulePageDownloadListener owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  public final void onClick(DialogInterface dialog, int which) {
    Intent viewIntent = new Intent("android.intent.action.VIEW");
    viewIntent.setData(Uri.parse(this.url));
    ModulePageView.getActivity(this.owner.modulePageView)
        .startActivity(viewIntent);
  }
}
