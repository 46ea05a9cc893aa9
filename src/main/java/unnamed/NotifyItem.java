/*
 * Reads one notice from JSON; missing keys leave id at 0 and leave title and link as empty
 * strings.
 */
package unnamed;

import org.json.JSONObject;

/** A server notice; link "" is a plain notice, otherwise the update's address. */
public class NotifyItem {
	public int id;
	public String title;
	public String link;

	public NotifyItem(JSONObject o) {
		id = o.optInt("id");
		title = o.optString("title");
		link = o.optString("link");
	}
}
