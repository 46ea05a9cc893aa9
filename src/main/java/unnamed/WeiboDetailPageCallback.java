/*
 * Back listener that passes a back press to WeiboDetailPageView.handleBack, together with the view
 * and its activity.
 */
package unnamed;

import com.dordaria.client1998107.view.WeiboDetailPageView;

public final class WeiboDetailPageCallback implements BackListener {
    private WeiboDetailPageView view;

    public WeiboDetailPageCallback(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void onBack() {
        WeiboDetailPageView.handleBack(this.view, WeiboDetailPageView.getActivity(this.view));
    }
}
