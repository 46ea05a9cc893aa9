package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in content server: /content/ZActionitem?ID=..: the ActionItem with that actionId among the home data's items
 * (channels, actionItems, navItems, the advertisement's link); a failed status when none.
 */
final class ZActionItemHandler implements ContentServer.Handler {
	private final ContentServer server;

	ZActionItemHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		JSONObject home = server.section("zidlist");
		JSONArray all = new JSONArray();
		JSONArray channels = home.getJSONArray("channels");
		for (int i = 0; i < channels.length(); i++) {
			addAll(all, channels.getJSONObject(i).optJSONArray("items"));
		}
		addAll(all, home.optJSONArray("actionItems"));
		addAll(all, home.optJSONArray("navItems"));
		if (home.optJSONObject("advertisement") != null) {
			addAll(all, home.getJSONObject("advertisement").optJSONArray("link"));
		}
		for (int i = 0; i < all.length(); i++) {
			if (String.valueOf(all.getJSONObject(i).optInt("actionId")).equals(params.get("ID"))) {
				return new JSONObject().put("actionItem", all.getJSONObject(i));
			}
		}
		return new JSONObject().put("status", new JSONObject().put("success", false).put("message", "没有找到该内容"));
	}

	private static void addAll(JSONArray to, JSONArray from) throws org.json.JSONException {
		for (int i = 0; from != null && i < from.length(); i++) {
			to.put(from.get(i));
		}
	}
}
