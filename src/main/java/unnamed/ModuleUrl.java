/*
 * Only parses and holds the object; nothing is read from it here. Invalid text throws at
 * construction, so a newly built ModuleUrl starts with a parsed object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An action written as JSON text in a link ("actionitem:<json>") or a search module's searchUrl;
 * ActionItem(ModuleUrl) reads it. Text that is not a JSON object throws.
 */
public class ModuleUrl {
	public JSONObject data;

	public ModuleUrl(String json) throws JSONException {
		data = new JSONObject(json);
	}
}
