/*
 * Related goods row built from JSON. A missing name or icon becomes an empty string, and the
 * action comes from CommodityDetail.actionOf.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A row of the related goods list of a goods page.
 */
public class GoodsItem {
	public String iconUrl, name;
	public ActionItem action;

	public GoodsItem(JSONObject o) {
		iconUrl = o.optString("iconUrl");
		name = o.optString("name");
		action = CommodityDetail.actionOf(o);
	}
}
