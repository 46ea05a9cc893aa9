/*
 * Parses a content page's JSON into a status, title, source address, menu and page actions, and a
 * detail whose html field carries the page body. Defaults are set before parsing, so status and
 * detail are never null. A parse failure is reported through status instead of being thrown.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A content page (answer of /content/Show): travels as the extra "HtmlPageInfo".
 */
public class ContentData implements Serializable {
	public ActionListData status = new ActionListData(new JSONObject());
	public String title = "";
	// address of the original page, "" when none
	public String sourceUrl = "";
	// ActionItems of the menu bar
	public ArrayList menuList = new ArrayList();
	// ActionItems that "action:<index>" links of the page open
	public ArrayList actions = new ArrayList();
	public Detail detail = new Detail(new JSONObject());

	public ContentData(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// Unlike the opt calls, getJSONObject throws when status is missing, which sends the
			// page to the catch.
			status = new ActionListData(o.getJSONObject("status"));
			title = o.optString("title");
			sourceUrl = o.optString("sourceUrl");
			menuList = ActionListData.parseActions(o, "menuList");
			actions = ActionListData.parseActions(o, "actions");
			// has() only tests for the key, so a detail that is present but not an object throws
			// into the catch.
			if (o.has("detail"))
				detail = new Detail(o.getJSONObject("detail"));
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}

	public static class Detail implements Serializable {
		// the page body: HTML, or the JSON that the commodity, weibo and person pages read
		public String html;

		public Detail(JSONObject o) {
			html = o.optString("html");
		}
	}
}
