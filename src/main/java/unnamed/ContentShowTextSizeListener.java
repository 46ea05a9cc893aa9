/*
 * Menu action that opens a single-choice dialog of three text sizes, preselecting the one stored
 * under "txtSize", and hands the shown dialog to the view through setTextSizeDialog. The choice
 * itself is applied by ContentShowTextSizeChoiceListener, which reaches the view through this
 * object's package-visible view field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowTextSizeListener implements
    MenuItem.OnMenuItemClickListener {
  final ContentShowView view;

  public ContentShowTextSizeListener(ContentShowView view) {
    this.view = view;
  }

  public final boolean onMenuItemClick(MenuItem item) {
    SharedPreferences sp = ContentShowView.getActivity(this.view)
      .getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    // With no stored size the small style is assumed, so a first use preselects index 0.
    int nSize = sp.getInt("txtSize",
      android.R.style.TextAppearance_Small);
    int defaultItem = 0;
    if (nSize == android.R.style.TextAppearance_Small)
      defaultItem = 0;
    else if (nSize == android.R.style.TextAppearance_Medium)
      defaultItem = 1;
    else
      defaultItem = 2;
    ContentShowView.setTextSizeDialog(
      this.view,
      new AlertDialog.Builder(ContentShowView.getActivity(this.view))
        .setIcon(R.drawable.icon32x32)
        .setTitle(R.string.seltextsize)
        .setSingleChoiceItems(
          new CharSequence[] {
            ContentShowView.getActivity(this.view).getString(
              R.string.small),
            ContentShowView.getActivity(this.view).getString(
              R.string.middle),
            ContentShowView.getActivity(this.view).getString(
              R.string.big) }, defaultItem,
          new ContentShowTextSizeChoiceListener(this)).show());

    return false;
  }
}
