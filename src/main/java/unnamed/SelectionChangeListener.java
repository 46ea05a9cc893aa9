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

    public SelectionChangeListener(ActionView actionview, FormField formfield, FormField formfield1)
    {
        view = actionview;
        sourceItem = formfield;
        dependentItem = formfield1;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view1, int i, long l)
    {
        new Thread(() -> { try
        {
            BaseActivity baseactivity = ActionView.getActivity(view);
            int zoneId = ActionView.getAction(view).zid;
            int actionId = ActionView.getAction(view).actionId;
            String catalogId = sourceItem.item.catalogId;
            // Index i selects from dependentItem's options, so it must be within that list. An
            // out-of-range index ends in the error toast.
            String value = ((CatalogOption)dependentItem.options.get(i)).value;
            String sourceId = ActionView.getAction(view).sourceId;
            String extraParams = ActionView.getAction(view).extraParams;
            ActionItem actionitem = ActionView.getAction(view);
            // The query is built from fixed parameters, adding SourceID and CataValue only when
            // non-null. extraParams is appended unchanged, so it must bring its own leading "&".
            String s = ApiParams.resolveApiUrl(baseactivity, actionitem.apiHost) + "/action/Catalog." + ApiParams.format + "?ActionID=" + actionId + "&ZID=" + zoneId + "&CataLogID=" + catalogId + ApiParams.buildParams(baseactivity);
            if(sourceId != null)
                s = s + "&SourceID=" + sourceId;
            if(value != null)
                s = s + "&CataValue=" + value;
            String s1 = extraParams != null ? s + extraParams : s;
            // The boolean passed alongside cacheTime is true only for a non-negative cacheTime.
            CatalogResponse response = new CatalogResponse(HttpClient.request(baseactivity, s1, actionitem.cacheTime, actionitem.cacheTime >= 0, false));
            if(!response.status.success)
            {
                String message = response.status.message;
                view.handler.post(new ShowToastRunnable(this, message));
            } else
            if(sourceItem.input instanceof Spinner) view.handler.post(() ->
            {
                Spinner spinner = (Spinner)sourceItem.input;
                int size = response.options.size();
                // The shared options list is cleared and refilled in place, keeping it
                // index-aligned with the new spinner labels.
                ArrayList arraylist = sourceItem.options;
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
            // Any exception from building the URL, the request or the refill is shown as a toast.
            view.handler.post(new ShowErrorToastRunnable(this, exception));
        } }).start();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }

    private FormField dependentItem;
    private FormField sourceItem;
    final ActionView view;
}
