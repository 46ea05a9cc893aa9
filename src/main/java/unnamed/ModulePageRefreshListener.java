/*
 * Action callback that asks the module page to update its display through updatePage whenever
 * onAction fires.
 */
package unnamed;

import com.dordaria.client1998107.view.ModulePageView;

public final class ModulePageRefreshListener implements ActionCallback {
  private ModulePageView modulePageView;

  public ModulePageRefreshListener(ModulePageView modulePageView) {
    this.modulePageView = modulePageView;
  }

  public final void onAction(){
    ModulePageView.updatePage(this.modulePageView);
  }
}
