/*
 * Parses the body twice: the login fields through the superclass, then the two credentials here. A
 * body that is not JSON leaves both credentials empty.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Answer of /passport/UserRegAuto: a login answer with the new user's name and password. */
public class AutoRegResult extends LoginResponse {
	public String username = "";
	public String password = "";

	public AutoRegResult(String json) {
		super(json);
		try {
			JSONObject o = new JSONObject(json);
			username = o.optString("username");
			password = o.optString("password");
		} catch (JSONException e) {
			// the status already tells of it
		}
	}
}
