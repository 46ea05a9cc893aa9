/*
 * Dialog button handler that finishes the activity behind the full list, reached through
 * task.host.view. The pressed button and its index are not checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListFullView;

final class FinishOnClickListener
    implements android.content.DialogInterface.OnClickListener
{

    FinishOnClickListener(FullListErrorDialogTask task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        CListFullView.getActivity(task.host.view).finish();
    }

    private FullListErrorDialogTask task;
}
