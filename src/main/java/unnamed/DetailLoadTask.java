/*
 * Loads an action item off the UI thread and dispatches it when loading finishes. A spinner dialog
 * is shown as the task is built, before execute, and stays up until onPostExecute. The item comes
 * from AppHelper.fetchActionItem with the given mode, and ActionDispatcher receives it only when
 * it is non-null.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.dordaria.client1998107.R;

// load detail async task
public final class DetailLoadTask extends AsyncTask {
	private ProgressDialog progressDialog = null;
	private Context context = null;
	private int mode;
	
	public DetailLoadTask(Context c, int m) {
		context = c;
		mode = m;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
		// The dialog is cancelable by back or an outside touch, but cancelling only hides it;
		// nothing here stops the task.
		progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadDetail();
	}
	
	private ActionItem loadDetail() {
		ActionItem ai = null;
		try {
			// Any exception, including a null result whose actionItem cannot be read, is printed
			// and leaves the item null.
			ai = AppHelper.fetchActionItem(context, false, mode).actionItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
		return ai;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		ActionItem ai = (ActionItem)result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// A null item means loading failed, so the dialog closes and nothing is dispatched.
		if (ai != null) {
			ActionDispatcher.dispatch(context, ai, null);
		}
	}
}
