package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** Stand-in content server: /utility/Notify?LastID=..&PageSize=..: the newest notices (section "notify") with an id above LastID. */
final class NotifyHandler implements ContentServer.Handler {
	private final ContentServer server;

	NotifyHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		String last = params.getOrDefault("LastID", "");
		int lastId = last.isEmpty() ? 0 : Integer.parseInt(last);
		int size = Integer.parseInt(params.getOrDefault("PageSize", "20"));
		JSONArray items = server.section("notify").getJSONArray("items");
		JSONArray answer = new JSONArray();
		for (int i = items.length() - 1; i >= 0 && answer.length() < size; i--) {
			if (items.getJSONObject(i).getInt("id") > lastId) {
				answer.put(items.getJSONObject(i));
			}
		}
		return new JSONObject().put("items", answer);
	}
}
