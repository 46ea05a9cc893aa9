package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in content server: /content/Show?ZID=..&ActionID=..[&SourceID=..][&Nav=..]&CurrentPage=..&PicWidth=..&NoOptimize=..
 * Data: every section whose name starts with "contents" (data/contents*.json), each
 * {"contents": [content, ...]}, a content being
 * {"actionId": 1, "zid": 1, "sourceId": "", "nav": "",      the keys it is found by
 *  "title": "", "sourceUrl": "", "menuList": [ActionItem], "actions": [ActionItem],
 *  "html": "page" or ["page 1", "page 2", ...],             the body (CurrentPage picks a page)
 *  "status": {"success": false, "message": "", "actions": [ActionItem], "noRetry": false}}  optional
 * Found by SourceID and Nav together, else by SourceID, else by ActionID (and ZID when the content
 * has one); these keys are unique across the files. Answer: a ContentData {"status", "title", "sourceUrl", "menuList", "actions",
 * "detail": {"html"}}. Unless NoOptimize=1, pictures of the body are served scaled to PicWidth.
 */
final class ContentShowHandler implements ContentServer.Handler {
	private final ContentServer server;

	ContentShowHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		String source = params.getOrDefault("SourceID", ""), nav = params.getOrDefault("Nav", "");
		JSONObject bySource = null, byAction = null;
		for (String name : server.data.keySet()) {
			if (!name.startsWith("contents")) {
				continue;
			}
			JSONArray all = server.section(name).getJSONArray("contents");
			for (int i = 0; i < all.length(); i++) {
				JSONObject c = all.getJSONObject(i);
				if (!source.isEmpty() || !nav.isEmpty()) {
					if (c.optString("sourceId").equals(source) && c.optString("nav").equals(nav)) {
						return answer(c, params);
					}
					if (!source.isEmpty() && c.optString("sourceId").equals(source) && bySource == null) {
						bySource = c;
					}
				}
				if (String.valueOf(c.optInt("actionId")).equals(params.get("ActionID"))
						&& (c.optInt("zid") == 0 || String.valueOf(c.optInt("zid")).equals(params.get("ZID")))
						&& byAction == null) {
					byAction = c;
				}
			}
		}
		JSONObject found = bySource != null ? bySource : byAction;
		if (found == null) {
			return new JSONObject().put("status", new JSONObject().put("success", false).put("message", "没有找到该内容"));
		}
		return answer(found, params);
	}

	private static JSONObject answer(JSONObject c, Map<String, String> params) throws Exception {
		Object body = c.opt("html");
		String html = "";
		int page = Math.max(1, parse(params.get("CurrentPage")));
		if (body instanceof JSONArray) {
			html = page <= ((JSONArray) body).length() ? ((JSONArray) body).getString(page - 1) : "";
		} else if (body != null && page == 1) {
			html = body.toString();
		}
		if (!"1".equals(params.get("NoOptimize"))) {
			html = html.replaceAll("src=\"(http://img\\.example/[^\"]+)\"",
					"src=\"http://apiimg.example/utility/ImageShow.ashx?LimitWidth=" + parse(params.get("PicWidth")) + "&U=$1\"");
		}
		JSONObject status = c.optJSONObject("status");
		return new JSONObject().put("status", status != null ? status : new JSONObject().put("success", true))
				.put("title", c.optString("title")).put("sourceUrl", c.optString("sourceUrl"))
				.put("menuList", c.optJSONArray("menuList") != null ? c.getJSONArray("menuList") : new JSONArray())
				.put("actions", c.optJSONArray("actions") != null ? c.getJSONArray("actions") : new JSONArray())
				.put("detail", new JSONObject().put("html", html));
	}

	private static int parse(String s) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return 0;
		}
	}
}
