/*
 * Runnable that builds and shows an alert dialog from a prepared builder when run, so showing the
 * dialog can be posted for later execution.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowDialogRunnable implements Runnable {
  private AlertDialog.Builder builder;

  public ContentShowDialogRunnable(ContentShowView view,
      AlertDialog.Builder builder) {
    this.builder = builder;
  }

  public final void run() {
    this.builder.create().show();
  }
}
