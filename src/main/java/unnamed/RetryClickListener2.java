package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.main;

final class RetryClickListener2 implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogTask dialog;

	RetryClickListener2(ErrorDialogTask task) {
		dialog = task;
	}

	// 重新加载内容
	public final void onClick(DialogInterface dialog3, int i) {
		// The loading flag is set before main's load task starts on a new thread.
		AppHelper.printDebug("loadContent Start 5");
		main.setLoading(
				dialog.page.activity,
				true);
		new Thread(main.getLoadRunnable(
				dialog.page.activity)).start();
	}
}
