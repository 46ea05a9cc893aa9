/*
 * Click listener that opens the share screen for a content page. It keeps the view, the page's
 * action item and its ContentData. On a click it builds an explicit intent to ShareActivity from
 * the view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ShareActivity;
import com.dordaria.client1998107.view.ContentShowView;

/**
 * 分享按钮监听器
 */
public final class ContentShareClickListener implements View.OnClickListener {
    //View对象引用
    private ContentShowView contentView;
    //操作
    private ActionItem actionItem;
    //分享数据
    private ContentData shareInfo;

    public ContentShareClickListener(ContentShowView view, ActionItem item, ContentData data) {
        contentView = view;
        actionItem = item;
        shareInfo = data;
    }

    @Override
    public final void onClick(View v) {

        // Only the action item and the share data's title are passed to the share screen; other
        // fields of the share data are not sent.
        Intent intent = new Intent(ContentShowView.getActivity(contentView), ShareActivity.class);
        intent.putExtra("ActionItem", actionItem);
        // shareInfo must be non-null by click time, since its title is read here.
        intent.putExtra("Title", shareInfo.title);
        ContentShowView.getActivity(contentView).startActivity(intent);
    }
}
