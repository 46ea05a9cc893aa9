/*
 * Carries a fetched action list to the module page as a Runnable, and when run has the page show
 * it against the page's activity through showActionList.
 */
package unnamed;

import com.dordaria.client1998107.view.ModulePageView;

final class ModulePageResultRunnable implements Runnable {
  private ModulePageFetchTask owner;
  private ActionListData result;

  ModulePageResultRunnable(ModulePageFetchTask owner, ActionListData result) {
    this.owner = owner;
    this.result = result;
  }

  public final void run() {
    this.owner.modulePageView.showActionList(ModulePageView
        .getActivity(this.owner.modulePageView), this.result);
  }
}
