/*
 * Handles the browser's back button. When the embedded WebView has history it goes back and picks
 * the forward icon again; otherwise it finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.InnerWebView;

/**
 * 网页浏览界面后退按钮监听器
 */
public final class BackButtonClickListener implements View.OnClickListener {
    // View对象
    private InnerWebView webView;

    public BackButtonClickListener(InnerWebView view) {
        webView = view;
    }

    // 后退按钮点击事件处理
    public final void onClick(View view) {
        // 如果web有后退页面，可以后退
        if (InnerWebView.getWebView(webView).canGoBack()) {
            // After going back, the forward icon is locked only when the page stack holds at most
            // one entry and the WebView cannot go forward.
            InnerWebView.getWebView(webView).goBack();
            // 如果没有前进页面，那么禁用前进按钮
            if (InnerWebView.getPageStack(webView).size() <= 1 && !InnerWebView.getWebView(webView).canGoForward())
                InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward_lock);
            else
                InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward);
        } else {
            // 否则退出Activity
            InnerWebView.getActivity(webView).finish();
        }
    }
}
