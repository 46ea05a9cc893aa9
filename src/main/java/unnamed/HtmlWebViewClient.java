/*
 * WebViewClient of the HTML screen that routes page events back into HtmlModeActivity. Load errors
 * become toasts posted through the activity's handler. Each recorded navigation is pushed onto the
 * activity's history. A finished page updates the title, syncs cookies and starts an HtmlLoadTask,
 * and link clicks go through AppHelper.handleUrl to decide whether the app or the WebView handles
 * them.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordaria.client1998107.HtmlModeActivity;
import com.dordaria.client1998107.R;

public final class HtmlWebViewClient extends WebViewClient {
    final HtmlModeActivity activity;

    public HtmlWebViewClient(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler sslerrorhandler,
                                         SslError sslerror) {
        // Cancelling the handler aborts the load on any certificate error instead of proceeding.
        sslerrorhandler.cancel();
    }

    @Override
    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
        activity.handler.post(new ErrorToastRunnable(this, description));
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean flag) {
        // jump pages of the app's own server are not recorded
        if (url.indexOf("Jump.aspx?") >= 0 && url.startsWith(ApiParams.resolveApiUrl(view
                .getContext(), ""))) {
            return;
        }
        activity.history.push(new HistoryEntry(url, false, true));
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        // Network images are unblocked once the page has finished, so any earlier block on them
        // ends here.
        webview.getSettings().setBlockNetworkImage(false);
        // While the screen shows info content, the page title is not applied and activity.title
        // keeps its previous value.
        if (!activity.webModeInfo.isInfo) {
            if (webview.getTitle() != null) {
                activity.setTitle(Html.fromHtml(webview.getTitle()));
            } else {
                activity.setTitle(R.string.app_name);
            }
            // getTitle() may be null, so activity.title can be null even when the displayed title
            // fell back to app_name.
            activity.title = webview.getTitle();
        }
        // Writes in-memory cookies to persistent storage so later requests and sessions see them.
        CookieSyncManager.getInstance().sync();
        new HtmlLoadTask(activity, url, 0).executeTask(new Object[0]);
        super.onPageFinished(webview, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Returning true means the app took the URL; false lets the WebView load it itself.
        boolean flag = true;
        UrlAction urlaction = AppHelper.handleUrl(activity, url);
        if (urlaction.unsupported) {
            super.shouldOverrideUrlLoading(webview, url);
            flag = false;
        } else if (urlaction.type == UrlActionType.ACTIONGROUP) {
            // For an action group, the value must be an integer string, or parseInt throws; for
            // example, "3" leads to handleUrl(activity, "actionitems:3").
            int i = Integer.parseInt(urlaction.value);
            AppHelper.handleUrl(activity, "actionitems:" + i);
        }
        return flag;
    }


}
