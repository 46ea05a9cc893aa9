package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay plugin launcher (UPPayAssistEx), which can't be had here. Without the
 * plugin package on the device it answers -1; with it, its pay screen takes no money and answers
 * "fail" through onActivityResult (extra "pay_result"), unless a test's own call set paid.
 */
public class UnionPayLauncher {
	static final String PLUGIN = "com.unionpay.uppay";
	private static boolean paid;

	/** For tests only. */
	public static void setPaidForTest(boolean p) {
		paid = p;
	}

	/** 0 when the plugin was started, -1 when it is not installed. */
	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		try {
			activity.getPackageManager().getPackageInfo(PLUGIN, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
		activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("tn", orderInfo), 10);
		return 0;
	}

	/** The plugin package can't be had, so nothing is installed. */
	public static boolean installPlugin(Context context) {
		return false;
	}

	/** The plugin's pay screen. */
	public static class PayActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setResult(RESULT_OK, new Intent().putExtra("pay_result", paid ? "success" : "fail"));
			finish();
		}
	}
}
