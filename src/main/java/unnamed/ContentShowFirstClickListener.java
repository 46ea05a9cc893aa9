/*
 * Passes every click on its button to showFirstPage on the ContentShowView given to the
 * constructor, and keeps no other state.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.ContentShowView;

/**
 * 帖子浏览页面按钮监听器
 */
public final class ContentShowFirstClickListener implements View.OnClickListener {
    // View对象
    private ContentShowView contentView;

    public ContentShowFirstClickListener(ContentShowView view) {
        contentView = view;
    }

    // 按钮点击事件处理
    @Override
    public final void onClick(View v) {
        contentView.showFirstPage();
    }
}
