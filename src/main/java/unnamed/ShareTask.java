/*
 * Builds a WeChat webpage message with URL, title and description, optionally attaches a small
 * JPEG thumbnail of the downloaded picture, and sends it to a chat or to moments. The return value
 * is the API's sendReq result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.dordaria.client1998107.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * Shares a link with its title, text and a thumbnail of the picture to a WeChat friend or, when
 * timeline, to WeChat moments.
 */
public final class ShareTask extends AsyncTask {
	private String imageUrl;
	private String url;
	private String description;
	private String title;
	private boolean timeline;

	public ShareTask(String imageUrl, String url, String description, String title, boolean timeline) {
		this.imageUrl = imageUrl;
		this.url = url;
		this.description = description;
		this.title = title;
		this.timeline = timeline;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		WXWebpageObject page = new WXWebpageObject();
		page.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(page);
		message.title = title;
		message.description = description;
		try {
			if (imageUrl != null && !imageUrl.equals("")) {
				// createScaledBitmap forces exactly 100 by 100 pixels, ignoring the picture's
				// aspect ratio; the JPEG is written at quality 80.
				Bitmap thumb = Bitmap.createScaledBitmap(HttpClient.downloadBitmap(MyApplication.appContext, imageUrl), 100, 100, true);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
				message.thumbData = out.toByteArray();
			}
		} catch (Exception e) {
			// A failed download or encode is only logged, and the message is still sent without
			// thumbData.
			AppHelper.logError("ShareTask", imageUrl + ": " + e);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The millisecond timestamp gives each request its own transaction string.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		return MyApplication.wxApi.sendReq(req);
	}
}
