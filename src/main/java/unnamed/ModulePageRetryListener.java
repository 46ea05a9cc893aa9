/*
 * Retry button handler for the module page's error dialog: shows the progress dialog again, then
 * reruns the page's load task on a new thread so the load does not block the caller.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.ModulePageView;

final class ModulePageRetryListener implements DialogInterface.OnClickListener {
  private ModulePageErrorRunnable owner;

  ModulePageRetryListener(ModulePageErrorRunnable owner) {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which) {
    ModulePageView.getProgressDialog(this.owner.owner.modulePageView).show();
    new Thread(ModulePageView.getLoadTask(this.owner.owner.modulePageView))
        .start();
  }
}
