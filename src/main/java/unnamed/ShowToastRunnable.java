/*
 * Posted by SelectionChangeListener when a catalog request reports failure; shows the server's
 * status message as a long toast in the ActionView's activity.
 */
package unnamed;

import android.widget.Toast;

import com.dordaria.client1998107.view.ActionView;

final class ShowToastRunnable
    implements Runnable
{

    ShowToastRunnable(SelectionChangeListener selectionchangelistener, String s)
    {
        listener = selectionchangelistener;
        text = s;
    }

    @Override
    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.view), text, Toast.LENGTH_LONG).show();
    }

    private SelectionChangeListener listener;
    private String text;
}
