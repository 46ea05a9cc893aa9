package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in content server: /utility/Stats?Event=..: stores an analytics event (a JSON array: code, name, time,
 * parameters) of AppHelper's tracker in the section "stats" (events), with the sender's SoftID.
 */
final class StatsHandler implements ContentServer.Handler {
	private final ContentServer server;

	StatsHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		JSONArray event = new JSONArray(params.get("Event"));
		JSONArray events = server.section("stats").getJSONArray("events");
		synchronized (events) {
			events.put(new JSONObject().put("code", event.getInt(0)).put("name", event.getString(1))
					.put("time", event.getLong(2)).put("params", event.getJSONObject(3)).put("softId", params.getOrDefault("SoftID", "")));
		}
		return new JSONObject().put("status", new JSONObject().put("success", true).put("message", ""));
	}
}
