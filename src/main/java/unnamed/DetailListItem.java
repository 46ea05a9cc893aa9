/*
 * Parses one post from JSON: its user, text runs, optional image and a quoted post. The quoted
 * post is parsed by this same constructor, so quotes nest as deep as the JSON goes. Strings and
 * counts fall back to "" and 0, while user, image and quoted stay null unless their keys hold
 * objects.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A weibo post: the page's own post, the post it quotes, or a row of its forward/comment lists.
 */
public class DetailListItem {
	public User user;
	// ContentPart runs of the text
	public ArrayList contentParts = new ArrayList();
	public Image image;
	public DetailListItem quoted;
	public String title = "";
	public int forwardCount;
	public int commentCount;
	// "" for a post; the label of a see-more row
	public String text = "";

	public DetailListItem(JSONObject o) {
		JSONObject j;
		if ((j = o.optJSONObject("user")) != null)
			user = new User(j);
		JSONArray a = o.optJSONArray("contentParts");
		for (int i = 0; a != null && i < a.length(); i++)
			contentParts.add(new ContentPart(a.optJSONObject(i)));
		if ((j = o.optJSONObject("image")) != null)
			image = new Image(j);
		// Recursive: the quoted object becomes a full DetailListItem with its own user, parts and
		// possibly its own quote.
		if ((j = o.optJSONObject("quoted")) != null)
			quoted = new DetailListItem(j);
		// optString replaces the initial "" and also gives "" for a missing key, so title and text
		// are never null.
		title = o.optString("title");
		forwardCount = o.optInt("forwardCount");
		commentCount = o.optInt("commentCount");
		text = o.optString("text");
	}

	public static class User {
		public String avatarUrl, smallAvatarUrl, name;
		// the person's page
		public ActionItem action;

		public User(JSONObject o) {
			avatarUrl = o.optString("avatarUrl");
			smallAvatarUrl = o.optString("smallAvatarUrl");
			name = o.optString("name");
			if (o.optJSONObject("action") != null)
				action = new ActionItem(o.optJSONObject("action"));
		}
	}

	public static class Image {
		public String url;

		public Image(JSONObject o) {
			url = o.optString("url");
		}
	}
}
