/*
 * Serializable description of one navigable action, built from a server JSON object or from a
 * ModuleUrl's data. Every field is read with an opt getter, so an absent key yields 0, false or ""
 * and never throws. The string fields start as "", so a default-constructed item has no null
 * strings either. Being Serializable is what lets it cross between activities as an intent extra.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * What a tap on content opens: BaseActivity picks the page by moduleId, type and style, and the
 * load tasks fetch it with zid, actionId, sourceId and actionParam. Travels as the extra
 * "ActionItem".
 */
public class ActionItem implements Serializable {
	// page kind: 1 list, 2 content, 3 form, 10 web page, 11 image viewer, 14 app, 15 pay list,
	// 16 map card, 100 dial, 101/102 view url, 103 scan, 104/105 share
	public int type;
	// view within the kind (list: 1 waterfall ... 19; content: 0, 2 commodity, 3 weibo, 301
	// person); content and web pages: 1 keeps the bars shown
	public int style;
	// dynamic module page id; above 0 it opens a module page
	public int moduleId;
	public String title = "";
	public String url = "";
	public String imageUrl = "";
	public String iconUrl = "";
	public String description = "";
	public int zid;
	public int actionId;
	public String sourceId = "";
	// query fragment (starting with "&") added to the page request
	public String actionParam = "";
	// query fragment (starting with "&") added to list, catalog and pay requests
	public String extraParams = "";
	// API host of the requests, "" for the default one
	public String apiHost = "";
	// seconds the answer may be cached, below 0 no cache
	public int cacheTime;
	public int uiControl;
	public boolean newTask;
	// preferred action among several
	public boolean isDefault;
	// not shown as a button
	public boolean hidden;
	// 1: the row is removed after the action (with category 4)
	public int deletable;
	public int category;
	// label arrow: 10 up, 11 down
	public int arrowType;
	// menu bar button: 100 home, 101 option, 102 refresh, 105 save, other a server action
	public int buttonType;
	/**
	 * BaseMenuBarAdapter.checkIcon reads it with eventType and title: 5 together with eventType 1
	 * and the annex word in the title picks the attachment icon.
	 */
	public int browseType;
	/**
	 * In BaseMenuBarAdapter.checkIcon, 401 and 800 pick an icon on their own, and 500 picks one by
	 * the title words, falling back to the write icon.
	 */
	public int eventType;
	// built by the app itself, not by the server
	public boolean isBuiltIn;
	// id of the entry drilled into, set before a reload
	public int parentId;

	/**
	 * Zero numbers, false flags and empty strings.
	 */
	public ActionItem() {
	}

	/**
	 * Delegates to the JSON constructor, so mu.data must not be null; a null makes the first opt
	 * call throw NullPointerException.
	 */
	public ActionItem(ModuleUrl mu) {
		this(mu.data);
	}

	/**
	 * Each JSON key has the same name as its field.
	 */
	public ActionItem(JSONObject o) {
		type = o.optInt("type");
		style = o.optInt("style");
		moduleId = o.optInt("moduleId");
		title = o.optString("title");
		url = o.optString("url");
		imageUrl = o.optString("imageUrl");
		iconUrl = o.optString("iconUrl");
		description = o.optString("description");
		zid = o.optInt("zid");
		actionId = o.optInt("actionId");
		sourceId = o.optString("sourceId");
		actionParam = o.optString("actionParam");
		extraParams = o.optString("extraParams");
		apiHost = o.optString("apiHost");
		cacheTime = o.optInt("cacheTime");
		uiControl = o.optInt("uiControl");
		newTask = o.optBoolean("newTask");
		isDefault = o.optBoolean("isDefault");
		hidden = o.optBoolean("hidden");
		deletable = o.optInt("deletable");
		category = o.optInt("category");
		arrowType = o.optInt("arrowType");
		buttonType = o.optInt("buttonType");
		browseType = o.optInt("browseType");
		eventType = o.optInt("eventType");
		isBuiltIn = o.optBoolean("isBuiltIn");
		parentId = o.optInt("parentId");
	}
}
