package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

/**
 * Stand-in content server: /passport/UserRegAuto?DevName=..: registers a new user with a made-up name and password.
 * The user store is the section "users" (data/users.json), held in memory and shared by every
 * /passport/* handler; lock the section object while changing it. Its shape:
 *   {"users": [{"username": "..", "password": "..", "loginStr": "..", "phone": "..", "email": ".."}]}
 * loginStr is the token the app sends back as EncryptUserInfo; it is unique per user.
 * Answer: {"status": {"success", "message"}, "loginStr", "username", "password"}.
 */
final class UserRegAutoHandler implements ContentServer.Handler {
	private final ContentServer server;
	private final Random random = new Random();

	UserRegAutoHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		JSONObject store = server.section("users");
		JSONObject user = new JSONObject();
		synchronized (store) {
			JSONArray users = store.getJSONArray("users");
			String name;
			do {
				name = params.getOrDefault("DevName", "user") + (1000 + random.nextInt(9000));
			} while (find(users, name) != null);
			user.put("username", name);
			user.put("password", Integer.toString(100000 + random.nextInt(900000)));
			user.put("loginStr", "L" + users.length() + Long.toHexString(random.nextLong()));
			user.put("phone", "");
			user.put("email", "");
			users.put(user);
		}
		JSONObject status = new JSONObject().put("success", true).put("message", "注册成功");
		return new JSONObject().put("status", status).put("loginStr", user.get("loginStr"))
				.put("username", user.get("username")).put("password", user.get("password"));
	}

	static JSONObject find(JSONArray users, String username) throws org.json.JSONException {
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("username").equals(username)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}
}
