/*
 * Chrome client for the HTML screen that answers the WebView's file-upload requests and JavaScript
 * alerts. Each openFileChooser overload stores the WebView's ValueCallback in the activity, then
 * launches a GET_CONTENT chooser with request code 1, which ties the picked result back to that
 * request. JavaScript alerts become native dialogs that cannot be cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dordaria.client1998107.HtmlModeActivity;
import com.dordaria.client1998107.MyWebChromeClient;
import com.dordaria.client1998107.R;

public final class FileChooserChromeClient extends MyWebChromeClient {
    private HtmlModeActivity activity;

    public FileChooserChromeClient(HtmlModeActivity activity, WebChromeClient webchromeclient) {
        super(webchromeclient);
        this.activity = activity;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadmsg, String acceptType,
                                      String capture) {
        // The three- and two-argument overloads ignore acceptType and capture and always ask for
        // images. Unlike the one-argument form, they replace any callback already stored.
        HtmlModeActivity.setUploadCallback(activity, uploadmsg);
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadmsg, String acceptType) {
        HtmlModeActivity.setUploadCallback(activity, uploadmsg);
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadmsg) {
        // A callback still pending from an earlier request makes this overload return without
        // opening a chooser, so the first request is the one answered.
        if (HtmlModeActivity.getUploadCallback(activity) != null) {
            return;
        }
        HtmlModeActivity.setUploadCallback(activity, uploadmsg);
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        // This overload accepts any MIME type, not only images.
        i.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(i, "选择文件"), 1);
    }

    @Override
    public final boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult) {
        // Returning true tells the WebView the alert is handled here. With setCancelable(false),
        // the close button is the only way out, so JsAlertCloseListener is the one place that
        // receives jsresult.
        AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setTitle(R.string.prompt).setMessage(message)
                .setNegativeButton(R.string.close, new JsAlertCloseListener(jsresult));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }


}
