/*
 * Parses the update answer, keeping failures inside status rather than throwing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of /utility/Update: success when a newer version exists, with its number, notes and
 * download address.
 */
public class UpdateResponse {
	public ActionListData status = new ActionListData(new JSONObject());
	public String version = "";
	public String info = "";
	public String downloadUrl = "";

	public UpdateResponse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// A missing status object or invalid JSON leaves version, info and downloadUrl empty,
			// with success false and the exception's message in status.
			status = new ActionListData(o.getJSONObject("status"));
			version = o.optString("version");
			info = o.optString("info");
			downloadUrl = o.optString("downloadUrl");
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}
}
