/*
 * Parses one page in a single pass. status is never null, because it starts as a default built
 * from an empty object. Any JSONException marks the result failed and puts the parser's text in
 * status.message, so callers only need to check status.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a weibo comment/forward list (AppHelper.fetchListSimple).
 */
public class ListResult {
	public ActionListData status = new ActionListData(new JSONObject());
	public Data data;
	public GalleryPageData.PageInfo pageInfo = new GalleryPageData.PageInfo(new JSONObject());

	public ListResult(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// getJSONObject throws when status is missing, so an answer without status is marked
			// failed.
			status = new ActionListData(o.getJSONObject("status"));
			// A missing data key gives an empty Data and Page rather than null. data stays null
			// only when parsing fails before this line.
			data = new Data(o.has("data") ? o.getJSONObject("data") : new JSONObject());
			if (o.has("pageInfo"))
				pageInfo = new GalleryPageData.PageInfo(o.getJSONObject("pageInfo"));
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}

	public static class Data {
		public Page page;

		public Data(JSONObject o) throws JSONException {
			page = new Page(o.has("page") ? o.getJSONObject("page") : new JSONObject());
		}
	}

	public static class Page {
		// DetailListItem rows
		public ArrayList items = new ArrayList();
		// null on the last page
		public String nextPage;

		public Page(JSONObject o) throws JSONException {
			JSONArray a = o.optJSONArray("items");
			for (int i = 0; a != null && i < a.length(); i++)
				items.add(new DetailListItem(a.getJSONObject(i)));
			// isNull is true both for an absent key and for a JSON null, so either one gives null
			// here.
			nextPage = o.isNull("nextPage") ? null : o.getString("nextPage");
		}
	}
}
