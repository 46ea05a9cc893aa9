/*
 * Parses the JSON body of a goods page into an info block, three optional action areas and a list
 * of related goods. Every block field is first built from an empty JSONObject, and the constructor
 * then replaces each block that the body holds. Info, Part and Button read their own objects with
 * opt calls. actionOf is the shared helper that turns an "action" sub-object into an ActionItem or
 * null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a goods page (ContentData.detail.html): the goods, three action areas and the list of
 * related goods. Absent blocks are empty, never null.
 */
public class CommodityDetail {
	public Info info = new Info(new JSONObject());
	public Part secondary = new Part(new JSONObject());
	public Part tertiary = new Part(new JSONObject());
	public Part special = new Part(new JSONObject());
	// GoodsItem rows
	public ArrayList goods = new ArrayList();

	public CommodityDetail(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// info is always rebuilt, from an empty object when the body has none, so its strings
			// become "" and pictures becomes an empty array.
			info = new Info(o.optJSONObject("info") != null ? o.optJSONObject("info") : new JSONObject());
			if (o.optJSONObject("secondary") != null)
				secondary = new Part(o.optJSONObject("secondary"));
			if (o.optJSONObject("tertiary") != null)
				tertiary = new Part(o.optJSONObject("tertiary"));
			if (o.optJSONObject("special") != null)
				special = new Part(o.optJSONObject("special"));
			JSONArray a = o.optJSONArray("goods");
			// A goods entry that isn't an object throws and ends the loop; rows added before it
			// stay.
			for (int i = 0; a != null && i < a.length(); i++)
				goods.add(new GoodsItem(a.getJSONObject(i)));
		} catch (JSONException e) {
			// a broken body leaves an empty page
		}
	}

	/**
	 * Returns null when there is no "action" object, so Info.action and Part.action can be null
	 * even though the blocks themselves never are.
	 */
	static ActionItem actionOf(JSONObject o) {
		return o.optJSONObject("action") != null ? new ActionItem(o.optJSONObject("action")) : null;
	}

	public static class Info {
		// the buy action
		public ActionItem action;
		public String[] pictures;
		public String title, subtitle, price, originalPrice, discount, promotion, note;
		public Button button;

		public Info(JSONObject o) {
			action = actionOf(o);
			JSONArray a = o.optJSONArray("pictures");
			// Sizing from a null-checked length lets the loop skip a missing array: no pictures
			// gives a zero-length array, and optString(i) gives "" for a null entry.
			pictures = new String[a == null ? 0 : a.length()];
			for (int i = 0; i < pictures.length; i++)
				pictures[i] = a.optString(i);
			title = o.optString("title");
			subtitle = o.optString("subtitle");
			price = o.optString("price");
			originalPrice = o.optString("originalPrice");
			discount = o.optString("discount");
			promotion = o.optString("promotion");
			note = o.optString("note");
			// button stays null when absent, so callers must check it before use.
			if (o.optJSONObject("button") != null)
				button = new Button(o.optJSONObject("button"));
		}
	}

	/** An action area: the secondary panel, the tertiary button or the special panel. */
	public static class Part {
		public ActionItem action;
		public String title, text, note, imageUrl, badge;
		public Button button;

		public Part(JSONObject o) {
			action = actionOf(o);
			title = o.optString("title");
			text = o.optString("text");
			note = o.optString("note");
			imageUrl = o.optString("imageUrl");
			// a drawable's name or a picture's address
			badge = o.optString("badge");
			if (o.optJSONObject("button") != null)
				button = new Button(o.optJSONObject("button"));
		}
	}

	public static class Button {
		public boolean visible, disabled;
		public String text;
		// 0 disabled look, 1 buy, 2 info
		public int style;

		public Button(JSONObject o) {
			visible = o.optBoolean("visible");
			disabled = o.optBoolean("disabled");
			text = o.optString("text");
			style = o.optInt("style");
		}
	}
}
