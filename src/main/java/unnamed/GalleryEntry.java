/*
 * Serializable model of one comments-list entry, filled from a JSON object. optInt and optString
 * turn absent fields into 0 or empty strings.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A row of a page's comments list: a picture and title that drill into the entry's own list.
 */
public class GalleryEntry implements Serializable {
	public int id;
	// kind of entry (4: deletable)
	public int type;
	public String title = "";
	public String imageUrl = "";
	public ArrayList actions = new ArrayList();

	public GalleryEntry() {
	}

	public GalleryEntry(JSONObject o) throws JSONException {
		id = o.optInt("id");
		type = o.optInt("type");
		title = o.optString("title");
		imageUrl = o.optString("imageUrl");
		// Actions come from the entry's own "actions" array, read by the shared parser.
		actions = ActionListData.parseActions(o, "actions");
	}
}
