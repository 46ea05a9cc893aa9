/*
 * Loads a content page in the background and either opens it in BaseActivity under the
 * "HtmlPageInfo" extra or adds a view to the given container. actionItem.style picks both the
 * fetch call and the inline view. Style 2 fetches with a fixed 200, styles 3 and 301 use
 * fetchContentShowDefault, and all other styles pass the measured screen width and a stored
 * preference. Inline, style 2 becomes a commodity page, 3 a weibo page, 301 a person page, and 0
 * or any other style a ContentShowView.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.LayoutRelative;
import com.dordaria.client1998107.view.CommodityDetailPageView;
import com.dordaria.client1998107.view.ContentShowView;
import com.dordaria.client1998107.view.PersonDetailPageView;
import com.dordaria.client1998107.view.WeiboDetailPageView;

public final class HtmlPageLoadTask extends AsyncTask{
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
	 * Set on the worker thread by loadHtmlPage and then again on the UI thread from the value
	 * passed to onPostExecute.
	 */
	private ContentData result;
	
	public HtmlPageLoadTask(Context ctx, ActionItem item, Intent inte, String extraParam, int md, InnerItem ii, LayoutRelative ct, RelativeLayout.LayoutParams ps){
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
	protected final ContentData doInBackground(Object points[]) {
		return loadHtmlPage();
	}  
	 
	@Override  
	protected final void onPostExecute(Object cd) {
		result = (ContentData)cd;
		
		// A null result means the fetch threw and the error was already shown, so neither branch
		// runs.
		if(result != null && result.status.success){				
			if(mode >= 0){
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("HtmlPageInfo", result);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Unless the item asks for a new task, NO_HISTORY keeps the opened screen off the
				// back stack after the user leaves it.
				if(!actionItem.newTask)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); 
				// A mode above 1 builds the intent but starts nothing.
				if(mode == 0)
					context.startActivity(intent);
				else if(mode == 1)
					((Activity)context).startActivityForResult(intent, 60234);
			}else{
				// Each view gets the caller's layout params and the loaded result before it is
				// added to the container.
				switch(actionItem.style){
					case 0:
						ContentShowView csv = new ContentShowView(context);
						csv.setLayoutParams(layoutParams);
						csv.init((BaseActivity)context, actionItem, result);
						container.addView(csv);
						break;
					case 2:
						CommodityDetailPageView cdpv = new CommodityDetailPageView(context);
						cdpv.setLayoutParams(layoutParams);
						cdpv.init((BaseActivity)context, actionItem, result);
						container.addView(cdpv);
						break;
					case 3:
						WeiboDetailPageView wdpv = new WeiboDetailPageView(context);
						wdpv.setLayoutParams(layoutParams);
						wdpv.init((BaseActivity)context, actionItem, result);
						container.addView(wdpv);
						break;
					case 301:
						PersonDetailPageView pdpv = new PersonDetailPageView(context);
						pdpv.setLayoutParams(layoutParams);
						pdpv.init((BaseActivity)context, actionItem, result);
						container.addView(pdpv);
						break;
					// Any style without its own case renders exactly like style 0.
					default:
						ContentShowView dCsv = new ContentShowView(context);
						dCsv.setLayoutParams(layoutParams);
						dCsv.init((BaseActivity)context, actionItem, result);
						container.addView(dCsv);
						break;
				}
			}
		}else if(result != null){
			ActionDispatcher.showError((Activity)context, result.status.message, result.status);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	private ContentData loadHtmlPage(){
		try{
			// The same style value that picks the inline view also picks which fetch call and
			// arguments are used here.
			switch(actionItem.style){
				case 2:
					// For style 2 the source id is sent as an empty string, and the slot that the
					// default branch fills with the screen width gets a fixed 200.
					result = AppHelper.fetchContentShow(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + actionParam, 1, 0, "", "", 200, actionItem, true);
					break;
				case 3:
				case 301:
					// Styles 3 and 301 share a single fetch and differ only in the view built
					// afterwards.
					result = AppHelper.fetchContentShowDefault(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + actionParam, 1, 0, "", "", 200, actionItem, true);
					break;
				default:
					// 屏幕宽度
					DisplayMetrics dm = new DisplayMetrics();
					((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
					int screenWidth = dm.widthPixels;
					// Forty pixels are subtracted from the display width; for example, a 720-pixel
					// screen sends 680.
					screenWidth = screenWidth - 40;
					// Because the subtraction has already happened, this fallback applies only
					// when the measured width was exactly 40.
					if(screenWidth == 0) screenWidth = 280;
					SharedPreferences htmlGet = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
					// Read from the private "htmlshow" preferences; it is 0 when the key has never
					// been written, and is passed in the slot where the style 2 call passes a
					// fixed 0.
					int noOpt = htmlGet.getInt("NoOptimize", 0);
					result = AppHelper.fetchContentShow(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam + actionParam, 1, noOpt, "", "", screenWidth, actionItem, false);
					break;
			}
		}catch(Exception e){
			e.printStackTrace();
			// The error is shown here and result stays null, so onPostExecute reports nothing
			// further.
			progressDialog.dismiss();
			ActionDispatcher.showError((Activity)context, e.getMessage(), null);
		}
		return result;
	}
}
