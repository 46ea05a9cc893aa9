package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the Alipay plugin helper (MobileSecurePayHelper). The plugin package itself can't be
 * had; whether it is installed is the device's package list, which PayItemClickListener reads.
 */
public class PluginInstaller {
	public Context context;
	public ProgressDialog progressDialog;
	// message 2 (obj: the package's path) asks to install it
	public Handler handler;

	public PluginInstaller(Context context) {
		this.context = context;
		handler = new InstallConfirmHandler(this);
	}
}
