/*
 * Serializable model of an items-list row parsed from JSON. The constructor reads the plain text
 * fields with optString, so a missing key gives an empty string. It builds the nested Special and
 * Detail objects only when their keys hold JSON objects. Detail in turn builds whichever of Shop,
 * Forum, Info, Location and User are present, so callers choose a layout by type and must
 * null-check the matching sub-object. Weibo recurses into itself for a retweet and nests as deep
 * as the JSON does.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A row of a page's items list. special (weibo) and detail (shop, forum, info, map, shake) pick
 * typed layouts; both are null for a plain row.
 */
public class GalleryItem implements Serializable {
	public String title = "";
	public String summary = "";
	public String date = "";
	public String comment = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public ArrayList actions = new ArrayList();
	public Special special;
	public Detail detail;

	public GalleryItem() {
	}

	public GalleryItem(JSONObject o) throws JSONException {
		title = o.optString("title");
		summary = o.optString("summary");
		date = o.optString("date");
		comment = o.optString("comment");
		iconUrl = o.optString("iconUrl");
		imageUrl = o.optString("imageUrl");
		actions = ActionListData.parseActions(o, "actions");
		JSONObject j;
		// optJSONObject returns null for a missing key or a non-object value, so a string or array
		// under that key is ignored rather than throwing.
		if ((j = o.optJSONObject("special")) != null)
			special = new Special(j);
		if ((j = o.optJSONObject("detail")) != null)
			detail = new Detail(j);
	}

	/**
	 * Typed extension of a row; only the weibo variant carries a payload here.
	 */
	public static class Special implements Serializable {
		// 2: weibo
		public int type;
		/**
		 * Null when the "weibo" key is absent, whatever type says.
		 */
		public Weibo weibo;

		public Special(JSONObject o) {
			type = o.optInt("type");
			JSONObject j;
			if ((j = o.optJSONObject("weibo")) != null)
				weibo = new Weibo(j);
		}
	}

	public static class Weibo implements Serializable {
		public String userName, createTime, content, avatarUrl, pictureUrl;
		public int commentCount, forwardCount;
		/**
		 * The reposted post, parsed by the same constructor; null for an original post.
		 */
		public Weibo retweet;
		// what a tap on the post opens (person page feed)
		public ActionItem action;

		public Weibo(JSONObject o) {
			if (o.optJSONObject("action") != null)
				action = new ActionItem(o.optJSONObject("action"));
			userName = o.optString("userName");
			createTime = o.optString("createTime");
			content = o.optString("content");
			avatarUrl = o.optString("avatarUrl");
			pictureUrl = o.optString("pictureUrl");
			// Both counts default to 0 when missing or not numeric.
			commentCount = o.optInt("commentCount");
			forwardCount = o.optInt("forwardCount");
			JSONObject j;
			if ((j = o.optJSONObject("retweet")) != null)
				retweet = new Weibo(j);
		}
	}

	/**
	 * Parses every typed payload whose key is present. type tells a renderer which one to read.
	 */
	public static class Detail implements Serializable {
		// 1 shop, 3 forum, 4 info, 10 map
		public int type;
		public Shop shop;
		public Forum forum;
		public Info info;
		public Location location;
		public User user;

		public Detail(JSONObject o) {
			type = o.optInt("type");
			JSONObject j;
			if ((j = o.optJSONObject("shop")) != null)
				shop = new Shop(j);
			if ((j = o.optJSONObject("forum")) != null)
				forum = new Forum(j);
			if ((j = o.optJSONObject("info")) != null)
				info = new Info(j);
			if ((j = o.optJSONObject("location")) != null)
				location = new Location(j);
			if ((j = o.optJSONObject("user")) != null)
				user = new User(j);
		}
	}

	public static class Shop implements Serializable {
		/**
		 * Prices are kept as text, so no number parsing or rounding happens here.
		 */
		public String imageUrl, title, promotionPrice, originalPrice, statusText, source;
		public int dealCount;
		// status colour 1-4 and tab_<n> background
		public int tabStyle;

		public Shop(JSONObject o) {
			imageUrl = o.optString("imageUrl");
			title = o.optString("title");
			promotionPrice = o.optString("promotionPrice");
			originalPrice = o.optString("originalPrice");
			statusText = o.optString("statusText");
			source = o.optString("source");
			dealCount = o.optInt("dealCount");
			tabStyle = o.optInt("tabStyle");
		}
	}

	public static class Forum implements Serializable {
		public String creator, createTime, title;
		/**
		 * Counts are read with optInt and are 0 when missing.
		 */
		public int pageViews, replyCount;

		public Forum(JSONObject o) {
			creator = o.optString("creator");
			createTime = o.optString("createTime");
			title = o.optString("title");
			pageViews = o.optInt("pageViews");
			replyCount = o.optInt("replyCount");
		}
	}

	public static class Info implements Serializable {
		public String createTime, title, summary, imageUrl, label, text, extraImageUrl;

		/**
		 * Every field defaults to an empty string when its key is absent.
		 */
		public Info(JSONObject o) {
			createTime = o.optString("createTime");
			title = o.optString("title");
			summary = o.optString("summary");
			imageUrl = o.optString("imageUrl");
			label = o.optString("label");
			text = o.optString("text");
			extraImageUrl = o.optString("extraImageUrl");
		}
	}

	/** A place on the map; travels as the extra "mapitem" of MapCardActivity. */
	public static class Location implements Serializable {
		// decimal degrees, "" when unknown
		public String latitude, longitude;
		public String title, pictureUrl, vehicle, address, phone;

		/**
		 * Coordinates stay strings; a consumer has to parse them and handle the empty case.
		 */
		public Location(JSONObject o) {
			latitude = o.optString("latitude");
			longitude = o.optString("longitude");
			title = o.optString("title");
			pictureUrl = o.optString("pictureUrl");
			vehicle = o.optString("vehicle");
			address = o.optString("address");
			phone = o.optString("phone");
		}
	}

	public static class User implements Serializable {
		public String imageUrl, name, city, sign;
		/**
		 * optBoolean gives false for a missing key, so an unknown gender reads as not male.
		 */
		public boolean male;

		public User(JSONObject o) {
			imageUrl = o.optString("imageUrl");
			name = o.optString("name");
			city = o.optString("city");
			sign = o.optString("sign");
			male = o.optBoolean("male");
		}
	}
}
