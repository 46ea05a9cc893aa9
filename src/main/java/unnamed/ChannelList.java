/*
 * Serializable channel record. The JSON constructor fills it through read, where absent keys give
 * 0 and empty strings and items is built from the "items" array as ActionItems.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A channel of the home screen: its icon and name, and the ActionItems it opens (more than one
 * become sub-tabs).
 */
public class ChannelList implements Serializable {
	public int id;
	public String name = "";
	public String comment = "";
	// "{0}" stands for the icon size
	public String iconUrl = "";
	// changes when the icon changes; part of the cached icon's file name
	public String iconKey = "";
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public ChannelList() {
	}

	public ChannelList(JSONObject o) throws JSONException {
		read(o);
	}

	/**
	 * Package-visible so that an existing instance can be refilled; it replaces items with a new
	 * list rather than appending to it.
	 */
	void read(JSONObject o) throws JSONException {
		id = o.optInt("id");
		name = o.optString("name");
		comment = o.optString("comment");
		iconUrl = o.optString("iconUrl");
		iconKey = o.optString("iconKey");
		items = ActionListData.parseActions(o, "items");
	}
}
