/*
 * Dialog button that starts an AutoRegisterTask on the activity of the prompt's page; this
 * listener does nothing with the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** "Auto-register" of the first-run prompt. */
final class AutoRegisterClickListener implements DialogInterface.OnClickListener {
	private LoginPromptTask prompt;

	AutoRegisterClickListener(LoginPromptTask prompt) {
		this.prompt = prompt;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new AutoRegisterTask(prompt.page.activity).execute();
	}
}
