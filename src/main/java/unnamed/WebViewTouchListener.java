/*
 * Records the X where a touch starts. During moves, it turns on touch for the activity's main view
 * only while the WebView is scrolled to its left edge and the finger is right of the start X;
 * otherwise it turns it off. Unless the action item's style is 1, every event also hides the
 * overlay and shows the header and footer. It always returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.view.InnerWebView;

/**
 * 网页浏览界面WebView触屏监听器
 */
public final class WebViewTouchListener implements View.OnTouchListener {
    // View对象
    private InnerWebView webView;
    // 操作
    private ActionItem actionItem;

    public WebViewTouchListener(InnerWebView view, ActionItem item) {
        webView = view;
        actionItem = item;
    }

    // 触屏事件处理
    public final boolean onTouch(View view, MotionEvent event) {
        // For any style other than 1, every touch event, whatever its action, hides the overlay and
        // shows the header and footer.
        if (actionItem.style != 1) {
            InnerWebView.getOverlayView(webView).setVisibility(View.GONE);
            InnerWebView.getHeaderView(webView).setVisibility(View.VISIBLE);
            InnerWebView.getFooterView(webView).setVisibility(View.VISIBLE);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                webView.touchStartX = event.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!view.hasFocus())
                    view.requestFocus();

                if (!view.hasFocus())
                    view.requestFocus();

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                webView.touchX = event.getX();
                // Example: a start X of 100 and a current X of 140 give -40, so touch is turned on
                // when scrollX is 0; moving to 60 gives 40 and turns it off.
                if (view.getScrollX() == 0 && (webView.touchStartX - webView.touchX) < 0) {
                    InnerWebView.getActivity(webView).mainView.setTouchable(true);
                } else
                    InnerWebView.getActivity(webView).mainView.setTouchable(false);
                break;
            }
            default:
                break;
        }
        return false;
    }
}
