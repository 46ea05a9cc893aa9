/*
 * Handles the error dialog's Retry button, reaching the page view through the error runnable and
 * then its loader.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.WeiboDetailPageView;

final class WeiboDetailRetryListener implements DialogInterface.OnClickListener {
    private WeiboDetailErrorRunnable owner;

    WeiboDetailRetryListener(WeiboDetailErrorRunnable owner) {
        this.owner = owner;
    }

    /**
     * Retry runs the view's load task on a new thread and shows the progress dialog again for the
     * loader to dismiss.
     */
    public final void onClick(DialogInterface dialog, int which) {
        // The load task runs off the UI thread, so onClick returns at once and the progress dialog
        // shows while loading goes on.
        new Thread(WeiboDetailPageView.getLoadTask(this.owner.owner.view)).start();
        WeiboDetailPageView.getProgressDialog(this.owner.owner.view).show();
    }
}
