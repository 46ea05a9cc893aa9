/*
 * Posted to the main handler after a page finishes loading. It locks the forward icon when the
 * page stack has at most one entry and the WebView cannot go forward. It then asks the activity to
 * show the title and list for the current value.
 */
package unnamed;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.InnerWebView;

final class NavButtonUpdateRunnable implements Runnable {
    private InnerWebViewClient client;

    NavButtonUpdateRunnable(InnerWebViewClient client) {
        this.client = client;
    }

    // 如果没有前进页面，那么禁用前进按钮
    // 加载刷新页
    public final void run() {
        if (InnerWebView.getPageStack(client.webView).size() <= 1 && !InnerWebView.getWebView(client.webView).canGoForward())
            InnerWebView.getForwardButton(client.webView).setImageResource(R.drawable.button_icon_browserforward_lock);
        else
            InnerWebView.getForwardButton(client.webView).setImageResource(R.drawable.button_icon_browserforward);
        InnerWebView.getActivity(this.client.webView).showTitleAndList(InnerWebView.getCurrentUrl(this.client.webView), null);
    }
}
