/*
 * Built from one JSON object. Every field is read with opt calls, so absent keys give "", 0 or the
 * default content instead of failing. Only parseActions on items, or a content value that is not
 * an object, can throw. Content and Forum are nested and Serializable as well, so the whole entry
 * can be serialized together with InnerItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entry of a module block (a cell, row or banner); a tap opens its default ActionItem, several
 * items become sub-tabs. Travels inside InnerItem.
 */
public class ModuleInfo implements Serializable {
	public ArrayList items = new ArrayList();
	public String title = "";
	public String summary = "";
	public String addDate = "";
	public String iconUrl = "";
	public String imageUrl = "";
	// share of the row width that a wall row's picture takes (0: all of it)
	public float imageScale;
	public String description = "";
	/**
	 * This default is built from an empty object, so when the key is absent type is 0 and both
	 * weibo and forum are null.
	 */
	public Content content = new Content(new JSONObject());

	public ModuleInfo(JSONObject o) throws JSONException {
		items = ActionListData.parseActions(o, "items");
		title = o.optString("title");
		summary = o.optString("summary");
		addDate = o.optString("addDate");
		iconUrl = o.optString("iconUrl");
		imageUrl = o.optString("imageUrl");
		// optDouble defaults to 0 and the result is narrowed to float; a JSON value of 0.4 gives
		// 0.4f.
		imageScale = (float) o.optDouble("imageScale", 0);
		description = o.optString("description");
		if (o.has("content"))
			content = new Content(o.getJSONObject("content"));
	}

	/** What a wall row shows: 1 shop, 2 weibo, 3 forum, other the title and image. */
	public static class Content implements Serializable {
		public int type;
		public GalleryItem.Weibo weibo;
		public Forum forum;

		public Content(JSONObject o) {
			type = o.optInt("type");
			JSONObject j;
			// weibo and forum are filled independently, so either, both or neither may be present
			// whatever type says.
			if ((j = o.optJSONObject("weibo")) != null)
				weibo = new GalleryItem.Weibo(j);
			if ((j = o.optJSONObject("forum")) != null)
				forum = new Forum(j);
		}
	}

	public static class Forum implements Serializable {
		/**
		 * All four fields fall back to "" when absent, because optString is used.
		 */
		public String title, content, date, imageUrl;

		public Forum(JSONObject o) {
			title = o.optString("title");
			content = o.optString("content");
			date = o.optString("date");
			imageUrl = o.optString("imageUrl");
		}
	}
}
