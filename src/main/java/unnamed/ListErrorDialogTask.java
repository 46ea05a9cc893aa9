/*
 * Shows the failure of a RefreshTask: the task and its exception are kept, and run builds an alert
 * on the activity of the task's view. Retry goes to ListErrorRetryListener, which reads parent
 * back from this object, so parent must stay package-visible. Close goes to CloseClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListView;

/**
 * <p>错误信息Dialog显示处理类</p>
 */
final class ListErrorDialogTask implements Runnable
{

    ListErrorDialogTask(RefreshTask refreshtask,Exception e)
    {
        parent = refreshtask;
        error = e;
    }

    /**
     * Offers Retry or Close with the exception message. Any exception while building or showing
     * the dialog is swallowed, so no dialog appears.
     */
    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CListView.getActivity(parent.view))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new ListErrorRetryListener(this)).setNegativeButton(R.string.close, new CloseClickListener(this)).show();
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    final RefreshTask parent;
    private Exception error;
}
