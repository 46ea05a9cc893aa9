/*
 * Forward button of the HTML screen. It moves forward in the WebView history and does nothing when
 * there is no forward entry.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.HtmlModeActivity;

public final class ForwardClickListener implements View.OnClickListener {
    private HtmlModeActivity activity;

    public ForwardClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }


}
