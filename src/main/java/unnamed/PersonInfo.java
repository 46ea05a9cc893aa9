/*
 * Parses the person header of a person page, including three Stat columns that each pair a count
 * and a label with an action.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The person shown on a person page, with three counted lists (e.g. posts, follows, fans).
 */
public class PersonInfo {
	public String avatarUrl, name, detailText, introText;
	public boolean male;
	public Stat leftStat, middleStat, rightStat;

	public PersonInfo(JSONObject o) {
		avatarUrl = o.optString("avatarUrl");
		name = o.optString("name");
		detailText = o.optString("detailText");
		introText = o.optString("introText");
		male = o.optBoolean("male");
		leftStat = new Stat(o.optJSONObject("leftStat"));
		middleStat = new Stat(o.optJSONObject("middleStat"));
		rightStat = new Stat(o.optJSONObject("rightStat"));
	}

	public static class Stat {
		public int count;
		public String label;
		// the counted list
		public ActionItem action;

		public Stat(JSONObject o) {
			// A missing stat object becomes an empty one, so every Stat exists with count 0 and
			// label "", and the click listeners need only check its action.
			if (o == null)
				o = new JSONObject();
			count = o.optInt("count");
			label = o.optString("label");
			action = CommodityDetail.actionOf(o);
		}
	}
}
