/*
 * Turns the notify JSON into a list of notices.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Answer of /utility/Notify: the notices newer than the last one seen. Bad JSON gives none. */
public class NotifyResponse {
	// NotifyItem
	public ArrayList<NotifyItem> items = new ArrayList<NotifyItem>();

	public NotifyResponse(String json) {
		try {
			// A missing items array leaves the list empty. If an element is not an object, the
			// exception stops the loop but keeps the items already added.
			JSONArray a = new JSONObject(json).optJSONArray("items");
			for (int i = 0; a != null && i < a.length(); i++)
				items.add(new NotifyItem(a.getJSONObject(i)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
