/*
 * Chrome client for the inner web view that answers page file-upload requests with a system file
 * chooser and shows JavaScript alerts as native dialogs. Each openFileChooser overload stores the
 * page's ValueCallback on the web view and starts a GET_CONTENT chooser with request code 1, so
 * the picked file arrives in the activity's result callback under that code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dordaria.client1998107.MyWebChromeClient;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {
  private InnerWebView webView;

  public InnerWebChromeClient(InnerWebView webView, WebChromeClient client) {
    super(client);
    this.webView = webView;

  }

  public final void openFileChooser(ValueCallback uploadMsg) {
    // Only this overload refuses a new request while a callback is still stored; the other two
    // overwrite it.
    if (InnerWebView.getUploadCallback(this.webView) != null)
      return;

    InnerWebView.setUploadCallback(this.webView, uploadMsg);

    Intent i = new Intent("android.intent.action.GET_CONTENT");
    i.addCategory("android.intent.category.OPENABLE");
    i.setType("*/*");
    InnerWebView.getActivity(this.webView).startActivityForResult(Intent.createChooser(i,
        "选择文件"), 1);
  }

  public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    InnerWebView.setUploadCallback(this.webView, uploadMsg);

    Intent i = new Intent("android.intent.action.GET_CONTENT");
    i.addCategory("android.intent.category.OPENABLE");
    // The filter is fixed to images whatever acceptType holds.
    i.setType("image/*");
    InnerWebView.getActivity(this.webView)
        .startActivityForResult(
            Intent.createChooser(i, "完成操作需要使用"), 1);
  }

  public final void openFileChooser(ValueCallback uploadMsg, String acceptType,
      String capture)
  {
    InnerWebView.setUploadCallback(this.webView, uploadMsg);

    Intent i = new Intent("android.intent.action.GET_CONTENT");
    i.addCategory("android.intent.category.OPENABLE");
    i.setType("image/*");
    InnerWebView.getActivity(this.webView)
        .startActivityForResult(
            Intent.createChooser(i, "完成操作需要使用"), 1);
  }

  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(
        InnerWebView.getActivity(this.webView)).setTitle(R.string.prompt)
        .setMessage(message).setNegativeButton(R.string.close,
            new JsAlertCloseListener(result));

    // Not cancelable, so the alert can only be left through the close button, whose listener
    // receives the JsResult.
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // True tells the WebView the alert is handled here instead of by its default dialog.
    return true;
  }
}
