/*
 * Reloads by asking the hosting activity to show the title and list for InnerWebView's current URL
 * value, with null as the second argument.
 */
package unnamed;

import com.dordaria.client1998107.view.InnerWebView;

public final class InnerWebViewReloadCallback implements ActionCallback {
    // View对象
    private InnerWebView webView;

    public InnerWebViewReloadCallback(InnerWebView view) {
        webView = view;
    }

    // 刷新
    @Override
    public final void onAction() {
        // 重新加载页面
        InnerWebView.getActivity(webView).showTitleAndList(InnerWebView.getCurrentUrl(webView), null);
    }
}
