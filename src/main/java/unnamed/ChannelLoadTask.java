/*
 * The constructor must run on the UI thread, because it builds and shows a cancelable spinner at
 * once. execute must be given an int and a boolean, both read from their string forms.
 * doInBackground fetches through AppHelper.fetchZItems. onPostExecute closes the spinner and hands
 * the first item to ActionDispatcher, wrapping the items in an InnerItem when there are several. A
 * failed fetch is silent: the spinner closes and nothing opens.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.dordaria.client1998107.R;

/**
 * Loads a channel list in the background and opens its first item, passing the whole list along
 * when there are several.
 */
public final class ChannelLoadTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Context context = null;
	
	public ChannelLoadTask(Context c) {
		context = c;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		// Cancelling only hides the dialog; the task keeps running and still dispatches when it
		// finishes.
		progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadList(params);
	}
	
	/**
	 * params[0] is parsed as an int and params[1] as a boolean from their string forms; a bad
	 * value is swallowed and gives null.
	 */
	private ChannelList loadList(final Object[] params) {
		ChannelList ret = null;
		try {
			// parseBoolean never throws, since any text but "true" in any case reads as false, so
			// only a non-number or null first parameter, or a fetch error, gives null.
			ret = AppHelper.fetchZItems(context,
    				Integer.parseInt(params[0].toString()), Boolean.parseBoolean(params[1].toString()), false);
        } catch (Exception e) {
        } 
		return ret;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		ChannelList results = (ChannelList)result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (results != null) {
	        if (results.items != null && results.items.size() > 0) {
	        	// Two or more items open the first with the full list; one opens alone; empty or
	        	// null opens nothing.
	        	if (results.items.size() > 1) {
		        	// The new ChannelList carries only the items, so the id, name and icon of the
		        	// loaded one are dropped.
		        	ChannelList cl = new ChannelList();
		        	cl.items = results.items;
		        	InnerItem items = new InnerItem(true, cl, null);
		        	ActionItem ai = results.items.get(0);
		        	ActionDispatcher.dispatch(context, ai, items);
	        	} else if (results.items.size() == 1) {
		        	ActionItem ai = results.items.get(0);
		        	ActionDispatcher.dispatch(context, ai, null);
	        	}
	        }
		}
	}
}
