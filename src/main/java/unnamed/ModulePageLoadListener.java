/*
 * Back callback that makes the module page reload itself through reloadPage whenever onBack fires.
 */
package unnamed;

import com.dordaria.client1998107.view.ModulePageView;

public final class ModulePageLoadListener implements BackListener {
  private ModulePageView modulePageView;

  public ModulePageLoadListener(ModulePageView modulePageView) {
    this.modulePageView = modulePageView;

  }

  public final void onBack() {
    ModulePageView.reloadPage(this.modulePageView);
  }
}
