package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

/**
 * Stand-in content server: /passport/UserLogin (u, p), UserReg (UserName, PassWord, UserPhone, UserEmail), UserPswEdit
 * (OldPassWord, NewPassWord) and UserNameEdit (PassWord, NewUserName) on the user store of UserRegAutoHandler, the
 * passwords from the POST body only; the edits act on the user whose loginStr came as EncryptUserInfo.
 * Answer: {"status": {"success", "message"}, "loginStr"}.
 */
final class PassportHandler implements ContentServer.Handler {
	private final ContentServer server;
	private final String kind;
	private final Random random = new Random();

	PassportHandler(ContentServer server, String kind) {
		this.server = server;
		this.kind = kind;
	}

	public Object handle(Map<String, String> params) throws Exception {
		Map<String, String> form = ContentServer.parse(params.get("(body)"));
		JSONObject store = server.section("users");
		synchronized (store) {
			JSONArray users = store.getJSONArray("users");
			JSONObject user = null;
			for (int i = 0; i < users.length(); i++) {
				if (users.getJSONObject(i).getString("loginStr").equals(params.getOrDefault("EncryptUserInfo", ""))) {
					user = users.getJSONObject(i);
				}
			}
			if (kind.equals("UserLogin")) {
				user = UserRegAutoHandler.find(users, params.getOrDefault("u", ""));
				if (user == null || !user.getString("password").equals(form.getOrDefault("p", ""))) {
					return answer(false, "用户名或密码错误", "");
				}
				return answer(true, "登录成功", user.getString("loginStr"));
			}
			if (kind.equals("UserReg")) {
				String name = params.getOrDefault("UserName", "");
				String password = form.getOrDefault("PassWord", "");
				if (name.isEmpty() || password.isEmpty()) {
					return answer(false, "用户名和密码不能为空", "");
				}
				if (UserRegAutoHandler.find(users, name) != null) {
					return answer(false, "用户名“" + name + "”已被注册", "");
				}
				user = new JSONObject().put("username", name).put("password", password)
						.put("loginStr", "L" + users.length() + Long.toHexString(random.nextLong()))
						.put("phone", params.getOrDefault("UserPhone", "")).put("email", params.getOrDefault("UserEmail", ""));
				users.put(user);
				return answer(true, "注册成功", user.getString("loginStr"));
			}
			if (user == null) {
				return answer(false, "请先登录", "");
			}
			if (kind.equals("UserPswEdit")) {
				if (!user.getString("password").equals(form.getOrDefault("OldPassWord", ""))) {
					return answer(false, "原密码错误", "");
				}
				if (form.getOrDefault("NewPassWord", "").isEmpty()) {
					return answer(false, "新密码不能为空", "");
				}
				user.put("password", form.get("NewPassWord"));
				return answer(true, "密码已修改", user.getString("loginStr"));
			}
			String name = params.getOrDefault("NewUserName", "");
			if (!user.getString("password").equals(form.getOrDefault("PassWord", ""))) {
				return answer(false, "密码错误", "");
			}
			if (name.isEmpty() || UserRegAutoHandler.find(users, name) != null) {
				return answer(false, "用户名“" + name + "”不可用", "");
			}
			user.put("username", name);
			return answer(true, "用户名已改为" + name, user.getString("loginStr"));
		}
	}

	private static JSONObject answer(boolean success, String message, String loginStr) throws Exception {
		return new JSONObject().put("status", new JSONObject().put("success", success).put("message", message))
				.put("loginStr", loginStr);
	}
}
