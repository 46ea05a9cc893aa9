/*
 * Merges a newly loaded page into one of two detail-page lists, then dismisses the progress
 * dialog. The current tab picks the list: 1 updates the forward adapter, 2 updates the comment
 * adapter, and any other value updates neither. For the chosen list it removes the last entry,
 * appends the loaded items, adds a see-more entry back and stores the next page number when a next
 * page exists, then notifies the adapter. All data is read from the load result on the
 * WeiboDetailPageView reached through the holder.
 */
package unnamed;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.WeiboDetailPageView;

import java.util.ArrayList;

// 更新页面线程
final class DetailListUpdateRunnable implements Runnable {
    private WeiboListLoader holder;

    DetailListUpdateRunnable(WeiboListLoader holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (WeiboDetailPageView.getCurrentTab((holder.view))) {
            // 更新上方列表
            case 1: {
                // 如果当前有加载到新项，那么将该项插入当前listAdapter列表中，否则忽略
                if (WeiboDetailPageView.getLoadResult(holder.view).data.page.items.size() > 0) {
                    // The last entry is removed as the see-more item; on an empty adapter the
                    // index is -1 and the exception goes to the catch below.
                    try {
                        // 移除最后的查看更多项
                        WeiboDetailPageView.getForwardAdapter(holder.view).items.remove(WeiboDetailPageView.getForwardAdapter(holder.view).getCount() - 1);
                        // Loaded items are appended in their loaded order after the existing
                        // entries.
                        for (DetailListItem item : (ArrayList<DetailListItem>) WeiboDetailPageView.getLoadResult(holder.view).data.page.items)
                            WeiboDetailPageView.getForwardAdapter(holder.view).items.add(item);
                        // 如果还有下页，添加查看更多项
                        if (WeiboDetailPageView.getLoadResult(holder.view).data.page.nextPage != null) {
                            // Example: a result page number of 2 sets the top page to 3; with no
                            // next page, neither a see-more entry nor a page number is set.
                            WeiboDetailPageView.getForwardAdapter(holder.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(holder.view).getString(R.string.seemore)));
                            // 设置当前已经加载的页数
                            WeiboDetailPageView.setTopPage((holder.view), WeiboDetailPageView.getLoadResult(holder.view).pageInfo.pageNumber + 1);
                        }
                        // 更新该列表
                        WeiboDetailPageView.getForwardAdapter(holder.view).notifyDataSetChanged();
                    } catch (Exception ex) {
                        // Exceptions are printed and swallowed, so control still reaches the
                        // dialog dismissal after the switch.
                        ex.printStackTrace();
                    }
                }
                break;
            }
            // 更新下方列表
            case 2: {
                // 如果当前有加载到新项，那么将该项插入当前listAdapter列表中，否则忽略
                if (WeiboDetailPageView.getLoadResult(holder.view).data.page.items.size() > 0) {
                    try {
                        // 移除最后的查看更多项
                        WeiboDetailPageView.getCommentAdapter(holder.view).items.remove(WeiboDetailPageView.getCommentAdapter(holder.view).getCount() - 1);
                        for (DetailListItem item : (ArrayList<DetailListItem>) WeiboDetailPageView.getLoadResult(holder.view).data.page.items)
                            WeiboDetailPageView.getCommentAdapter(holder.view).items.add(item);
                        // 如果还有下页，添加查看更多项
                        if (WeiboDetailPageView.getLoadResult(holder.view).data.page.nextPage != null) {
                            // Same page bookkeeping as the top list, but stored as the bottom
                            // page.
                            WeiboDetailPageView.getCommentAdapter(holder.view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(holder.view).getString(R.string.seemore)));
                            // 设置当前已经加载的页数
                            WeiboDetailPageView.setBottomPage((holder.view), WeiboDetailPageView.getLoadResult(holder.view).pageInfo.pageNumber + 1);
                        }
                        // 更新该列表
                        WeiboDetailPageView.getCommentAdapter(holder.view).notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
        }
        // 关闭加载对话框
        WeiboDetailPageView.getProgressDialog(holder.view).dismiss();
    }
}
