/*
 * Applies a choice from the text-size dialog: maps the tapped index to an Android text appearance
 * style, saves it as "txtSize" in the "htmlshow" preferences, then reloads the cached HTML into
 * the web view and refreshes the content.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.dordaria.client1998107.view.ContentShowView;

final class ContentShowTextSizeChoiceListener implements
    DialogInterface.OnClickListener {
  private ContentShowTextSizeListener owner;

  ContentShowTextSizeChoiceListener(ContentShowTextSizeListener owner) {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which) {
    int nNewSize;
    // Index 0 is small and 1 is medium; any other index, including 2, falls to large, matching the
    // index order ContentShowTextSizeListener uses for its preselection.
    switch (which) {
    case 0:
      nNewSize = android.R.style.TextAppearance_Small;
      break;
    case 1:
      nNewSize = android.R.style.TextAppearance_Medium;
      break;
    default:
      nNewSize = android.R.style.TextAppearance_Large;
    }
    SharedPreferences sp = ContentShowView.getActivity(this.owner.view)
        .getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

    SharedPreferences.Editor ed = sp.edit();
    ed.putInt("txtSize", nNewSize);
    ed.commit();
    ContentShowView.getWebView(this.owner.view).getSettings()
        .setBlockNetworkImage(true);
    ContentShowView.getWebView(this.owner.view).loadDataWithBaseURL(
        "",
        ContentShowView.getHtml(this.owner.view), "text/html", "utf-8", "");
    this.owner.view.refreshContent();
  }
}
