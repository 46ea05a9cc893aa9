/*
 * Parses one form field from JSON, absent keys giving type 0 and empty strings. Only the options
 * array can throw, when one of its elements is not an object. The exception goes to the caller,
 * and ActionModel then marks its status failed.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of a form page (ActionModel.attachments): its kind, field name, label and value.
 */
public class AttachmentItem implements Serializable {
	// 1 text, 2 multi-line text, 3 number, 4 drop-down, 5 check boxes, 6 image, 7 photo, 8 file
	public int type;
	public String name = "";
	public String title = "";
	public String value = "";
	public String imageUrl = "";
	public String sourceId = "";
	// a drop-down filled from /action/Catalog when the drop-down named parentName changes
	public String catalogId = "";
	public String parentName = "";
	public ArrayList options = new ArrayList();

	public AttachmentItem(JSONObject o) throws JSONException {
		type = o.optInt("type");
		name = o.optString("name");
		title = o.optString("title");
		value = o.optString("value");
		imageUrl = o.optString("imageUrl");
		sourceId = o.optString("sourceId");
		catalogId = o.optString("catalogId");
		parentName = o.optString("parentName");
		// A missing array comes back as null, which parseList turns into an empty list.
		options = CatalogOption.parseList(o.optJSONArray("options"));
	}
}
