/*
 * Serializable holder carrying a channel list, a module group, or both references as given.
 * isChannelGroup is stored as passed and is not checked against which reference is set.
 */
package unnamed;

import java.io.Serializable;

/**
 * The channel (channelList) or module (channelGroup) whose items BaseActivity shows as sub-tabs
 * when isChannelGroup is set. Travels as the extra "InnerItem".
 */
public class InnerItem implements Serializable {
	public boolean isChannelGroup;
	public ChannelList channelList;
	public ModuleInfo channelGroup;

	public InnerItem(boolean isChannelGroup, ChannelList channelList, ModuleInfo channelGroup) {
		this.isChannelGroup = isChannelGroup;
		this.channelList = channelList;
		this.channelGroup = channelGroup;
	}
}
