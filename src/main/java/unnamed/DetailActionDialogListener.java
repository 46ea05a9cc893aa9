package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dordaria.client1998107.view.WeiboDetailPageView;

// 微博操作对话框监听器
public final class DetailActionDialogListener implements DialogInterface.OnClickListener {
    private WeiboDetailPageView view;
    private ActionListData detailData;
    private Context context;
    private CharSequence[] items;

    public DetailActionDialogListener(WeiboDetailPageView view, ActionListData detailData, Context context, CharSequence[] items) {
        this.view = view;
        this.detailData = detailData;
        this.context = context;
        this.items = items;
    }

    // 调用分发函数以调用评论操作或加载更多
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 如果选项均为非查看更多项，那么打开操作菜单
        if (which < detailData.actions.size()) {
            // Indices below the item count dispatch that item. The index equal to the count loads
            // more, but only while noRetry is false. Example: with 3 items, 0 to 2
            // dispatch and 3 loads.
            ActionDispatcher.dispatch(context, (ActionItem) (detailData.actions.get(which)), null);
        }
        // 如果选中查看更多，那么加载更多评论
        else if (which == detailData.actions.size() && !detailData.noRetry)
            new Thread(WeiboDetailPageView.getLoadTask(view)).start();
        else {
            CharSequence[] options = this.items;
        }
    }
}
