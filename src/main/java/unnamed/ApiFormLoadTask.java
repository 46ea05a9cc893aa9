/*
 * Loads a form page in the background. The constructor shows a cancelable spinner, doInBackground
 * fetches through AppHelper.fetchShowPage, and onPostExecute either opens BaseActivity with the
 * result and action data as extras or adds an ActionView to the given container. A failed status
 * shows its message. Error reporting and the mode 1 and inline branches cast the context to
 * Activity, so an Activity must be passed.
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
import com.dordaria.client1998107.view.ActionView;

public final class ApiFormLoadTask extends AsyncTask{
	private ProgressDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	private Intent intent;
	private int mode;// 0: start activity, 1: start for result, negative: add view inline
	private InnerItem innerItem;
	private LayoutRelative container;
	private String actionParam;
	private RelativeLayout.LayoutParams layoutParams;
	private int shareType;
	/**
	 * Written on the worker thread by loadForm and then again on the UI thread by onPostExecute.
	 */
	private ActionModel result;
	
	public ApiFormLoadTask(Context ctx, ActionItem item, Intent inte, String extraParam, int st, int md, InnerItem ii, LayoutRelative ct, RelativeLayout.LayoutParams ps){
		context = ctx;
		actionItem = item;
		// The intent argument is not kept: intent starts null and is created only when the page
		// opens as an activity.
		intent = null;
		mode = md;
		innerItem = ii;
		container = ct;
		layoutParams = ps;
		shareType = st;
		actionParam = extraParam;
		// The dialog is built and shown in the constructor, so the task has to be created on the
		// UI thread.
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);		    
		progressDialog.show();	
	}
	
	@Override
	protected final ActionModel doInBackground(Object points[]) {
		return loadForm();
	}  
	 
	@Override  
	protected final void onPostExecute(Object acm) {
		result = (ActionModel)acm;
		
		// A null result means the fetch threw and loadForm already showed the error, so neither
		// branch runs.
		if(result != null && result.status.success){				
			if(mode >= 0){
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ApiFormShowList", result);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				intent.putExtra("ShareType", shareType);
				// Unless the item asks for a new task, NO_HISTORY keeps the opened screen off the
				// back stack once the user leaves it.
				if(!actionItem.newTask)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); 
				// Any mode above 1 builds the intent but starts nothing.
				if(mode == 0)
					context.startActivity(intent);
				else if(mode == 1)
					((Activity)context).startActivityForResult(intent, 60234);
			}else{
				ActionView abv = new ActionView(context);
				abv.setLayoutParams(layoutParams);
				abv.init((BaseActivity)context, actionItem, result, 0);
				container.addView(abv);
			}
		}else if(result != null){
			ActionDispatcher.showError((Activity)context, result.status.message, result.status);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	private ActionModel loadForm(){
		try{
			// The item's parameter and the extra one are joined by plain concatenation, so a null
			// extra is appended as the text "null".
			result = AppHelper.fetchShowPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam+actionParam, actionItem, false);
		}catch(Exception e){
			e.printStackTrace();
			// result is never assigned on this path, so it stays null and onPostExecute shows no
			// second error.
			progressDialog.dismiss();
			ActionDispatcher.showError((Activity)context, e.getMessage(), null); 
		}
		return result;
	}
}
