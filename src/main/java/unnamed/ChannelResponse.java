/*
 * Parses the JSON answer that drives start-up and the home screen into public fields that callers
 * read directly. The constructor is the only entry point. Each block is read with opt calls, so a
 * missing key leaves the field at its default: an empty list, "" or null. The nested types parse
 * their own sub-objects, and Advertisement implements Serializable while the outer class does not.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of /content/ZIDList: the start-up settings and what the home screen shows (main's page
 * data). Bad JSON leaves the defaults and no startupInfo.
 */
public class ChannelResponse {
	public WebModeInfo startupInfo;
	// ChannelList: the home grid or list
	public ArrayList<ChannelList> channels = new ArrayList<ChannelList>();
	// ActionItems opened by "action:<index>" links of the home HTML
	public ArrayList actionItems = new ArrayList();
	public String pageKey = "";
	// home module page, or null
	public ModulePageInfo moduleInfo;
	// launch advertisement, or null
	public Advertisement advertisement;
	// home HTML page, "" for none
	public String html = "";
	// 0 grid, other a list
	public int listMode;
	// ActionItems of the bottom nav bar
	public ArrayList navItems = new ArrayList();
	public boolean hideAccount;

	public ChannelResponse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// Checking with optJSONObject first means a missing or non-object startupInfo leaves
			// the field null instead of throwing from getJSONObject.
			if (o.optJSONObject("startupInfo") != null)
				startupInfo = new WebModeInfo(o.getJSONObject("startupInfo"));
			JSONArray a = o.optJSONArray("channels");
			// The null check sits in the loop condition, so a missing channels array adds nothing;
			// a.getJSONObject(i) throws on an entry that isn't an object, which ends parsing
			// there.
			for (int i = 0; a != null && i < a.length(); i++)
				channels.add(new ChannelList(a.getJSONObject(i)));
			actionItems = ActionListData.parseActions(o, "actionItems");
			pageKey = o.optString("pageKey");
			if (o.optJSONObject("moduleInfo") != null)
				moduleInfo = new ModulePageInfo(o.getJSONObject("moduleInfo"));
			if (o.optJSONObject("advertisement") != null)
				advertisement = new Advertisement(o.getJSONObject("advertisement"));
			html = o.optString("html");
			listMode = o.optInt("listMode");
			navItems = ActionListData.parseActions(o, "navItems");
			hideAccount = o.optBoolean("hideAccount");
		} catch (JSONException e) {
			// Parsing stops at the first exception, so fields assigned before it keep their parsed
			// values and the rest keep their initial defaults.
			e.printStackTrace();
		}
	}

	/** The launch advertisement: shown on the splash view at most every `minutes`. */
	public static class Advertisement implements Serializable {
		public int minutes;
		public String imageUrl;
		// ActionItems; a tap on the image opens the first
		public ArrayList link;
		public int backgroundColor;
		// ms the image stays
		public long duration;

		public Advertisement(JSONObject o) throws JSONException {
			// optInt gives 0 when minutes is absent, and optString gives "" for a missing
			// imageUrl.
			minutes = o.optInt("minutes");
			imageUrl = o.optString("imageUrl");
			// link starts null, unlike the outer class's lists, and takes whatever parseActions
			// returns.
			link = ActionListData.parseActions(o, "link");
			backgroundColor = o.optInt("backgroundColor");
			duration = o.optLong("duration");
		}
	}
}
