/*
 * Reads a label/value pair, absent keys giving empty strings; parseList turns a JSON array into a
 * list of them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One choice of a drop-down or check box group: the shown label and the value sent.
 */
public class CatalogOption implements Serializable {
	public String label = "";
	public String value = "";

	public CatalogOption(JSONObject o) {
		label = o.optString("label");
		value = o.optString("value");
	}

	/**
	 * A null array gives an empty list, and an element that is not an object throws JSONException
	 * to the caller.
	 */
	static ArrayList parseList(JSONArray a) throws JSONException {
		ArrayList list = new ArrayList();
		for (int i = 0; a != null && i < a.length(); i++)
			list.add(new CatalogOption(a.getJSONObject(i)));
		return list;
	}
}
