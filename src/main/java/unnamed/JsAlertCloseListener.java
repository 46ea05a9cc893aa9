/*
 * Keeps the JsResult that came with an alert and confirms it on a button press, whatever button
 * index the dialog passes in.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** Close button of a JavaScript alert: lets the page's script go on. */
public final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	private JsResult result;

	public JsAlertCloseListener(JsResult result) {
		this.result = result;
	}

	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
