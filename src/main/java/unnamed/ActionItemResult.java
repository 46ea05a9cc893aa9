/*
 * Parses one answer. actionItem stays null when the key is missing or is not an object, and a
 * malformed body only prints its stack trace.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of /content/ZActionitem: one ActionItem by id, null when there is none or the JSON is bad.
 */
public class ActionItemResult {
	public ActionItem actionItem;

	public ActionItemResult(String json) {
		try {
			JSONObject o = new JSONObject(json).optJSONObject("actionItem");
			if (o != null)
				actionItem = new ActionItem(o);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
