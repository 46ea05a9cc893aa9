package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in content server: /apns/Bind?TOKEN=..: binds a push token to the user (EncryptUserInfo) and soft id, in the
 * section "push" (bindings); a token bound again moves to the new user.
 */
final class BindHandler implements ContentServer.Handler {
	private final ContentServer server;

	BindHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		String token = params.getOrDefault("TOKEN", "");
		if (token.isEmpty()) {
			return new JSONObject().put("status", new JSONObject().put("success", false).put("message", "TOKEN为空"));
		}
		JSONArray bindings = server.section("push").getJSONArray("bindings");
		synchronized (bindings) {
			for (int i = bindings.length() - 1; i >= 0; i--) {
				if (bindings.getJSONObject(i).getString("token").equals(token)) {
					bindings.remove(i);
				}
			}
			bindings.put(new JSONObject().put("token", token).put("user", params.getOrDefault("EncryptUserInfo", ""))
					.put("softId", params.getOrDefault("SoftID", "")));
		}
		return new JSONObject().put("status", new JSONObject().put("success", true).put("message", "绑定成功"));
	}
}
