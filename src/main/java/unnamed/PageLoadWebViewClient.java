/*
 * Drives main's WebView. When a page finishes, it turns image loading back on and replaces the
 * splash with the page and footer. It then records that content is shown, syncs cookies and starts
 * an HTML load task for that URL. Clicked links go through AppHelper.handleUrl: action and
 * action-group links are dispatched against the current page data, and only unsupported links are
 * left for the WebView to load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.main;

public final class PageLoadWebViewClient extends WebViewClient {
	/**
     * main的对象
     */
	private main activity;
	
	/**
     * 构造方法
     * @param activity	main的对象activity
     */
	public PageLoadWebViewClient(main activity) {
        this.activity = activity;
    }

	@Override
	public final void onPageStarted(WebView webview, String url, Bitmap favicon) {
		AppHelper.logDebug("AppDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {
		// Cancelling makes the WebView stop loading any page whose certificate reports an error.
		handler.cancel();
	}
	
	@Override
	//页面加载完成时调用: 
	public final void onPageFinished(WebView webview, String url) {
		AppHelper.logDebug("AppDebug", "onPageFinished");
		super.onPageFinished(webview, url);
		//开启网络图片和自动加载图片
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setLoadsImagesAutomatically(true);
		//设置WebView可见
		webview.setVisibility(View.VISIBLE);
		//启动页面设置为不可见
		activity.findViewById(R.id.splash).setVisibility(View.GONE);
		activity.findViewById(R.id.logoview).setVisibility(View.GONE);
		//设置底部导航信息可见
		activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
		//设置标志变量为显示内容
		main.setContentShown(true);
		//加载完成
		main.setLoading(activity, false);
		CookieSyncManager.getInstance().sync(); 
		new HtmlLoadTask(activity, url, 0)
				.executeTask(new Object[0]);
	}

	@Override
	//请求跳转到一个新页面
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		AppHelper.logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
        UrlAction urlaction = AppHelper.handleUrl(activity, url);
        if(urlaction.type == UrlActionType.ACTION) {
        	// The action value is an index into actionItems, parsed as an integer and used only
        	// when below the list size; "3" with five items dispatches the fourth item.
        	if( main.getPageData(activity).actionItems.size() > Integer.parseInt(urlaction.value)){
	            ActionItem actionItem = (ActionItem) main.getPageData(activity).actionItems.get(Integer.parseInt(urlaction.value));
	            ActionDispatcher.dispatch(activity, actionItem, null);
        	}
			
        }
        else if (urlaction.type == UrlActionType.ACTIONGROUP) {
            int groupId = Integer.parseInt(urlaction.value);
            boolean handled = false;
			ActionItem actionItem = null;
			InnerItem innerItem = null;
			// Every channel whose id matches the group is handled. With more than one item, its
			// first item is dispatched along with an InnerItem wrapping the whole channel; with
			// exactly one item, that item is dispatched alone.
			for (int j = 0; j < main.getPageData(activity).channels.size(); ++j){
				if (main.getPageData(activity).channels.get(j).id != groupId) continue;
				if (main.getPageData(activity).channels.get(j).items.size() > 1) {
					actionItem = main.getPageData(activity).channels.get(j).items.get(0);
					innerItem = new InnerItem(true, main.getPageData(activity).channels.get(j), null);
					ActionDispatcher.dispatch(activity, actionItem, innerItem);
				} else if(main.getPageData(activity).channels.get(j).items.size() == 1){
					actionItem = main.getPageData(activity).channels.get(j).items.get(0);
					ActionDispatcher.dispatch(activity, actionItem, null);
				}
					handled = true;
			}

            if(!handled){
            	// When no channel matched, the group id is retried as an action-items link, so
            	// group 5 becomes "actionitems:5".
            	AppHelper.handleUrl(activity, "actionitems:" + groupId);
            }
            
        }
        else{
        	// Returning false lets the WebView load an unsupported URL itself; every other path
        	// returns true, meaning the click was consumed here.
        	if(urlaction.unsupported)
        	{
        		super.shouldOverrideUrlLoading(webview, url);
        		return false;
        	}
        }
        
        return true;
	}
}
