package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListView;

final class CloseClickListener
    implements android.content.DialogInterface.OnClickListener
{

    CloseClickListener(ErrorDialogTask3 errordialogtask2)
    {
        errordialogtask = errordialogtask2;
    }

    /**
     * Close finishes the whole hosting activity, not just the dialog.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        CListView.getActivity(errordialogtask.parent.view).finish();
    }

    private  ErrorDialogTask3 errordialogtask;
}
