/*
 * Moves the embedded WebView forward when it has forward history; otherwise the click does
 * nothing, and no button icon changes here.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.InnerWebView;

/**
 * 网页浏览界面前进按钮监听器
 */
public final class ForwardButtonClickListener implements View.OnClickListener {
    // View对象
    private InnerWebView webView;

    public ForwardButtonClickListener(InnerWebView view) {
        webView = view;
    }

    // 前进按钮点击事件处理
    public final void onClick(View view) {
        // 如果有前进页面则前进
        if (InnerWebView.getWebView(webView).canGoForward())
            InnerWebView.getWebView(webView).goForward();
    }
}
