/*
 * Reads one text run of a post from JSON. text is "" when absent, and action stays null unless an
 * action object is present.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A run of a post's text; with an action it is shown as a link that opens it.
 */
public class ContentPart {
	public String text;
	public ActionItem action;

	public ContentPart(JSONObject o) {
		text = o.optString("text");
		if (o.optJSONObject("action") != null)
			action = new ActionItem(o.optJSONObject("action"));
	}
}
