/*
 * Handles web view events for a ContentShowView: it records visited URLs, updates the forward
 * button and starts an HTML load task when a page finishes, posts an error toast on load errors,
 * and routes clicked links through AppHelper.handleUrl. In each method the parameter named view is
 * the WebView, while this.view is the ContentShowView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {

	final ContentShowView view;
	private ContentData contentData;
	
	public ContentWebViewClient(ContentShowView view, ContentData contentData) {
		super();
		this.view = view;
		this.contentData = contentData;
	}
	
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
		handler.cancel();
	}
	
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		ContentShowView.getHandler(this.view).post(new ContentShowErrorToastRunnable(this, description));
	}
	
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

    /**
     * Only new navigations count: they clear the forward stack and, when loading in the web view,
     * push the URL unless it contains Jump.aspx? and starts with the prefix from resolveApiUrl.
     */
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (!isReload) {
            this.view.getForwardStack().clear();
            
            if (this.view.isLoadInWebView()) {
            	if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiParams.resolveApiUrl(view.getContext(), ""))) {
            		ContentShowView.getPageStack(this.view).push(new HistoryEntry(url, false, true));
            	}
            }
        }
    }

    public final void onPageFinished(WebView view, String url) {
    	AppHelper.logDebug("ZhuiDebug", "onPageFinished");
    	
    	view.getSettings().setBlockNetworkImage(false);
    	view.getSettings().setLoadsImagesAutomatically(true);
    	// Forward is enabled if the view's own forward stack holds more than one entry or the
    	// WebView can go forward.
    	if (this.view.getForwardStack().size() > 1 || ContentShowView.getWebView(this.view).canGoForward()) {
    		this.view.getForwardButton().setImageResource(R.drawable.button_icon_browserforward);
    	}
    	else {
    		this.view.getForwardButton().setImageResource(R.drawable.button_icon_browserforward_lock);
    	}
        
        new HtmlLoadTask(ContentShowView.getActivity(this.view), url, 0).executeTask(new Object[0]);
        
    	super.onPageFinished(view, url);
    }
	
	public final boolean shouldOverrideUrlLoading(WebView view, String urlString) {
		UrlAction urlAction = AppHelper.handleUrl(ContentShowView.getActivity(this.view), urlString);
		// Stored before branching so doUpdateVisitedHistory later sees whether this link loads in
		// the web view.
		this.view.setLoadInWebView(urlAction.unsupported);
		
		if (urlAction.navigate) {
			if (!urlAction.url.equals("")) {
				ContentShowView.setContentUrl(this.view, urlAction.url);
			}
			
			if (!urlAction.nav.equals("")) {
				ContentShowView.setTag(this.view, urlAction.nav);
			}
			
			// the linked content opens at its page 1
			ContentShowView.refreshPage(this.view, 1);
			new Thread(this.view.loadTask).start();
			ContentShowView.getHandler(this.view).post(new LoadingToastRunnable(this));
		}
		else {
			if (urlAction.type == UrlActionType.ACTION) {
				// The value is an index into the page's actions; an index at or past the end does
				// nothing. This check runs before the unsupported one.
				if (contentData.actions.size() > Integer.parseInt(urlAction.value)) {
					ActionItem item = (ActionItem) contentData.actions.get(Integer.parseInt(urlAction.value));
					ActionDispatcher.dispatch(ContentShowView.getActivity(this.view), item, null);
				}
			}
			else if (urlAction.unsupported) {
				// Returning false lets the WebView load the URL itself.
				super.shouldOverrideUrlLoading(view, urlString);
				return false;
			}
			else if(urlAction.type == UrlActionType.ACTIONGROUP) {
				int id = Integer.parseInt(urlAction.value);
				AppHelper.handleUrl(ContentShowView.getActivity(this.view), "actionitems:" + id);
				return true;
			}
		}
    	
    	// True means the WebView does not load the URL.
    	return true;
	}
}
