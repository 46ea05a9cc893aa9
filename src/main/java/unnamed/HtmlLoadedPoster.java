/*
 * Posted to the detail view's UI handler when an HTML load fails, this opens the view's action
 * dialog with the returned status data.
 */
package unnamed;

import com.dordaria.client1998107.view.WeiboDetailPageView;

final class HtmlLoadedPoster implements Runnable {
    private WeiboHtmlLoader task;

    private ActionListData data;

    HtmlLoadedPoster(WeiboHtmlLoader task, ActionListData data) {
        this.task = task;
        this.data = data;
    }

    public final void run() {
        this.task.view.showActionDialog(WeiboDetailPageView.getActivity(this.task.view), this.data);
    }
}
