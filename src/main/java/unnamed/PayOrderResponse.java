/*
 * Parses the pay order answer; parse failures end up in status instead of being thrown.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order to pay (answer of /pay/PayGet): what the pay channel is given, and the key that checks
 * the signature of its answer.
 */
public class PayOrderResponse {
	public ActionListData status = new ActionListData(new JSONObject());
	public String orderInfo = "";
	public String signKey = "";

	public PayOrderResponse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// Status is read first, so a missing status object stops parsing with orderInfo and
			// signKey left empty and success false.
			status = new ActionListData(o.getJSONObject("status"));
			orderInfo = o.optString("orderInfo");
			signKey = o.optString("signKey");
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}
}
