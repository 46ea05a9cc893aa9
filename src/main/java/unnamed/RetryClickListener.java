/*
 * Retry handler for the startup error dialog. It sets the activity's loading flag, then reruns the
 * activity's load runnable on a new thread, keeping network work off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.main;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable parent;

    RetryClickListener(ErrorDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppHelper.printDebug("loadContent Start 4");
        main.setLoading(this.parent.owner.activity, true);
        new Thread(main.getLoadRunnable(this.parent.owner.activity)).start();
    }
}
