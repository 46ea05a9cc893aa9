/*
 * Retry button of ListErrorDialogTask's alert. It reaches the CListView through the task's parent
 * RefreshTask, and each press starts one more thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListView;

final class ListErrorRetryListener
    implements android.content.DialogInterface.OnClickListener
{

    ListErrorRetryListener(ListErrorDialogTask task)
    {
        this.task = task;
    }

    /**
     * Retry runs the view's refresh task on a new background thread, because the fetch blocks.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        (new Thread(CListView.getLoadTask(task.parent.view))).start();
    }

    private ListErrorDialogTask task;
}
