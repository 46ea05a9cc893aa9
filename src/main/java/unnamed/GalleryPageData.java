/*
 * Parses one list page from raw JSON text. Fields start with empty defaults, so a partial parse
 * still leaves usable objects. Any JSONException, including a missing "status" object, turns the
 * status into a failure carrying the parser's message, and whatever was parsed before it is kept.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a list (response of /content/List). Travels as the intent extra "ListInfo".
 */
public class GalleryPageData implements Serializable {
	/**
	 * Built from an empty object so status is never null, even before parsing.
	 */
	public ActionListData status = new ActionListData(new JSONObject());
	public String title = "";
	// ActionItems of the menu bar
	public ArrayList menuList = new ArrayList();
	// ActionItems shown as the labels (tabs/filters) of the list
	public ArrayList actions = new ArrayList();
	// GalleryItem rows
	public ArrayList items = new ArrayList();
	// GalleryEntry rows, used when the page has no items
	public ArrayList comments = new ArrayList();
	public PageInfo pageInfo = new PageInfo(new JSONObject());

	public GalleryPageData(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// getJSONObject throws when "status" is absent, unlike the opt calls below, so a page
			// without a status becomes a failure.
			status = new ActionListData(o.getJSONObject("status"));
			title = o.optString("title");
			menuList = ActionListData.parseActions(o, "menuList");
			actions = ActionListData.parseActions(o, "actions");
			JSONArray a = o.optJSONArray("items");
			// A missing array leaves the list empty. A non-object element throws and ends parsing,
			// keeping the rows added so far.
			for (int i = 0; a != null && i < a.length(); i++)
				items.add(new GalleryItem(a.getJSONObject(i)));
			a = o.optJSONArray("comments");
			for (int i = 0; a != null && i < a.length(); i++)
				comments.add(new GalleryEntry(a.getJSONObject(i)));
			if (o.has("pageInfo"))
				pageInfo = new PageInfo(o.getJSONObject("pageInfo"));
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}

	public static class PageInfo implements Serializable {
		// number of pages
		public int total;
		// number of this page
		public int pageNumber;

		public PageInfo(JSONObject o) {
			total = o.optInt("total");
			pageNumber = o.optInt("pageNumber");
		}
	}
}
