/*
 * Fetches the next list page for the detail view's current tab. Tab 1 passes the top page and tab
 * 2 passes the bottom page, both along with the view's more-items data, and the result is stored
 * on the view. A failed status posts DetailPageLoadRunnable with that status and closes the
 * progress dialog. Success posts DetailListUpdateRunnable. An exception only closes the dialog.
 */
package unnamed;

import com.dordaria.client1998107.view.WeiboDetailPageView;

public final class WeiboListLoader implements Runnable {

    final WeiboDetailPageView view;

    public WeiboListLoader(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            // Any tab value other than 1 or 2 fetches nothing, so the status check below reads
            // whatever result the view held before.
            switch (WeiboDetailPageView.getCurrentTab(this.view)) {

                case 1:

                    WeiboDetailPageView.setLoadResult(this.view, AppHelper.fetchListSimple(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getMoreItems(this.view), WeiboDetailPageView.getTopPage(this.view), false));

                    break;

                case 2:

                    WeiboDetailPageView.setLoadResult(this.view, AppHelper.fetchListSimple(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getMoreItems(this.view), WeiboDetailPageView.getBottomPage(this.view), false));

                    break;
            }

            if (!WeiboDetailPageView.getLoadResult(this.view).status.success) {

                ActionListData retData = WeiboDetailPageView.getLoadResult(this.view).status;

                WeiboDetailPageView.getUiHandler(this.view).post(new DetailPageLoadRunnable(this, retData));

                WeiboDetailPageView.getProgressDialog(this.view).dismiss();
            } else {

                WeiboDetailPageView.getUiHandler(this.view).post(new DetailListUpdateRunnable(this));
            }

        } catch (Exception e) {

            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(this.view).dismiss();
        }
    }

}
