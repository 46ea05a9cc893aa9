/*
 * Dispatches the stored ActionItem on the start-up monitor's activity, with null as the third
 * dispatch argument.
 */
package unnamed;

/** Opens the ActionItem a push message named, once the start-up data is in. */
final class ShowActionRunnable implements Runnable {
	private StartupMonitor owner;
	private ActionItem item;

	ShowActionRunnable(StartupMonitor owner, ActionItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void run() {
		ActionDispatcher.dispatch(owner.activity, item, null);
	}
}
