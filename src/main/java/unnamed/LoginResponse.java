/*
 * Parses a login answer. Any parse failure becomes status.success false with the parser's message,
 * so callers check only status.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of /passport/UserLogin, UserReg and UserNameEdit: the status and the login string.
 */
public class LoginResponse {
	public ActionListData status = new ActionListData(new JSONObject());
	public String loginStr = "";

	public LoginResponse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// getJSONObject throws when status is absent, so such an answer counts as failed and
			// loginStr stays "".
			status = new ActionListData(o.getJSONObject("status"));
			// optString gives "" when loginStr is absent.
			loginStr = o.optString("loginStr");
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}
}
