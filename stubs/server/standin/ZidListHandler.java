package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in content server: /content/ZIDList?ZID=0&PageSize=..: the app's start-up settings and home channels (section
 * "zidlist"), the first PageSize channels. Tests change the section before launching main.
 * The parameters of the last request are kept as section "zidlistRequest" (tests read LatLon).
 */
final class ZidListHandler implements ContentServer.Handler {
	private final ContentServer server;

	ZidListHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		server.data.put("zidlistRequest", new JSONObject(params));
		JSONObject answer = new JSONObject(server.section("zidlist").toString());
		int size = Integer.parseInt(params.getOrDefault("PageSize", "20"));
		JSONArray channels = answer.getJSONArray("channels");
		while (channels.length() > size) {
			channels.remove(channels.length() - 1);
		}
		return answer;
	}
}
