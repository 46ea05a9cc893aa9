/*
 * Built from an empty JSON object, then its text is set to the given label.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The trailing "see more" row of a forward/comment list.
 */
public class SeeMoreItem extends DetailListItem {
	public SeeMoreItem(String text) {
		super(new JSONObject());
		this.text = text;
	}
}
