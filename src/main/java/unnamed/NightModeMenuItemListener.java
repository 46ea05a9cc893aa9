/*
 * Toggles the NightMode boolean in the htmlshow preferences, which defaults to false, then renames
 * the item and reloads the content. After switching to night mode, the item offers day mode, and
 * the reverse. The page is refreshed with 1, and then the view's load task starts on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ContentShowView;

// 夜间模式菜单项监听器
public final class NightModeMenuItemListener implements MenuItem.OnMenuItemClickListener {
    // 外部类引用
    private ContentShowView contentView;

    public NightModeMenuItemListener(ContentShowView view) {
        contentView = view;
    }

    // 菜单项点击事件处理
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // 获取配置项
        SharedPreferences preferences = ContentShowView.getActivity(contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // 日夜间模式切换
        boolean mode = preferences.getBoolean("NightMode", false);
        // commit writes the change at once on the calling thread, before the refresh and the load
        // below.
        editor.putBoolean("NightMode", !mode);
        // 保存设置
        editor.commit();

        // 更改菜单项文字
        item.setTitle(!mode
                ? ContentShowView.getActivity(contentView).getString(R.string.daymode)
                : ContentShowView.getActivity(contentView).getString(R.string.nightmode));

        //更新UI
        ContentShowView.refreshPage(contentView, 1);
        new Thread(contentView.loadTask).start();

        return false;
    }
}
