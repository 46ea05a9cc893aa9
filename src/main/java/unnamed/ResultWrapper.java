/*
 * Parses only the status object. On a parse failure or a missing status, it sets success false and
 * puts the exception's message in status.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer that carries only its status (/passport/UserPswEdit, /apns/Bind).
 */
public class ResultWrapper {
	public ActionListData status = new ActionListData(new JSONObject());

	public ResultWrapper(String json) {
		try {
			status = new ActionListData(new JSONObject(json).getJSONObject("status"));
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}
}
