/*
 * Connects the embedded WebView's loading events to InnerWebView. Network errors go to a runnable
 * posted on the main handler, and SSL errors cancel the load. Visited URLs are pushed on the page
 * stack. A finished page turns image loading back on, stores its title, posts a nav button update,
 * syncs cookies and starts an HTML load task. Clicked URLs are routed through AppHelper.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordaria.client1998107.view.InnerWebView;

/**
 * WebView客户端
 */

public final class InnerWebViewClient extends WebViewClient {
    // View对象
    final InnerWebView webView;

    public InnerWebViewClient(InnerWebView view) {
        webView = view;
    }

    // 当接收到网络错误时
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        InnerWebView.getMainHandler(webView).post(new InnerWebErrorToastRunnable(this, description));
    }

    // SSL证书错误时，拒绝加载
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    // 如果访问的页面不是过渡页，就添加访问历史
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A URL is left out of the history only when it contains Jump.aspx? and also starts with
        // the API base URL; either condition alone still records it.
        if (url.indexOf("Jump.aspx?") < 0
                || !url.startsWith(ApiParams.resolveApiUrl(view.getContext(), "")))
            InnerWebView.getPageStack(webView).push(new HistoryEntry(url, false, true));
    }

    // 页面加载完成
    public final void onPageFinished(WebView view, String url) {
        // 恢复图片加载
        view.getSettings().setBlockNetworkImage(false);
        // 设置当前标题
        InnerWebView.setCurrentUrl(webView, view.getTitle());
        // A page with no title stores an empty string instead of null.
        if (InnerWebView.getCurrentUrl(webView) == null)
            InnerWebView.setCurrentUrl(webView, "");

        // 更新导航按钮
        InnerWebView.getMainHandler(webView).post(new NavButtonUpdateRunnable(this));

        // 同步Cookies
        CookieSyncManager.getInstance().sync();

        // 启动页面加载任务
        new HtmlLoadTask(InnerWebView.getActivity(webView), url, 0).executeTask(new Object[0]);
        super.onPageFinished(view, url);
    }

    // 处理Url请求
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView that the URL was handled here; only unsupported URLs return
        // false, so WebView loads them itself.
        boolean ret = true;
        // 使用Apphelper过滤Url
        UrlAction action = AppHelper.handleUrlSimple(InnerWebView.getActivity(webView), url);
        if (action.unsupported) {
            super.shouldOverrideUrlLoading(view, url);
            ret = false;
        } else if (action.type == UrlActionType.ACTIONGROUP) {
            // The value must be an integer string, or parseInt throws NumberFormatException.
            int id = Integer.parseInt(action.value);
            AppHelper.handleUrlSimple(InnerWebView.getActivity(webView), "actionitems:" + id);
        }
        return ret;
    }
}
