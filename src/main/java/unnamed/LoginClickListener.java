/*
 * Dialog button handler that opens LoginActivity from the StartupMonitor's activity, passing
 * isExtends=true and request code 1 so that the result returns to that activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.LoginActivity;

final class LoginClickListener implements
		android.content.DialogInterface.OnClickListener {
	// 设置确定自动返回登录界面
	private LoginPromptTask prompt;

	LoginClickListener(LoginPromptTask task) {
		prompt = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(prompt.page.activity,
				LoginActivity.class);
		intent.putExtra("isExtends", true);
		prompt.page.activity.startActivityForResult(intent, 1);
	}
}
