package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.view.CListView;

final class RetryClickListener4
    implements android.content.DialogInterface.OnClickListener
{

    RetryClickListener4(ErrorDialogTask3 errordialogtask2)
    {
        errordialogtask = errordialogtask2;
    }

    /**
     * Retry runs the view's refresh task on a new background thread, because the fetch blocks.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        (new Thread(CListView.getLoadTask(errordialogtask.parent.view))).start();
    }

    private ErrorDialogTask3 errordialogtask;
}
