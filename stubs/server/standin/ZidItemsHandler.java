package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** Stand-in content server: /content/ZIDItems?ZID=..: the home channel with that id and its items; 404 when none. */
final class ZidItemsHandler implements ContentServer.Handler {
	private final ContentServer server;

	ZidItemsHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		JSONArray channels = server.section("zidlist").getJSONArray("channels");
		for (int i = 0; i < channels.length(); i++) {
			if (String.valueOf(channels.getJSONObject(i).getInt("id")).equals(params.get("ZID"))) {
				return channels.getJSONObject(i);
			}
		}
		return null;
	}
}
