/*
 * Shows the first-run prompt dialog on the StartupMonitor's activity with three choices: log in,
 * register manually through the neutral button, or register automatically. Each button's listener
 * receives this task and reaches the activity through its page field.
 */
package unnamed;

import android.app.AlertDialog;

final class LoginPromptTask implements Runnable {
	final StartupMonitor page;
	LoginPromptTask(StartupMonitor mainPage) {
		page = mainPage;
	}

	public final void run() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				page.activity).setIcon(
				com.dordaria.client1998107.R.drawable.icon32x32)
				.setTitle(com.dordaria.client1998107.R.string.prompt);
		alertDialog
				.setMessage(page.activity
						.getString(com.dordaria.client1998107.R.string.FirstStr));
		// 设置确定自动返回登录界面
		alertDialog
				.setPositiveButton(com.dordaria.client1998107.R.string.login,
						new LoginClickListener(this));
		alertDialog.setNeutralButton(
				com.dordaria.client1998107.R.string.unautoreg,
				new RegisterClickListener(this));

		alertDialog.setNegativeButton(
				com.dordaria.client1998107.R.string.autoreg,
				new AutoRegisterClickListener(this));
		alertDialog.show();
	}
}
