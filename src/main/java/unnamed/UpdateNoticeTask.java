/*
 * Shows a notice dialog with the given message on the StartupMonitor's activity. Both buttons get
 * listeners that receive this task, so its link, lastId and checkDate fields are open to them.
 */
package unnamed;

import android.app.AlertDialog;

final class UpdateNoticeTask implements Runnable {
	// 提醒
	final StartupMonitor page;
	final String link;
	final String checkDate;

	final String lastId;

	private String message;

	UpdateNoticeTask(StartupMonitor mainPage, String url, String text, String id, String date) {
		page = mainPage;
		link = url;
		message = text;
		lastId = id;
		checkDate = date;
	}

	// 处理提示
	public final void run() {
		String positivebtn = page.activity
				.getString(com.dordaria.client1998107.R.string.update);
		String negativebtn = page.activity
				.getString(com.dordaria.client1998107.R.string.later);
		// With an empty link the buttons switch from update/later to not-remind/later-remind
		// labels; the same two listeners are used either way.
		if (link.equals("")) {
			positivebtn = page.activity
					.getString(com.dordaria.client1998107.R.string.notremind);
			negativebtn = page.activity
					.getString(com.dordaria.client1998107.R.string.laterremind);
		}
		new AlertDialog.Builder(page.activity).setIcon(
				com.dordaria.client1998107.R.drawable.icon32x32)
				.setTitle(com.dordaria.client1998107.R.string.notice)
				.setMessage(message)
				.setPositiveButton(positivebtn, new NoticeUpdateClickListener(this))
				.setNegativeButton(negativebtn, new LaterClickListener(this)).show();
	}
}
