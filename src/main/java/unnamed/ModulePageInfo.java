/*
 * Two constructors share read. The String one turns any parse error into a failed status, while
 * the JSONObject one lets the error reach the caller. Every key is optional.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A module page (answer of /content/DynaPage, and the home page's module): HTML, or blocks on a
 * background. Travels as the extra "ModulePage".
 */
public class ModulePageInfo implements Serializable {
	public ActionListData status = new ActionListData(new JSONObject());
	// shown in a WebView when not ""
	public String html = "";
	// 0: keep the background
	public int backgroundColor;
	public String backgroundImageUrl = "";
	// ModuleSettings blocks, top to bottom
	public ArrayList modules = new ArrayList();

	public ModulePageInfo(String json) {
		try {
			read(new JSONObject(json));
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}

	public ModulePageInfo(JSONObject o) throws JSONException {
		read(o);
	}

	private void read(JSONObject o) throws JSONException {
		// Unlike the other answers, status is optional here; a page without a status key keeps the
		// default status built from an empty object.
		if (o.has("status"))
			status = new ActionListData(o.getJSONObject("status"));
		html = o.optString("html");
		backgroundColor = o.optInt("backgroundColor");
		backgroundImageUrl = o.optString("backgroundImageUrl");
		// Blocks are appended one by one, so if one ModuleSettings throws partway, the earlier
		// blocks are already in the list.
		JSONArray a = o.optJSONArray("modules");
		for (int i = 0; a != null && i < a.length(); i++)
			modules.add(new ModuleSettings(a.getJSONObject(i)));
	}
}
