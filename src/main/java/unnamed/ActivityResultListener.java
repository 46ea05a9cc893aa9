package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dordaria.client1998107.view.ActionView;

public final class ActivityResultListener
    implements ActivityResultCallback
{

    public ActivityResultListener(ActionView actionview)
    {
        view = actionview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only RESULT_OK (-1) counts. A result that comes before the page is built is stored and
        // marked pending (ActionRefreshTask replays it); later ones are handled directly.
        if(resultCode == Activity.RESULT_OK)
            if(!ActionView.isLoaded(view))
            {
                ActionView.setRequestCode(view, requestCode);
                ActionView.setResultCode(view, resultCode);
                ActionView.setResultData(view, intent);
                ActionView.setResultPending(view, Boolean.valueOf(true));
            } else
            {
                ActionView.setResultPending(view, Boolean.valueOf(false));
                view.handleActivityResult(requestCode, resultCode, intent);
            }
    }

    private ActionView view;
}
