/*
 * Puts the path into the obj of a Message and sends it to the installer's handler. The handler
 * then does the install work on its own thread, not on the one that calls run.
 */
package unnamed;

/**
 * Asks to install the pay plugin package kept at the path (message 2 of the installer's handler).
 */
final class InstallPrepareRunnable implements Runnable {
	private PluginInstaller installer;
	private String path;

	InstallPrepareRunnable(PluginInstaller installer, String path) {
		this.installer = installer;
		this.path = path;
	}

	public final void run() {
		installer.handler.sendMessage(installer.handler.obtainMessage(2, path));
	}
}
