/*
 * Reload button of the HTML screen. It reloads the WebView's current page instead of moving
 * through history like the back and forward handlers.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.HtmlModeActivity;

public final class ReloadClickListener implements View.OnClickListener {
    private HtmlModeActivity activity;

    public ReloadClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.webView.reload();
    }


}
