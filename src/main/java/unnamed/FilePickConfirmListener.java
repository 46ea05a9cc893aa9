/*
 * Positive button of a file confirmation dialog. It turns the chosen path into a file Uri, returns
 * it as the RESULT_OK data of the adapter's activity, then finishes that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Confirms the tapped file (warnstring4): hands it back to the form that asked for a file
 * (FilePickClickListener, request 3) and closes the list.
 */
final class FilePickConfirmListener implements DialogInterface.OnClickListener {
	private FileItemClickListener owner;
	private String path;

	FilePickConfirmListener(FileItemClickListener owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// setResult has to come before finish, otherwise the caller would not receive this Uri.
		owner.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		owner.adapter.activity.finish();
	}
}
