/*
 * Menu action that toggles the "NoOptimize" flag in the "htmlshow" preferences, relabels the menu
 * item to match the new state, and reloads the current page on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowOptimizeListener implements
    MenuItem.OnMenuItemClickListener {
  private ContentShowView view;

  public ContentShowOptimizeListener(ContentShowView view) {
    this.view = view;
  }

  public boolean onMenuItemClick(MenuItem item) {
    SharedPreferences sp = ContentShowView.getActivity(this.view)
        .getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

    SharedPreferences.Editor ed = sp.edit();
    int noOptimizeFlag = sp.getInt("NoOptimize", 0);
    // Flips 0 to 1 and 1 to 0; any other stored value, such as 3, becomes 0 because (3+1)%2 is 0.
    noOptimizeFlag = (noOptimizeFlag + 1) % 2;

    ed.putInt("NoOptimize", noOptimizeFlag);
    ed.commit();
    item.setTitle(noOptimizeFlag == 0 ? ContentShowView.getActivity(
        this.view).getString(R.string.optimizationmode_off)
        : ContentShowView.getActivity(this.view).getString(
            R.string.optimizationmode_on));

    ContentShowView.refreshPage(this.view, 1);
    // The shared loadTask object runs off the calling thread and is reused for each reload.
    new Thread(this.view.loadTask).start();
    return false;
  }
}
