/*
 * Flips the ShowImg int in the htmlshow preferences between 0 and 1, then renames the item and
 * reloads the content through refreshPage and the view's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ContentShowView;

// 显示图片菜单项监听器
public final class ShowImageMenuItemListener implements MenuItem.OnMenuItemClickListener {
    // 外部类引用
    private ContentShowView contentView;

    public ShowImageMenuItemListener(ContentShowView view) {
        contentView = view;
    }

    // 菜单项点击事件处理
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // 获取配置项
        SharedPreferences preferences = ContentShowView.getActivity(contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // 显隐图片切换
        int mode = (preferences.getInt("ShowImg", 1) + 1) % 2;
        // Example: a missing key reads as 1, so (1 + 1) % 2 gives 0 and the title becomes
        // showpic_on; a stored 0 gives 1.
        editor.putInt("ShowImg", mode);
        // 保存设置
        editor.commit();

        // 更改菜单项文字
        item.setTitle(mode == 0
                ? ContentShowView.getActivity(contentView).getString(R.string.showpic_on)
                : ContentShowView.getActivity(contentView).getString(R.string.showpic_off));

        //更新UI
        ContentShowView.refreshPage(contentView, 1);
        new Thread(contentView.loadTask).start();

        return false;
    }
}
