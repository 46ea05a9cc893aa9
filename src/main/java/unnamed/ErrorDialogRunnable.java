/*
 * Shows a startup error dialog with the exception's message. Retry reruns content loading through
 * RetryClickListener, and close goes through CloseAppClickListener. Both listeners reach the
 * activity via owner.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;

final class ErrorDialogRunnable implements Runnable {
    /**
     * Package-visible so RetryClickListener can reach owner.activity.
     */
    final StartupMonitor owner;
    private Exception exception;

    ErrorDialogRunnable(StartupMonitor owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();
    }
}
