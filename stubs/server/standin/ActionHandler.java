package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Map;

/**
 * Stand-in content server: the form pages of section "forms" (data/forms.json): /action/Show?ActionID gives the form,
 * /action/Catalog?CataLogID&CataValue the options of a drop-down for its parent's value, and
 * /action/Submit?ActionID (a form button's action) answers from the fields, choices and files
 * it receives, refusing an empty required field.
 */
final class ActionHandler implements ContentServer.Handler {
	private final ContentServer server;
	private final String kind;

	ActionHandler(ContentServer server, String kind) {
		this.server = server;
		this.kind = kind;
	}

	public Object handle(Map<String, String> params) throws Exception {
		JSONObject section = server.section("forms");
		if (kind.equals("Catalog")) {
			JSONObject catalog = section.getJSONObject("catalogs").optJSONObject(params.getOrDefault("CataLogID", ""));
			JSONArray options = catalog == null ? null : catalog.optJSONArray(params.getOrDefault("CataValue", ""));
			if (options == null) {
				return new JSONObject().put("status", status(false, "没有可选项"));
			}
			return new JSONObject().put("status", status(true, "")).put("options", options);
		}
		int actionId = Integer.parseInt(params.getOrDefault("ActionID", "0"));
		JSONArray forms = section.getJSONArray("forms");
		for (int i = 0; i < forms.length(); i++) {
			JSONObject form = forms.getJSONObject(i);
			if (kind.equals("Show") && form.getInt("actionId") == actionId) {
				return new JSONObject(form.toString()).put("status", status(true, ""));
			}
			JSONArray actions = form.getJSONArray("actions");
			for (int j = 0; kind.equals("Submit") && j < actions.length(); j++) {
				if (actions.getJSONObject(j).getInt("actionId") == actionId) {
					return submit(form, actions.getJSONObject(j), params);
				}
			}
		}
		JSONObject missing = section.getJSONObject("missing");
		return new JSONObject().put("status", status(false, missing.getString("message")).put("actions", missing.getJSONArray("actions")));
	}

	private static JSONObject submit(JSONObject form, JSONObject action, Map<String, String> params) throws Exception {
		StringBuilder text = new StringBuilder(form.getString("title") + "：" + action.getString("title") + "成功");
		JSONArray attachments = form.getJSONArray("attachments");
		for (int i = 0; i < attachments.length(); i++) {
			JSONObject a = attachments.getJSONObject(i);
			String value = params.getOrDefault(a.getString("name"), "");
			if (a.optBoolean("required") && value.trim().isEmpty()) {
				return new JSONObject().put("status", status(false, "请填写" + a.getString("title")));
			}
			if (a.getInt("type") >= 7 && !value.isEmpty()) {
				value = params.get(a.getString("name") + "Name") + "（" + Base64.getDecoder().decode(value).length + "字节）";
			}
			if (a.getInt("type") != 6 && !value.isEmpty()) {
				text.append("\n").append(a.getString("title")).append("：").append(value);
			}
		}
		return new JSONObject().put("status", status(true, text.toString()));
	}

	private static JSONObject status(boolean success, String message) throws Exception {
		return new JSONObject().put("success", success).put("message", message);
	}
}
