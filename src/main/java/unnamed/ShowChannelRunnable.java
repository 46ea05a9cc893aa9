/*
 * The channel must hold at least one item. With three items, for example, the first is dispatched
 * with an InnerItem wrapping the channel; with one item, null is passed.
 */
package unnamed;

/** Opens the channel a push message named: its first item, with the channel's tabs when it has more. */
final class ShowChannelRunnable implements Runnable {
	private StartupMonitor owner;
	private ChannelList channel;

	ShowChannelRunnable(StartupMonitor owner, ChannelList channel) {
		this.owner = owner;
		this.channel = channel;
	}

	public final void run() {
		ActionDispatcher.dispatch(owner.activity, channel.items.get(0),
				channel.items.size() > 1 ? new InnerItem(true, channel, null) : null);
	}
}
