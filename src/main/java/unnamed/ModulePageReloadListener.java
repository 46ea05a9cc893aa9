/*
 * Back callback that, on each onBack, reloads the module page through reloadPage, behaving the
 * same as ModulePageLoadListener.
 */
package unnamed;

import com.dordaria.client1998107.view.ModulePageView;

public final class ModulePageReloadListener implements BackListener {
  private ModulePageView modulePageView;

  public ModulePageReloadListener(ModulePageView modulePageView) {
    this.modulePageView = modulePageView;

  }

  public final void onBack() {
    ModulePageView.reloadPage(this.modulePageView);
  }
}
