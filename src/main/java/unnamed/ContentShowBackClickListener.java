/*
 * Handles the content viewer's back button: goes back one page while the page stack holds more
 * than one entry, otherwise finishes the host activity.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowBackClickListener implements View.OnClickListener {
  private ContentShowView view;

  public ContentShowBackClickListener(ContentShowView view) {
    this.view = view;

  }

  public final void onClick(View v) {
    if (ContentShowView.getPageStack(this.view).size() > 1)
      this.view.goBack();
    else
      ContentShowView.getActivity(this.view).finish();
  }
}
