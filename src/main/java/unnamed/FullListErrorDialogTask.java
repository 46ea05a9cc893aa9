/*
 * FullListLoadTask posts this Runnable after a fetch throws. It shows the exception message in an
 * alert. The retry and close buttons get listeners built around this task, and they reach the load
 * task through host.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.view.CListFullView;

/**
 * Shows the load error with retry and close choices. It builds a dialog, so it must run on the UI
 * thread.
 */
final class FullListErrorDialogTask
    implements Runnable
{

    FullListErrorDialogTask(FullListLoadTask loadTask, Exception exception)
    {
        host = loadTask;
        error = exception;
    }

    @Override
    public final void run()
    {
        // Any failure while building or showing the dialog is dropped, leaving neither a dialog
        // nor a retry.
        try {
            (new android.app.AlertDialog.Builder(CListFullView.getActivity(host.view))).setIcon(com.dordaria.client1998107.R.drawable.icon32x32).setTitle(com.dordaria.client1998107.R.string.prompt).setMessage(error.getMessage()).setPositiveButton(com.dordaria.client1998107.R.string.retry, new RetryOnClickListener(this)).setNegativeButton(com.dordaria.client1998107.R.string.close, new FinishOnClickListener(this)).show();
        } catch (Exception ex) { }
    }

    /**
     * Package visible so the retry and close listeners can reach the load task and its view.
     */
    final FullListLoadTask host;
    private Exception error;
}
