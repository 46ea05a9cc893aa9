package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in content server: /content/List: one page of a list (parsed by GalleryPageData). Data: every section whose name
 * starts with "lists" (stubs/server/data/lists*.json), each {"lists": [list, ...]}, a list being
 * {"actionId": n, "sourceId": "..", "zid": n (both matched only when given), "title", "menuList",
 *  "actions" (labels), "pageSize" (default 5), "items": [GalleryItem] or "comments": [GalleryEntry],
 *  "status" (optional, a failed ActionListData answered as it is)}.
 * A row may carry "label" (kept only when the request's Label is empty or equal) and, for
 * drill-down, "id" and "children": a list object answered for ParentID=id. A Keyword keeps the
 * rows whose title or summary holds it.
 * Paging by CurrentPage (1-based) and PageSize, with pageInfo {total: pages, pageNumber};
 * CurrentPage=0 (the shake) answers one row, the next one of the list on each call.
 */
final class ListHandler implements ContentServer.Handler {
	private final ContentServer server;
	private final Map<JSONObject, Integer> shakes = new HashMap<JSONObject, Integer>();

	ListHandler(ContentServer server) {
		this.server = server;
	}

	public synchronized Object handle(Map<String, String> p) throws Exception {
		JSONObject list = find(p.get("ActionID"), p.getOrDefault("SourceID", ""), p.get("ZID"));
		String parent = p.getOrDefault("ParentID", "0");
		if (list != null && !parent.equals("0") && !parent.isEmpty()) {
			list = child(list, Integer.parseInt(parent));
		}
		JSONObject out = new JSONObject();
		if (list == null) {
			return out.put("status", new JSONObject().put("success", false).put("message", "列表不存在"));
		}
		if (list.has("status")) {
			return out.put("status", list.getJSONObject("status"));
		}
		String key = list.has("items") ? "items" : "comments";
		JSONArray rows = new JSONArray();
		String label = p.getOrDefault("Label", "");
		String word = p.getOrDefault("Keyword", "");
		JSONArray all = list.optJSONArray(key);
		for (int i = 0; all != null && i < all.length(); i++) {
			JSONObject row = all.getJSONObject(i);
			if ((label.isEmpty() || label.equals(row.optString("label")))
					&& (row.optString("title") + row.optString("summary")).contains(word)) {
				rows.put(all.get(i));
			}
		}
		int page = Integer.parseInt(p.getOrDefault("CurrentPage", "1"));
		int size = Integer.parseInt(p.getOrDefault("PageSize", String.valueOf(list.optInt("pageSize", 5))));
		int pages = Math.max(1, (rows.length() + size - 1) / size);
		JSONArray shown = new JSONArray();
		if (page == 0 && rows.length() > 0) {
			int n = shakes.getOrDefault(list, 0);
			shakes.put(list, n + 1);
			shown.put(rows.get(n % rows.length()));
		}
		for (int i = (page - 1) * size; page > 0 && i >= 0 && i < rows.length() && i < page * size; i++) {
			shown.put(rows.get(i));
		}
		out.put("status", new JSONObject().put("success", true).put("customView", true));
		out.put("title", list.optString("title"));
		out.put("menuList", list.optJSONArray("menuList") == null ? new JSONArray() : list.getJSONArray("menuList"));
		out.put("actions", list.optJSONArray("actions") == null ? new JSONArray() : list.getJSONArray("actions"));
		out.put(key, shown);
		// the same page as ListResult (weibo forward/comment lists) reads it; nextPage null on the last
		out.put("data", new JSONObject().put("page", new JSONObject().put("items", shown)
				.put("nextPage", page < pages ? String.valueOf(page + 1) : JSONObject.NULL)));
		return out.put("pageInfo", new JSONObject().put("total", pages).put("pageNumber", page));
	}

	private JSONObject find(String actionId, String sourceId, String zid) throws Exception {
		for (String name : server.data.keySet()) {
			if (!name.startsWith("lists")) {
				continue;
			}
			JSONArray lists = server.section(name).getJSONArray("lists");
			for (int i = 0; i < lists.length(); i++) {
				JSONObject l = lists.getJSONObject(i);
				if (String.valueOf(l.optInt("actionId")).equals(actionId)
						&& (!l.has("sourceId") || l.getString("sourceId").equals(sourceId))
						&& (!l.has("zid") || String.valueOf(l.getInt("zid")).equals(zid))) {
					return l;
				}
			}
		}
		return null;
	}

	/** The children list of the row with the id, searched through the rows and their children. */
	private static JSONObject child(JSONObject list, int id) throws Exception {
		for (String key : new String[] { "items", "comments" }) {
			JSONArray rows = list.optJSONArray(key);
			for (int i = 0; rows != null && i < rows.length(); i++) {
				JSONObject r = rows.getJSONObject(i);
				JSONObject c = r.optJSONObject("children");
				if (c != null && (r.optInt("id") == id || (c = child(c, id)) != null)) {
					return c;
				}
			}
		}
		return null;
	}
}
