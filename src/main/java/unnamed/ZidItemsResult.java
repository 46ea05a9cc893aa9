/*
 * Reads the ChannelList fields from the JSON answer with ChannelList.read; a parse failure is only
 * printed.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of /content/ZIDItems: the channel of a ZID with its items. Bad JSON gives no items.
 */
public class ZidItemsResult extends ChannelList {
	public ZidItemsResult(String json) {
		try {
			read(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
