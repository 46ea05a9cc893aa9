/*
 * When clicked, closes the hosting activity's options menu and returns false, so this listener
 * does not report the click as consumed.
 */
package unnamed;

import android.view.MenuItem;

import com.dordaria.client1998107.view.ContentShowView;

/**
 * 关闭选项菜单 菜单项监听器
 */
public final class CloseOptionsMenuItemListener implements MenuItem.OnMenuItemClickListener {
    // 外部类引用
    private ContentShowView contentView;

    public CloseOptionsMenuItemListener(ContentShowView view) {
        contentView = view;
    }

    // 菜单项点击事件处理
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // 关闭菜单
        ContentShowView.getActivity(contentView).closeOptionsMenu();
        return false;
    }
}
