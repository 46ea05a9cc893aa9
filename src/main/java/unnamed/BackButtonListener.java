/*
 * Handles the web screen's back button. It steps back through the WebView history while there is
 * an entry to go back to. Once none is left, it asks in a dialog whether to leave the app, and
 * ExitConfirmListener or ExitCancelListener handles the answer.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dordaria.client1998107.HtmlModeActivity;
import com.dordaria.client1998107.R;

public final class BackButtonListener implements View.OnClickListener {
    final HtmlModeActivity activity;

    public BackButtonListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string
                    .prompt).setMessage(R.string.warnstring5).setPositiveButton(R.string
                    .ensure, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, new
                    ExitCancelListener(this)).show();
        }
    }


}
