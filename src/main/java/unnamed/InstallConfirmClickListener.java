/*
 * Starts a VIEW intent on the saved package file with the package archive MIME type, which the
 * system routes to its package installer.
 */
package unnamed;

import java.io.File;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the pay plugin package to the system installer.
 */
final class InstallConfirmClickListener implements DialogInterface.OnClickListener {
	private String path;
	private Context context;

	InstallConfirmClickListener(PluginInstaller installer, String path, Context context) {
		this.path = path;
		this.context = context;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets the start succeed even when the stored context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
