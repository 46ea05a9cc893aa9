/*
 * Dialog button handler that closes the screen: a click on any button finishes the activity that
 * owns the list view reached through the task.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListView;

final class CloseClickListener
    implements android.content.DialogInterface.OnClickListener
{

    CloseClickListener(ListErrorDialogTask task)
    {
        this.task = task;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        CListView.getActivity(task.parent.view).finish();
    }

    private  ListErrorDialogTask task;
}
