/*
 * Built from one JSON object in a single pass. Every setting uses an opt call, so a missing key
 * reads as 0, false or "". Only an items entry that is not an object, or one that ModuleInfo fails
 * to parse, makes the constructor throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A block of a module page: its kind, its look and its ModuleInfo entries.
 */
public class ModuleSettings implements Serializable {
	// kind of block, chosen by ModulePageLayout
	public int type;
	public ArrayList items = new ArrayList();
	// list style 0-9: text colour; 8 and 9 stripe the rows
	public int style;
	// list icon: 1 32dp, 2 64dp, other 96dp
	public int iconSizeType;
	// 0 no divider, 1 primary colour, other secondary colour
	public int dividerType;
	// cells per row, 0 or less: full width
	public int columns;
	// gallery cell aspect 0-7; text: above 1 fixed width, 3 single line
	public int styleType;
	public boolean hideTitle;
	// action JSON for a search, "{zhuiword}" stands for the words
	public String searchUrl = "";
	public int highlightColor;
	public int textColor;
	// 1 centre, 2 left, 3 right
	public int alignment;

	public ModuleSettings(JSONObject o) throws JSONException {
		type = o.optInt("type");
		JSONArray a = o.optJSONArray("items");
		// When items is absent the list stays empty.
		for (int i = 0; a != null && i < a.length(); i++)
			items.add(new ModuleInfo(a.getJSONObject(i)));
		style = o.optInt("style");
		iconSizeType = o.optInt("iconSizeType");
		dividerType = o.optInt("dividerType");
		columns = o.optInt("columns");
		styleType = o.optInt("styleType");
		hideTitle = o.optBoolean("hideTitle");
		searchUrl = o.optString("searchUrl");
		highlightColor = o.optInt("highlightColor");
		textColor = o.optInt("textColor");
		alignment = o.optInt("alignment");
	}
}
