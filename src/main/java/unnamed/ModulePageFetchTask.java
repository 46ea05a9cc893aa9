/*
 * run guards itself with the view's loading flag, fetches the page through AppHelper.fetchDynaPage
 * with the view's activity, module id and params, and stores the result on the view. It then
 * either posts the page update or posts the failed status to the view's handler.
 */
package unnamed;

import com.dordaria.client1998107.view.ModulePageView;

/**
 * Background fetch of a module page. Results and errors are posted to the page's handlers.
 */
public final class ModulePageFetchTask implements Runnable {
  final ModulePageView modulePageView;

  public ModulePageFetchTask(ModulePageView modulePageView) {
    this.modulePageView = modulePageView;
  }

  public final void run() {
    try {
      // If a load is already in progress, this run does nothing.
      if (!ModulePageView.isLoading(this.modulePageView)) {
        // The flag is set before the fetch, so a second run that reaches the check after this line
        // returns without fetching.
        ModulePageView.setLoading(this.modulePageView, true);
        // The result is stored on the view before it is checked, so it replaces the old page data
        // even when the fetch reports failure.
        ModulePageView.setPageData(
            this.modulePageView,
            AppHelper.fetchDynaPage(ModulePageView
                .getActivity(this.modulePageView), ModulePageView
                .getModuleId(this.modulePageView), ModulePageView
                .getModuleParams(this.modulePageView)));
        // On failure the action list is shown instead of the page; showing it ends the load.
        if (!ModulePageView.getPageData(this.modulePageView).status.success) {
          ActionListData actionListData = ModulePageView
              .getPageData(this.modulePageView).status;
          ModulePageView.getHandler(this.modulePageView).post(
              new ModulePageResultRunnable(this,
                  actionListData));
        } else {
          ModulePageView.postPageUpdate(this.modulePageView);
          ModulePageView.getProgressDialog(this.modulePageView).dismiss();
        }
      }
    } catch (Exception e) {
      // Any exception clears the loading flag so a retry can run, closes the progress dialog and
      // shows the error through the dialog handler.
      e.printStackTrace();
      ModulePageView.setLoading(this.modulePageView, false);
      // The progress dialog is dismissed on both the success path and the exception path.
      ModulePageView.getProgressDialog(this.modulePageView).dismiss();
      ModulePageView.getDialogHandler(this.modulePageView).post(
          new ModulePageErrorRunnable(this, e));
    }
  }
}
