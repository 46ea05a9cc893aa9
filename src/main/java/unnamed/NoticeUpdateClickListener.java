/*
 * Handles the confirm button of a server notice dialog. It records the notice as seen in the app
 * settings and, when the notice carries a link, hands that link to the system.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dordaria.client1998107.main;

final class NoticeUpdateClickListener implements
		android.content.DialogInterface.OnClickListener {
	// 立即升级
	private UpdateNoticeTask task;

	NoticeUpdateClickListener(UpdateNoticeTask noticeTask) {
		task = noticeTask;
	}

	// 立即升级按钮的处理
	public final void onClick(DialogInterface dialog, int i) {

		// Saving lastId and checkDate marks this notice as handled for both button sets. A browser
		// opens only when link is non-empty.
		main.getAppSettings(task.page.activity).putString(
				"NotifyLastID", task.lastId);
		main.getAppSettings(task.page.activity)
				.putString(
						"NotifyLastCheckDate",
						task.checkDate);
		// 设定跳转
		if (!task.link.equals("")) {
			// ACTION_VIEW with the parsed link lets the system pick whichever app handles that
			// address.
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(task.link));
			task.page.activity.startActivity(intent);
		}
	}
}
