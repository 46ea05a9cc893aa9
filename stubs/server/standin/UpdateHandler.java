package standin;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in content server: /utility/Update?SoftVersion: the version of section "update" when it is newer than the app's,
 * else a failed status saying there is none.
 */
final class UpdateHandler implements ContentServer.Handler {
	private final ContentServer server;

	UpdateHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		JSONObject update = server.section("update");
		String[] latest = update.getString("version").split("\\.");
		String[] current = params.getOrDefault("SoftVersion", "0").split("\\.");
		int compare = 0;
		for (int i = 0; compare == 0 && i < Math.max(latest.length, current.length); i++) {
			compare = Integer.compare(i < latest.length ? Integer.parseInt(latest[i]) : 0, i < current.length ? Integer.parseInt(current[i]) : 0);
		}
		if (compare <= 0) {
			return new JSONObject().put("status", new JSONObject().put("success", false).put("message", "已是最新版本"));
		}
		return new JSONObject(update.toString()).put("status", new JSONObject().put("success", true).put("message", ""));
	}
}
