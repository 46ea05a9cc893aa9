/*
 * Receives the pay plugin's result string on message 1, closes the paying dialog and reacts to the
 * result. It takes the resultStatus value in braces and checks the signature with the order's
 * signKey. Status 9000 finishes the activity with the order's uiControl; any other status shows an
 * error text looked up by its code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dordaria.client1998107.PaylistActivity;
import com.dordaria.client1998107.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity a) {
		super();
		activity = a;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String s = (String) msg.obj;
			switch (msg.what) {
			case 1: {
				activity.dismissProgressDialog();
				try {
					// For a result containing resultStatus={6001};memo=..., the start moves past
					// "resultStatus=", the next "}" ends the value, and resultStatus becomes
					// "{6001}" with both braces kept.
					int beisaiIndex = s.indexOf("resultStatus=");
					beisaiIndex += "resultStatus=".length();
					int r = s.indexOf("}", beisaiIndex);
					String resultStatus = s.substring(beisaiIndex, r + 1);
					PayResultChecker resultInfo = new PayResultChecker(s);
					int retVal = resultInfo
							.checkSign(PaylistActivity.getPayOrder(activity).signKey);
					// A checkSign result of 1 shows the sign-failed alert and skips the status
					// handling.
					if (retVal == 1) {
						AppHelper.showAlert(
								activity,
								activity.getString(R.string.prompt),
								activity.getResources().getString(
										R.string.check_sign_failed),
								android.R.drawable.ic_dialog_alert);
					} else {
						if (resultStatus.equals("{9000}")) {
							activity.setResult(activity.order.uiControl);
					        activity.finish();
						} else {
							// Stripping the braces turns "{6001}" into resource name
							// alpay_error_6001. If no such string exists, the id is 0, getString
							// throws, and the catch below shows the raw result text.
							int stringId = activity.getResources()
									.getIdentifier(
											"alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1),
											"string",
											activity.getPackageName());
							AppHelper.showAlert(activity,
									activity.getString(R.string.prompt),
									activity.getString(stringId), 
									R.drawable.infoicon);	
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					AppHelper.showAlert(activity,
							activity.getString(R.string.prompt), s,
							R.drawable.infoicon);
				}
				break;
			}
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
