/*
 * Shows an error dialog for a failed detail load, with the loader's exception as its message, on
 * whatever thread runs it. The Retry and Close listeners each receive this runnable and reach the
 * page view through owner.view.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.WeiboDetailPageView;

final class WeiboDetailErrorRunnable implements Runnable {
    /**
     * Package-visible so the button listeners can reach the loader and its view.
     */
    final WeiboHtmlLoader owner;

    private Exception error;

    WeiboDetailErrorRunnable(WeiboHtmlLoader owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    /**
     * Shows the exception message with Retry and Close buttons. getMessage may be null. Any
     * exception while showing the dialog is only printed.
     */
    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new WeiboDetailRetryListener(this)).setNegativeButton(R.string.close, new WeiboDetailCloseListener(this)).show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
