/*
 * When run, shows the action dialog for the stored ActionListData on the holder's
 * WeiboDetailPageView, passing that view's activity.
 */
package unnamed;

import com.dordaria.client1998107.view.WeiboDetailPageView;

// 加载详情数据
final class DetailPageLoadRunnable implements Runnable {
    private WeiboListLoader holder;
    private ActionListData detailData;

    DetailPageLoadRunnable(WeiboListLoader holder, ActionListData detailData) {
        this.holder = holder;
        this.detailData = detailData;
    }

    @Override
    public final void run() {
        holder.view.showActionDialog(WeiboDetailPageView.getActivity(holder.view), detailData);
    }
}
