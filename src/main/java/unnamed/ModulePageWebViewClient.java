/*
 * Web view client for the module page. It hands mailto, geo and tel links to external apps, routes
 * other links through AppHelper.handleUrlSimple, cancels loads that hit SSL errors, and after each
 * page load re-enables images, clears the module page's loading flag, syncs cookies and starts an
 * HtmlLoadTask for the finished URL.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordaria.client1998107.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
  private ModulePageView modulePageView;

  public ModulePageWebViewClient(ModulePageView modulePageView) {
    this.modulePageView = modulePageView;

  }

  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    AppHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
  }

  public final void onReceivedSslError(WebView view,
      SslErrorHandler handler, SslError error) {
    handler.cancel();
  }

  public final void onPageFinished(WebView view, String url) {
    AppHelper.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(view, url);
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    view.setVisibility(View.VISIBLE);
    // Pairs with ModulePageUpdateTask, which leaves the loading flag set when it loads HTML into
    // the web view.
    ModulePageView.setLoading(this.modulePageView, false);

    CookieSyncManager.createInstance(ModulePageView.getActivity(this.modulePageView)).sync();

    new HtmlLoadTask(ModulePageView.getActivity(this.modulePageView), url, 0).executeTask(
        new Object[0]);
  }

  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.startsWith("mailto:") || url.startsWith("geo:")
        || url.startsWith("tel:")) {
      Intent intent = new Intent("android.intent.action.VIEW", Uri
          .parse(url));
      ModulePageView.getActivity(this.modulePageView).startActivity(intent);
      return true;
    }

    UrlAction url_action = AppHelper.handleUrlSimple(
        ModulePageView.getActivity(this.modulePageView), url);

    boolean result = false;
    // With unsupported the WebView loads the URL itself. Otherwise the app has consumed it.
    if (url_action.unsupported) {
      super.shouldOverrideUrlLoading(view, url);
      result = false;
    } else {
      if (url_action.type == UrlActionType.ACTIONGROUP) {
        // The value must be a decimal integer, since Integer.parseInt throws NumberFormatException
        // otherwise; a value of "12" is dispatched again as "actionitems:12".
        int groupId = Integer.parseInt(url_action.value);
        AppHelper.handleUrlSimple(ModulePageView
            .getActivity(this.modulePageView), "actionitems:"
            + groupId);
      }
      // Every supported action, ACTIONGROUP or not, returns true so the WebView does not load the
      // URL itself.
      result = true;
    }
    return result;
  }
}
