/*
 * Builds the toast with the activity of the client's InnerWebView. A toast needs a looper thread,
 * so this must be posted to the UI thread rather than run on a network thread.
 */
package unnamed;

import android.widget.Toast;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.InnerWebView;

/**
 * Shows a long toast made of the wrong string, then ": ", then the error description.
 */
final class InnerWebErrorToastRunnable implements Runnable {
    private InnerWebViewClient client;
    private String message;

    InnerWebErrorToastRunnable(InnerWebViewClient client, String message) {
        this.client = client;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(InnerWebView.getActivity(this.client.webView),
                InnerWebView.getActivity(this.client.webView).getString(R.string.wrong) + ": " + this.message,
                Toast.LENGTH_LONG).show();
    }
}
