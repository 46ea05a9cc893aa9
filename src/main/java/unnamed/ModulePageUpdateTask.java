/*
 * Renders the loaded module page in one of two ways. Pages with HTML go to the web view, loaded
 * with the API base URL; otherwise the native content layout is shown, styled with the page's
 * background color and image, and filled through the content adapter. Either way it ends by
 * calling updatePage.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.ModulePageView;

public final class ModulePageUpdateTask implements Runnable {
  private ModulePageView modulePageView;

  public ModulePageUpdateTask(ModulePageView modulePageView) {
    this.modulePageView = modulePageView;


  }

  public final void run() {
    // The html field is dereferenced directly, so the page data must carry a non-null string; an
    // empty string selects the native layout.
    if (!ModulePageView.getPageData(this.modulePageView).html.equals("")) {
      ModulePageView.getContentLayout(this.modulePageView).setVisibility(View.GONE);
      ModulePageView.getWebView(this.modulePageView).setVisibility(View.VISIBLE);
      ModulePageView.getWebView(this.modulePageView)
          .loadDataWithBaseURL(
              ApiParams.resolveApiUrl(
                  ModulePageView.getActivity(this.modulePageView), ""),
              ModulePageView.getPageData(this.modulePageView).html,
              "text/html", "utf-8", "");
    } else {
      ModulePageView.getWebView(this.modulePageView).setVisibility(View.GONE);
      ModulePageView.getContentLayout(this.modulePageView).setVisibility(View.VISIBLE);

      // A color of 0 counts as unset, so the layout keeps its current background.
      if (ModulePageView.getPageData(this.modulePageView).backgroundColor != 0) {
        ModulePageView.getContentLayout(this.modulePageView).setBackgroundColor(
            ModulePageView.getPageData(this.modulePageView).backgroundColor);
      }
      if (ModulePageView.getPageData(this.modulePageView).backgroundImageUrl != null
          && !ModulePageView.getPageData(this.modulePageView).backgroundImageUrl.equals("")) {
        new BackgroundLoadTask(ModulePageView.getActivity(this.modulePageView),
            ModulePageView.getContentLayout(this.modulePageView),
            ModulePageView.getPageData(this.modulePageView).backgroundImageUrl).start(
                new Object[0]);
      }
      ModulePageView.getContentAdapter(this.modulePageView).addModulePage(
          ModulePageView.getPageData(this.modulePageView));
      // In the HTML branch the loading flag is cleared later, by
      // ModulePageWebViewClient.onPageFinished.
      ModulePageView.setLoading(this.modulePageView, false);
    }
    ModulePageView.updatePage(this.modulePageView);
  }
}
