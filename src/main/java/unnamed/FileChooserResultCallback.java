/*
 * Returns the file a web page asked to upload. Only request code 1 is handled. When an upload
 * callback is pending, it receives the chosen Uri, or null when the result is not OK or no intent
 * came back. The callback is then cleared, so it is called once per request.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.dordaria.client1998107.view.InnerWebView;

/**
 * 打开文件选择器结果回调
 */
public final class FileChooserResultCallback implements ActivityResultCallback {
    // View对象
    private InnerWebView webView;

    public FileChooserResultCallback(InnerWebView view) {
        webView = view;
    }

    // Activity返回结果后进行处理
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 如果请求码为1
        if (requestCode == 1) {
            // 如果已经设置了上传到网站的回调
            if (InnerWebView.getUploadCallback(webView) != null) {
                Uri result = null;
                // 根据系统返回的结果来获取路径
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.getData();
                }
                // 返回值到网站的回调
                InnerWebView.getUploadCallback(webView).onReceiveValue(result);
                // 还原回调
                InnerWebView.setUploadCallback(webView, (ValueCallback) null);
            }
        }
    }
}
