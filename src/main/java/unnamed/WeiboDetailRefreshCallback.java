/*
 * Action callback that asks the activity to show the content result the view already holds,
 * without fetching again.
 */
package unnamed;

import com.dordaria.client1998107.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements ActionCallback {
    private WeiboDetailPageView view;

    public WeiboDetailRefreshCallback(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void onAction() {
        WeiboDetailPageView.getActivity(this.view).showHtmlInfo(WeiboDetailPageView.getContentResult(this.view));
    }
}
