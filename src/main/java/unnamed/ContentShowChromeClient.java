/*
 * Chrome client for the content page's WebView, built on MyWebChromeClient with the wrapped client
 * passed to its constructor. Each openFileChooser overload hands the page's ValueCallback to the
 * ContentShowView and opens a system chooser from the view's activity. onJsAlert shows the message
 * in an AlertDialog whose close button releases the JsResult through JsAlertCloseListener.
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
import com.dordaria.client1998107.view.ContentShowView;

/**
 * Sends page file inputs to the system chooser under request code 1 and shows JavaScript alerts as
 * native dialogs.
 */
public final class ContentShowChromeClient extends MyWebChromeClient {

	private ContentShowView view;
	
	public ContentShowChromeClient(ContentShowView view,WebChromeClient client)
	{
		super(client);
		this.view = view;
	}
	
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture){
		// The callback is kept on the view for the result of request code 1.
		view.setUploadCallback(uploadMsg);
		
		// ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the chooser to content that can be
		// opened as a stream.
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// This variant ignores acceptType and capture and always asks for images.
		i.setType("image/*");
		ContentShowView.getActivity(view).startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);

	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType){
		// Unlike the one-argument overload, this one stores the callback even when one is already
		// pending, replacing it.
		view.setUploadCallback(uploadMsg);
		
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// This variant ignores acceptType and always asks for images.
		i.setType("image/*");
		ContentShowView.getActivity(view).startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);
	}

	// 仅在没有等待中的上传回调时才打开文件选择
	@Override
	public final void openFileChooser(ValueCallback uploadMsg){
		if(view.getUploadCallback() == null) {
			view.setUploadCallback(uploadMsg);
		
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			// This variant accepts any file type.
			i.setType("*/*");
			ContentShowView.getActivity(view).startActivityForResult(Intent.createChooser(i,"选择文件"), 1);
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view,String url,String message,final JsResult result){
		// The dialog is built on the content view's activity, not on the WebView parameter;
		// this.view is needed because the parameter shadows the field.
		AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView.getActivity(this.view))
			.setTitle(R.string.prompt)
			.setMessage(message)
			.setNegativeButton(R.string.close, new JsAlertCloseListener(result));
		// Not cancelable, so the dialog closes only through its close button.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView the alert is handled here.
		return true;
	}
}
