/*
 * Dialog button handler that finishes the content viewer's activity whichever button index it
 * receives, reaching the view through the error task's task field.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.ContentShowView;

final class ContentShowCloseListener implements DialogInterface.OnClickListener {
  private ContentShowErrorDialogTask owner;

  ContentShowCloseListener(ContentShowErrorDialogTask owner) {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which) {
    ContentShowView.getActivity(this.owner.task.view).finish();
  }
}
