/*
 * Loads the detail page HTML for the view's item in a Runnable, guarded by the view's loading
 * flag. The fetched result is stored on the view. On success the HTML is shown and the progress
 * dialog is closed. On failure, HtmlLoadedPoster is posted to the UI handler with the status. An
 * exception clears the flag, closes the dialog and posts WeiboDetailErrorRunnable.
 */
package unnamed;

import com.dordaria.client1998107.view.WeiboDetailPageView;

public final class WeiboHtmlLoader implements Runnable {

    final WeiboDetailPageView view;

    public WeiboHtmlLoader(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        // A run that starts while the flag is set does nothing; the flag is set before the fetch
        // begins.
        if (WeiboDetailPageView.isLoading(this.view)) return;

        WeiboDetailPageView.setLoading(this.view, true);

        AppHelper.logDebug("ZhuiDebug", "StartLoadingHtml");

        try {

            // The result is stored on the view before it is checked, so other code such as the
            // refresh callback reads the same object through getContentResult.
            WeiboDetailPageView.setContentResult(this.view, AppHelper.fetchContentShowDefault(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getItem(this.view).zid, WeiboDetailPageView.getItem(this.view).actionId, "", WeiboDetailPageView.getItem(this.view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getItem(this.view), true));

            AppHelper.logDebug("ZhuiDebug", "EndLoadingHtml");

            if (!WeiboDetailPageView.getContentResult(this.view).status.success) {

                ActionListData retData = WeiboDetailPageView.getContentResult(this.view).status;

                WeiboDetailPageView.getUiHandler(this.view).post(new HtmlLoadedPoster(this, retData));

            } else {

                WeiboDetailPageView.showContent(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getContentResult(this.view).detail.html);

                WeiboDetailPageView.setLoading(this.view, false);

                WeiboDetailPageView.getProgressDialog(this.view).dismiss();
            }
        } catch (Exception e) {

            e.printStackTrace();

            WeiboDetailPageView.setLoading(this.view, false);

            WeiboDetailPageView.getProgressDialog(this.view).dismiss();

            WeiboDetailPageView.getUiHandler(this.view).post(new WeiboDetailErrorRunnable(this,e));
        }
    }
}
