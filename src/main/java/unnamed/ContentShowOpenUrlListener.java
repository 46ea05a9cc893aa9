/*
 * Menu action that opens the viewer's source URL in an external app through an ACTION_VIEW intent
 * started from the viewer's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowOpenUrlListener implements
    MenuItem.OnMenuItemClickListener {
  private ContentShowView view;

  public ContentShowOpenUrlListener(ContentShowView view) {
    this.view = view;
  }

  public boolean onMenuItemClick(MenuItem item) {
    // With no source URL the tap does nothing; returning false lets the menu system carry on with
    // its normal handling of the item.
    if (ContentShowView.getSourceUrl(this.view) != null) {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(ContentShowView.getSourceUrl(this.view)));
      ContentShowView.getActivity(this.view).startActivity(intent);
    }
    return false;
  }
}
