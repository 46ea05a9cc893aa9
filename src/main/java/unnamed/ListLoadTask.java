/*
 * Loads the first page of a list in the background and either opens it in BaseActivity under the
 * "ListInfo" extra or adds a style-specific list view to the given container. Success requires at
 * least one item or comment. Otherwise a non-null result shows its status message, while a null
 * result means the fetch already reported an exception. The constructor shows the spinner, and
 * onPostExecute dismisses it at the end.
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
import com.dordaria.client1998107.view.CListFullView;
import com.dordaria.client1998107.view.CListGalleryView;
import com.dordaria.client1998107.view.CListGridImgTxtView;
import com.dordaria.client1998107.view.CListGridView;
import com.dordaria.client1998107.view.CListMapView;
import com.dordaria.client1998107.view.CListView;
import com.dordaria.client1998107.view.CShakeView;

public final class ListLoadTask extends AsyncTask{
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
	 * Set on the worker thread by loadList and then again on the UI thread from the value passed
	 * to onPostExecute.
	 */
	private GalleryPageData result;
	
	public ListLoadTask(Context ctx, ActionItem item, Intent inte, String extraParam, int md, InnerItem ii, LayoutRelative ct, RelativeLayout.LayoutParams ps){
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
	protected final GalleryPageData doInBackground(Object points[]) {
		return loadList();
	}  
	 
	@Override  
	protected final void onPostExecute(Object gpd) {
		result = (GalleryPageData)gpd;
		
		// A successful but empty result, with 0 items and 0 comments, skips this branch and
		// reaches the error branch below, which shows whatever message its status carries.
		if(result != null && result.status.success && (result.items.size() > 0 || result.comments.size() > 0)){				
			if(mode >= 0){
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ListInfo", result);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Unless the item asks for a new task, NO_HISTORY keeps the opened list off the
				// back stack once the user leaves it.
				if(!actionItem.newTask)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); 
				// Any mode above 1 builds the intent but starts nothing.
				if(mode == 0)
					context.startActivity(intent);
				else if(mode == 1)
					((Activity)context).startActivityForResult(intent, 60234);
			}else{
				// Inline rendering by style: 1 is a grid, 2 a gallery, 3 an image-and-text grid, 4
				// a full view, 10 a map when enabled, 11, 12, 18 and 19 a shake view, and every
				// other style a plain CListView.
				switch(actionItem.style){
					case 1:
						CListGridView clgv = new CListGridView(context);
						clgv.setLayoutParams(layoutParams);
						clgv.init((BaseActivity)context, actionItem, result);
						container.addView(clgv);
						break;
					case 2:
						CListGalleryView clgav = new CListGalleryView(context);
						clgav.setLayoutParams(layoutParams);
						clgav.init((BaseActivity)context, actionItem, result);
						container.addView(clgav);
						break;
					case 3:
						CListGridImgTxtView clgitv = new CListGridImgTxtView(context);
						clgitv.setLayoutParams(layoutParams);
						clgitv.init((BaseActivity)context, actionItem, result);
						container.addView(clgitv);
						break;
					case 4:
						CListFullView clfv = new CListFullView(context);
						clfv.setLayoutParams(layoutParams);
						clfv.init((BaseActivity)context, actionItem, result);
						container.addView(clfv);
						break;
					case 5:
						CListView clv = new CListView(context);
						clv.setLayoutParams(layoutParams);
						clv.init((BaseActivity)context, actionItem, result);
						container.addView(clv);
						break;
					// Style 6 builds the same CListView as style 5 and the default case.
					case 6:
						CListView imageClv = new CListView(context);
						imageClv.setLayoutParams(layoutParams);
						imageClv.init((BaseActivity)context, actionItem, result);
						container.addView(imageClv);
						break;
					case 10:
						// The map view is used only when the showMap string resource is exactly
						// "1"; otherwise style 10 falls back to a plain list, and the map view's
						// init receives no action item.
						if(context.getString(R.string.showMap).equals("1")){
							CListMapView clmv = new CListMapView(context);
							clmv.setLayoutParams(layoutParams);
							clmv.init((BaseActivity)context, result);
							container.addView(clmv);
						}else{
							CListView fallbackClv = new CListView(context);
							fallbackClv.setLayoutParams(layoutParams);
							fallbackClv.init((BaseActivity)context, actionItem, result);
							container.addView(fallbackClv);
						}
						break;
					// These four styles share one view whose init receives only the action item,
					// so the loaded list result is not passed to it.
					case 11:
					case 12:
					case 18:
					case 19:
						CShakeView csv = new CShakeView(context);
						csv.setLayoutParams(layoutParams);
						csv.init((BaseActivity)context, actionItem);
						container.addView(csv);
						break;
					default:
						CListView dClv = new CListView(context);
						dClv.setLayoutParams(layoutParams);
						dClv.init((BaseActivity)context, actionItem, result);
						container.addView(dClv);
						break;
				}
			}
		}else if(result != null){
			ActionDispatcher.showError((Activity)context, result.status.message, result.status);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	private GalleryPageData loadList(){
		try{
			// Always asks for page 1. fetchList adds the item's parameter, then the extra one.
			result = AppHelper.fetchList(context, actionItem, actionParam, 1, 0, false);
		}catch(Exception e){
			e.printStackTrace();
			// result is not assigned on this path, so it stays null and onPostExecute shows no
			// second error.
			progressDialog.dismiss();
			ActionDispatcher.showError((Activity)context, e.getMessage(), null); 
		}
		return result;
	}
}
