/*
 * Dialog button handler that opens RegActivity from the StartupMonitor's activity with
 * isExtends=true and request code 1, the same extra and code the login choice uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.RegActivity;

final class RegisterClickListener implements
		android.content.DialogInterface.OnClickListener {
	    // click to register
	private LoginPromptTask prompt;

	RegisterClickListener(LoginPromptTask task) {
		prompt = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(prompt.page.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		prompt.page.activity.startActivityForResult(intent, 1);
	}
}
