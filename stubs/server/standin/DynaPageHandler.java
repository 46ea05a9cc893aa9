package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in content server: /content/DynaPage?DynaID=..: the module page with that id (section "modules"), each block's
 * items cut to PageSize; a page stored with a status is answered with it; 404 for an unknown id.
 */
final class DynaPageHandler implements ContentServer.Handler {
	private final ContentServer server;

	DynaPageHandler(ContentServer server) {
		this.server = server;
	}

	public Object handle(Map<String, String> params) throws Exception {
		JSONArray pages = server.section("modules").getJSONArray("pages");
		int size = Integer.parseInt(params.getOrDefault("PageSize", "20"));
		for (int i = 0; i < pages.length(); i++) {
			JSONObject page = new JSONObject(pages.getJSONObject(i).toString());
			if (!String.valueOf(page.getInt("id")).equals(params.get("DynaID"))) {
				continue;
			}
			if (!page.has("status")) {
				page.put("status", new JSONObject().put("success", true));
			}
			JSONArray blocks = page.optJSONArray("modules");
			for (int j = 0; blocks != null && j < blocks.length(); j++) {
				JSONArray items = blocks.getJSONObject(j).optJSONArray("items");
				while (items != null && items.length() > size) {
					items.remove(items.length() - 1);
				}
			}
			return page;
		}
		return null;
	}
}
