/*
 * Parses the status and the options, with both fields starting non-null. A body that is not JSON,
 * a missing status or a bad option keeps the defaults and marks the status failed with the
 * parser's message.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of /action/Catalog: the options of a drop-down for the value chosen in its parent.
 */
public class CatalogResponse {
	public ActionListData status = new ActionListData(new JSONObject());
	public ArrayList options = new ArrayList();

	public CatalogResponse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			status = new ActionListData(o.getJSONObject("status"));
			options = CatalogOption.parseList(o.optJSONArray("options"));
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}
}
