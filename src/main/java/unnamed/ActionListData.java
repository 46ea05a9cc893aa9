/*
 * Parses a status object into a success flag, a message, the retry and view options, and a list of
 * ActionItems. A missing key gives false, "" or an empty list. Only an element of the actions
 * array that is not an object throws; the status then turns into a failure carrying the JSON error
 * text, and actions stays empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result status of a page (JSON key "status"). On failure the page offers the actions, then a
 * retry choice unless noRetry, then close.
 */
public class ActionListData implements Serializable {
	public boolean success;
	public String message = "";
	// ActionItems offered when the load failed
	public ArrayList actions = new ArrayList();
	public boolean noRetry;
	// the page shows its own view instead of the message row
	public boolean customView;

	public ActionListData(JSONObject o) {
		try {
			success = o.optBoolean("success");
			message = o.optString("message");
			noRetry = o.optBoolean("noRetry");
			customView = o.optBoolean("customView");
			actions = parseActions(o, "actions");
		} catch (JSONException e) {
			success = false;
			message = e.getMessage();
		}
	}

	/** The ActionItems of the array under key; empty when the key is absent. */
	static ArrayList parseActions(JSONObject o, String key) throws JSONException {
		ArrayList list = new ArrayList();
		JSONArray a = o.optJSONArray(key);
		// An element that is not an object makes getJSONObject throw, and the partial list is
		// dropped with the exception.
		for (int i = 0; a != null && i < a.length(); i++)
			list.add(new ActionItem(a.getJSONObject(i)));
		return list;
	}
}
