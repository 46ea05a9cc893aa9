/*
 * Sets the launch screen text to the first loading string. StartupMonitor posts this through
 * main's handler, so the change runs on the handler's thread while startup continues.
 */
package unnamed;

import android.widget.TextView;

import com.dordaria.client1998107.R;

final class LoadingTextUpdater implements Runnable {
	/**
	 * StartupMonitor的对象
	 */
	private StartupMonitor starter;

	/**
	 * 构造方法
	 * @param starter	StartupMonitor的对象
	 */
	LoadingTextUpdater(StartupMonitor starter) {
		this.starter = starter;
	}

	@Override
	public final void run() {
		((TextView) this.starter.activity.findViewById(R.id.launchtxt))
				.setText(R.string.loadingstring1);
	}
}
