/*
 * Reads a button's text and active flag from JSON, absent keys giving "" and false, and takes its
 * action from CommodityDetail.actionOf.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The follow or letter button of a person page.
 */
public class ActionButtonState {
	public String text;
	public boolean active;
	public ActionItem action;

	public ActionButtonState(JSONObject o) {
		text = o.optString("text");
		active = o.optBoolean("active");
		action = CommodityDetail.actionOf(o);
	}
}
