/*
 * Parses a form page's status, title, layout, attachments and send actions. Every field starts
 * non-null, and the default status is unsuccessful. A body that is not JSON, or a bad attachment
 * or action, keeps whatever was read before the error and marks the status failed with the
 * parser's message.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A form page (answer of /action/Show): travels as the extra "ApiFormShowList".
 */
public class ActionModel implements Serializable {
	public ActionListData status = new ActionListData(new JSONObject());
	public String title = "";
	// 0: form of attachments and buttons; other values are built by the view
	public int layoutType;
	// AttachmentItem fields of the form
	public ArrayList attachments = new ArrayList();
	// ActionItems of the send buttons
	public ArrayList actions = new ArrayList();

	public ActionModel(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// A required key: getJSONObject throws when it is missing, unlike the opt reads after
			// it.
			status = new ActionListData(o.getJSONObject("status"));
			title = o.optString("title");
			layoutType = o.optInt("layoutType");
			JSONArray a = o.optJSONArray("attachments");
			for (int i = 0; a != null && i < a.length(); i++)
				attachments.add(new AttachmentItem(a.getJSONObject(i)));
			actions = ActionListData.parseActions(o, "actions");
		} catch (JSONException e) {
			status.success = false;
			status.message = e.getMessage();
		}
	}
}
