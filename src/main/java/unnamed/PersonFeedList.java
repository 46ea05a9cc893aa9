/*
 * Builds a person's recent posts and More action from JSON.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The latest posts of a person page, and the action that lists them all.
 */
public class PersonFeedList {
	// GalleryItem.Weibo rows
	public ArrayList items = new ArrayList();
	public ActionItem moreAction;

	public PersonFeedList(JSONObject o) {
		JSONArray a = o.optJSONArray("items");
		// Missing items leave an empty list. Each element becomes a GalleryItem.Weibo, and
		// moreAction stays null unless the JSON has that object.
		for (int i = 0; a != null && i < a.length(); i++)
			items.add(new GalleryItem.Weibo(a.optJSONObject(i)));
		if (o.optJSONObject("moreAction") != null)
			moreAction = new ActionItem(o.optJSONObject("moreAction"));
	}
}
