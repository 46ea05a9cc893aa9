/*
 * Shows a WebView load error as a long toast: the "wrong" string, a colon, then the error
 * description. HtmlWebViewClient posts it through the activity's handler.
 */
package unnamed;

import android.widget.Toast;

import com.dordaria.client1998107.R;

final class ErrorToastRunnable implements Runnable {
    private HtmlWebViewClient client;
    private String message;

    ErrorToastRunnable(HtmlWebViewClient client, String message) {
        this.client = client;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(client.activity, client.activity.getString(R.string.wrong) + ": " + message,
                Toast.LENGTH_LONG).show();
    }


}
