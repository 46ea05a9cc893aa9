/*
 * Parses the check answer in one pass. Only malformed text or a missing status can fail, and both
 * throw before any other field is read. A failed response therefore keeps every default: empty
 * strings and zero for the count, type and id.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of /content/NewCheck: how many items came after LastID, the newest id, and the newest
 * item's text and target (zhuiType 1: action item zhuiId, 2: channel zhuiId).
 */
public class NewContentResponse {
	public ActionListData status = new ActionListData(new JSONObject());
	public String lastId = "";
	public int newCount;
	public String content = "";
	public int zhuiType;
	public int zhuiId;

	public NewContentResponse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			status = new ActionListData(o.getJSONObject("status"));
			lastId = o.optString("lastId");
			newCount = o.optInt("newCount");
			content = o.optString("content");
			zhuiType = o.optInt("zhuiType");
			zhuiId = o.optInt("zhuiId");
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}
}
