/*
 * Parses a person page body into the profile and the feed list. The profile is never null, while
 * its parts and the feed may be.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a person page (ContentData.detail.html): the profile and the person's feed.
 */
public class PersonPageData {
	/**
	 * Starts as a profile built from an empty object, so when the JSON lacks profile or fails to
	 * parse, person and both buttons are null.
	 */
	public Profile profile = new Profile(new JSONObject());
	public PersonFeedList feeds;

	public PersonPageData(String json) {
		try {
			JSONObject o = new JSONObject(json);
			if (o.optJSONObject("profile") != null)
				profile = new Profile(o.getJSONObject("profile"));
			// feeds stays null when the key is absent, so readers must check it.
			if (o.optJSONObject("feeds") != null)
				feeds = new PersonFeedList(o.getJSONObject("feeds"));
		} catch (JSONException e) {
			// a broken body leaves an empty page
		}
	}

	public static class Profile {
		public PersonInfo person;
		public ActionButtonState followAction;
		public ActionButtonState letterAction;

		public Profile(JSONObject o) {
			if (o.optJSONObject("person") != null)
				person = new PersonInfo(o.optJSONObject("person"));
			if (o.optJSONObject("followAction") != null)
				followAction = new ActionButtonState(o.optJSONObject("followAction"));
			if (o.optJSONObject("letterAction") != null)
				letterAction = new ActionButtonState(o.optJSONObject("letterAction"));
		}
	}
}
