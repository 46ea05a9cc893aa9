/*
 * Posted through view.handler by SelectionChangeListener; shows the caught exception's message as
 * a long toast in the listener's ActionView activity.
 */
package unnamed;

import android.widget.Toast;

import com.dordaria.client1998107.view.ActionView;

final class ShowErrorToastRunnable
    implements Runnable
{

    ShowErrorToastRunnable(SelectionChangeListener selectionchangelistener, Exception exception)
    {
        listener = selectionchangelistener;
        error = exception;
    }

    @Override
    public final void run()
    {
        Toast.makeText(ActionView.getActivity(listener.view), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    private SelectionChangeListener listener;
    private Exception error;
}
