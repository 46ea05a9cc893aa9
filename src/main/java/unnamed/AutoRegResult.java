package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Answer of /passport/UserRegAuto: the new user's login string, name and password. */
public class AutoRegResult {
	public ActionListData status = new ActionListData(new JSONObject());
	public String loginStr = "";
	public String username = "";
	public String password = "";

	public AutoRegResult(String json) {
		try {
			JSONObject o = new JSONObject(json);
			if (o.has("status"))
				status = new ActionListData(o.getJSONObject("status"));
			loginStr = o.optString("loginStr");
			username = o.optString("username");
			password = o.optString("password");
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}
}
