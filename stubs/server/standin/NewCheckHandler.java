package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in content server: /content/NewCheck?LastID=..: how many items of the section "newcheck" have an id above LastID,
 * the highest id, and the newest one's text and target (zhuiType, zhuiId).
 */
final class NewCheckHandler implements ContentServer.Handler {
	private final ContentServer server;

	NewCheckHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		long lastId = Long.parseLong(params.getOrDefault("LastID", "0"));
		JSONObject answer = new JSONObject().put("status", new JSONObject().put("success", true).put("message", ""));
		JSONObject newest = null;
		int count = 0;
		JSONArray items = server.section("newcheck").getJSONArray("items");
		synchronized (items) {
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				if (item.getLong("id") > lastId) {
					count++;
					if (newest == null || item.getLong("id") > newest.getLong("id")) {
						newest = item;
					}
				}
			}
		}
		answer.put("newCount", count).put("lastId", String.valueOf(newest == null ? lastId : newest.getLong("id")));
		if (newest != null) {
			answer.put("content", newest.getString("content")).put("zhuiType", newest.getInt("zhuiType")).put("zhuiId", newest.getInt("zhuiId"));
		}
		return answer;
	}
}
