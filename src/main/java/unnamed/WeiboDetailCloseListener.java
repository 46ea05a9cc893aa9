/*
 * Close button of the post page's error dialog; it reaches the page view through the error
 * runnable's owner and then that owner's view.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.WeiboDetailPageView;

final class WeiboDetailCloseListener implements DialogInterface.OnClickListener {
    private WeiboDetailErrorRunnable owner;

    WeiboDetailCloseListener(WeiboDetailErrorRunnable owner) {
        this.owner = owner;
    }

    /**
     * Close finishes the whole host activity, not just the dialog.
     */
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.owner.owner.view).finish();
    }
}
