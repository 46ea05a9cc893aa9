/*
 * Parses the JSON body of a post page into the post, its forward and comment parts, and two notice
 * actions. Every field is null unless its key holds an object, so readers must check each one.
 * Each Part collects DetailListItem rows and an optional moreItems action.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a weibo post page (ContentData.detail.html): the post, the first page of its forwards
 * and comments, and the actions of its two notice rows.
 */
public class DetailData {
	public DetailListItem item;
	public Part forwardPart;
	public Part commentPart;
	public ActionItem notice;
	public ActionItem subNotice;

	public DetailData(String json) {
		try {
			JSONObject o = new JSONObject(json);
			JSONObject j;
			// The assignment inside each condition reuses j, so j always holds the object just
			// tested.
			if ((j = o.optJSONObject("item")) != null)
				item = new DetailListItem(j);
			if ((j = o.optJSONObject("forwardPart")) != null)
				forwardPart = new Part(j);
			if ((j = o.optJSONObject("commentPart")) != null)
				commentPart = new Part(j);
			if ((j = o.optJSONObject("notice")) != null)
				notice = new ActionItem(j);
			if ((j = o.optJSONObject("subNotice")) != null)
				subNotice = new ActionItem(j);
		} catch (JSONException e) {
			// a broken body leaves an empty page
		}
	}

	public static class Part {
		// DetailListItem rows
		public ArrayList items = new ArrayList();
		// the list whose next pages /content/List serves; null when there is no more
		public ActionItem moreItems;

		public Part(JSONObject o) {
			JSONArray a = o.optJSONArray("items");
			for (int i = 0; a != null && i < a.length(); i++)
				items.add(new DetailListItem(a.optJSONObject(i)));
			if (o.optJSONObject("moreItems") != null)
				moreItems = new ActionItem(o.optJSONObject("moreItems"));
		}
	}
}
