/*
 * Gives the main activity's WebView a file picker and its own alert dialogs. Each openFileChooser
 * overload stores the page's ValueCallback in the activity through main's static accessors, so the
 * activity keeps it after this call returns, then launches a GET_CONTENT chooser. The overloads
 * differ in MIME filter, chooser title and whether a pending callback blocks a new request.
 * onJsAlert replaces the default alert with a dialog that only its close button can end.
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
import com.dordaria.client1998107.main;

/**
 * Stores the upload callback on the activity and starts a system chooser with request code 3,
 * which the activity's result handler receives.
 */
public final class MainFileChooserChromeClient extends MyWebChromeClient {
    /**
     * main的对象
     */
    private main activity;
    
    /**
     * 构造方法
     * @param activity			main的对象activity
     * @param webchromeclient	WebChromeClient对象
     */
	public MainFileChooserChromeClient(main activity, WebChromeClient webchromeclient) {
        super(webchromeclient);
		this.activity = activity;
	}

    @Override
    public final void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture) {
		// The two- and three-argument overloads offer images only and replace any callback already
		// stored.
		main.setUploadCallback(activity, uploadCallback);
        // CATEGORY_OPENABLE limits the results to content that can be opened as a stream through a
        // ContentResolver.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
		// createChooser makes the user pick an app each time, even when a default handler is set.
		activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 3);
    }

	@Override
	public final void openFileChooser(ValueCallback uploadCallback, String acceptType) {
		main.setUploadCallback(activity, uploadCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 3);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadCallback) {
		// Only this overload refuses a new request while a callback is still stored; it also
		// accepts any MIME type.
		if (main.getUploadCallback(activity) != null) {
			return;
		}
		// Once this is stored, the overload refuses further requests until the stored callback is
		// set back to null.
		main.setUploadCallback(activity, uploadCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
		activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 3);
    }

    /**
     * The alert stays up and the script waits until the close button confirms the result through
     * JsAlertCloseListener.
     */
    @Override
    public final boolean onJsAlert(WebView webview, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
		//标题
		.setTitle(R.string.prompt)
		//消息文本
		.setMessage(message)
		//关闭按钮
        .setNegativeButton(R.string.close, new JsAlertCloseListener(result));
        // The dialog cannot be cancelled by back or an outside touch, so the close button is the
        // only way out.
        builder.setCancelable(false);
    	//创建
        builder.create();
        builder.show();
        // Returning true tells the WebView the alert is handled here, so it shows no default
        // dialog.
        return true;
    }
}
