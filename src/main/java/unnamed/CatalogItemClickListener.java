package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListFullView;

public final class CatalogItemClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public CatalogItemClickListener(CListFullView clistfullview, ActionListData actionlistdata, CharSequence acharsequence[])
    {
        view = clistfullview;
        data = actionlistdata;
        items = acharsequence;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Indices below the action count dispatch that action. The next index loads more only
        // unless noRetry is set. Any other index does nothing.
        if(i < data.actions.size())
            ActionDispatcher.dispatch(CListFullView.getActivity(view), (ActionItem)data.actions.get(i), null);
        else
        if(i == data.actions.size() && !data.noRetry)
            (new Thread(CListFullView.getLoadTask(view))).start();
        else
        {
            CharSequence sequences[] = items;
        }
    }

    private ActionListData data;
    private CharSequence items[];
    private CListFullView view;
}
