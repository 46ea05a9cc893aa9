package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay secure-pay plugin (MobileSecurePayer), which can't be had here. It takes
 * no money: every order is answered "not paid" (4006). A test's own call may set paid; the answer
 * then carries the order but no signature that the app's check could accept, since no signing key
 * exists here, so the check still refuses it.
 */
public class SecurePayer {
	private static boolean paid;

	/** For tests only. */
	public static void setPaidForTest(boolean p) {
		paid = p;
	}

	/** Hands the order to the plugin; its answer comes to the callback as message what. */
	public boolean pay(String orderInfo, Handler callback, int what, Activity activity) {
		String result = "resultStatus={4006};memo={订单支付失败};result={}";
		if (paid) {
			result = "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"&sign_type=\"RSA\"&sign=\"\"}";
		}
		callback.sendMessage(callback.obtainMessage(what, result));
		return true;
	}
}
