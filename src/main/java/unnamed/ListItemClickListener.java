/*
 * Handles a choice in a dialog that lists a data set's actions, followed by an optional retry
 * entry. Choosing an action dispatches it, and choosing retry reruns the list's load task on a new
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListView;

public final class ListItemClickListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * The label array is kept, but onClick chooses by index alone.
     */
    public ListItemClickListener(CListView clistview, ActionListData actionlistdata, Context context, CharSequence acharsequence[])
    {
        view = clistview;
        item = actionlistdata;
        this.context = context;
        sequences = acharsequence;
    }

    /**
     * Index layout: 0 to size-1 are actions, and index size is refresh unless noRetry. With
     * 3 actions, i = 3 refreshes. Higher indexes do nothing.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(i < item.actions.size())
        {
            // The action is dispatched with the dialog listener's stored context and a null third
            // argument.
            ActionDispatcher.dispatch(context, (ActionItem)item.actions.get(i), null);
        } else
        if(i == item.actions.size() && item.noRetry == false)
        {
            (new Thread(CListView.getLoadTask(view))).start();
        } else
        {
            // When noRetry is true the index equal to the action count also lands here, and
            // nothing is run.
            CharSequence acharsequence[] = sequences;
        }
    }

    private  Context  context;
    private CListView view;
    private  ActionListData item;
    private CharSequence sequences[];
}
