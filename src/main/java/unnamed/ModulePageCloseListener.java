/*
 * Dialog button handler from the module page's load-error dialog that finishes the activity,
 * reaching the page through the error runnable and its fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.ModulePageView;

final class ModulePageCloseListener implements DialogInterface.OnClickListener {
  private ModulePageErrorRunnable owner;

  ModulePageCloseListener(ModulePageErrorRunnable owner) {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which) {
    ModulePageView.getActivity(this.owner.owner.modulePageView).finish();
  }
}
