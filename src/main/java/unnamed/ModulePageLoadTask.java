/*
 * Loads a module page in the background through AppHelper.fetchDynaPage, keyed by the item's
 * module id. On success it either opens BaseActivity with the page under the "ModulePage" extra or
 * adds a ModulePageView to the given container. A failed status shows its message, and a null
 * result means the fetch already reported an exception. The spinner shown by the constructor is
 * dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.LayoutRelative;
import com.dordaria.client1998107.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask{
	private ProgressDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	private Intent intent;
	private int mode;// 0: start activity, 1: start for result, negative: add view inline
	private InnerItem innerItem;
	private LayoutRelative container;
	private String actionParam;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Set on the worker thread by loadModulePage and then again on the UI thread from the value
	 * passed to onPostExecute.
	 */
	private ModulePageInfo result;
	
	public ModulePageLoadTask(Context ctx, ActionItem item, Intent inte, String extraParam, int md, InnerItem ii, LayoutRelative ct, RelativeLayout.LayoutParams ps){
		context = ctx;
		actionItem = item;
		intent = null;
		mode = md;
		innerItem = ii;
		container = ct;
		layoutParams = ps;
		actionParam = extraParam;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}
	
	@Override
	protected final ModulePageInfo doInBackground(Object points[]) {
		return loadModulePage();
	}  
	 
	@Override  
	protected final void onPostExecute(Object mpi) {
		result = (ModulePageInfo)mpi;
		
		// A null result means the fetch threw and loadModulePage already showed the error, so
		// neither branch runs.
		if(result != null && result.status.success){
			if(mode >= 0){
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ModulePage", result);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Unless the item asks for a new task, NO_HISTORY keeps the opened page off the
				// back stack once the user leaves it.
				if(!actionItem.newTask)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); 
				// Any mode above 1 builds the intent but starts nothing.
				if(mode == 0)
					context.startActivity(intent);
				else if(mode == 1)
					((Activity)context).startActivityForResult(intent, 60234);
			}else{
				// The inline page gets the caller's layout params, the action item and the loaded
				// page before it is added to the container.
				ModulePageView mpv = new ModulePageView(context);
				mpv.setLayoutParams(layoutParams);
				mpv.init((BaseActivity)context, actionItem, result);
				container.addView(mpv);					
			}
		}else if(result != null){
			ActionDispatcher.showError((Activity)context, result.status.message, result.status);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	private ModulePageInfo loadModulePage(){
		try{
			// Only the module id and the combined parameter are sent, not zid or the action id. A
			// null extra parameter counts as empty, so "a=1" with a null extra sends just "a=1".
			result = AppHelper.fetchDynaPage(context, actionItem.moduleId, actionItem.actionParam + (actionParam == null ? "" : actionParam));
		}catch(Exception e){
			e.printStackTrace();
			// result stays null on this path, so onPostExecute adds no second error message.
			progressDialog.dismiss();
			ActionDispatcher.showError((Activity)context, e.getMessage(), null);
		}
		return result;
	}
}
