/*
 * Dialog button handler that reruns the list load by starting the CListFullView load task on a new
 * thread, keeping it off the thread that delivers the click.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListFullView;

final class RetryOnClickListener
    implements android.content.DialogInterface.OnClickListener
{

    RetryOnClickListener(FullListErrorDialogTask task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        (new Thread(CListFullView.getLoadTask(task.host.view))).start();
    }

    private FullListErrorDialogTask task;
}
