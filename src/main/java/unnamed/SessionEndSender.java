/*
 * Marks the shared analytics state stopped, and also uninitialized when reset is true, while
 * holding the StatsConfig class lock.
 */
package unnamed;

/**
 * Closes the analytics session after its end event; with reset, the next tracked screen starts a
 * new session.
 */
final class SessionEndSender extends Thread {
	private boolean reset;

	SessionEndSender(boolean reset) {
		this.reset = reset;
	}

	@Override
	public void run() {
		synchronized (StatsConfig.class) {
			StatsConfig.stopped = true;
			if (reset) {
				StatsConfig.initialized = false;
			}
		}
	}
}
