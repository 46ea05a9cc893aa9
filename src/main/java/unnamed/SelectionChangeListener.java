/*
 * When the parent field's spinner changes, fetches the child field's catalog options for the
 * chosen parent value and refills the child spinner. URL building, the request, parsing and the
 * lookup in parent.options all happen off the calling thread. Each selection starts its own
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.view.ActionView;

import java.util.ArrayList;

/**
 * Reloads catalog options after a spinner selection. The request runs on a new thread; the refill
 * and toasts are posted through view.handler.
 */
public final class SelectionChangeListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    public SelectionChangeListener(ActionView actionview, FormField child, FormField parent)
    {
        view = actionview;
        this.child = child;
        this.parent = parent;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View selected, int position, long id)
    {
        new Thread(() -> { try
        {
            BaseActivity baseactivity = ActionView.getActivity(view);
            int zoneId = ActionView.getAction(view).zid;
            int actionId = ActionView.getAction(view).actionId;
            String catalogId = child.item.catalogId;
            // The position selects from parent's options, so it must be within that list. An
            // out-of-range index ends in the error toast.
            String value = ((CatalogOption)parent.options.get(position)).value;
            String sourceId = ActionView.getAction(view).sourceId;
            String extraParams = ActionView.getAction(view).extraParams;
            ActionItem actionitem = ActionView.getAction(view);
            // The URL is the resolved API host, then /action/Catalog. plus ApiParams.format, then
            // ActionID, ZID, CataLogID and the common params. SourceID and CataValue are added
            // only when non-null, and extraParams is appended as it is, so it must bring its own
            // separator.
            String url = ApiParams.resolveApiUrl(baseactivity, actionitem.apiHost) + "/action/Catalog." + ApiParams.format + "?ActionID=" + actionId + "&ZID=" + zoneId + "&CataLogID=" + catalogId + ApiParams.buildParams(baseactivity);
            if(sourceId != null)
                url = url + "&SourceID=" + sourceId;
            if(value != null)
                url = url + "&CataValue=" + value;
            String requestUrl = extraParams != null ? url + extraParams : url;
            // cacheTime is passed on together with a flag that is true only when cacheTime is 0 or
            // more.
            CatalogResponse response = new CatalogResponse(HttpClient.request(baseactivity, requestUrl, actionitem.cacheTime, actionitem.cacheTime >= 0, false));
            // A failure shows the server's message. A success refills the child only when its
            // input is a Spinner, and otherwise changes nothing.
            if(!response.status.success)
            {
                String message = response.status.message;
                view.handler.post(new ShowToastRunnable(this, message));
            } else
            if(child.input instanceof Spinner) view.handler.post(() ->
            {
                Spinner spinner = (Spinner)child.input;
                int size = response.options.size();
                ArrayList arraylist = child.options;
                // child.options is cleared and refilled in the same order as the labels, so a
                // spinner position selects the matching option, as this listener does when it
                // reads parent.options by position.
                arraylist.clear();
                ArrayList labels = new ArrayList();
                for(int j = 0; j < size; j++)
                {
                    arraylist.add(response.options.get(j));
                    labels.add(((CatalogOption)response.options.get(j)).label);
                }

                ArrayAdapter arrayadapter = new ArrayAdapter(ActionView.getActivity(view), com.dordaria.client1998107.R.layout.simplespinner_item, labels.toArray(new String[0]));
                arrayadapter.setDropDownViewResource(com.dordaria.client1998107.R.layout.simplespinner_item);
                spinner.setAdapter(arrayadapter);
            });
        }
        catch(Exception exception)
        {
            // Any exception from the request, parsing or the index lookup ends here and is shown
            // as a long toast with its message.
            view.handler.post(new ShowErrorToastRunnable(this, exception));
        } }).start();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }

    private FormField parent;
    private FormField child;
    final ActionView view;
}
