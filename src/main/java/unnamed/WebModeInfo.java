/*
 * Reads the start-up display settings from JSON and, being Serializable, can be carried in an
 * Intent or Bundle.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Start-up settings (ChannelResponse.startupInfo): mode 0 the native home screen, 1 the whole app
 * as a web page (HtmlModeActivity), 2 the bundled page (PhoneGap). Travels as "WebModeInfo".
 */
public class WebModeInfo implements Serializable {
	public int mode;
	// start page; for mode 2 a file under the assets' www/
	public String url = "";
	public boolean fullscreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showToolbar;
	// the toolbar hides on touch and two floating buttons take its place
	public boolean autoHideToolbar;
	// the title stays, not taken from the page
	public boolean isInfo;

	/**
	 * Every key is optional: absent ones give mode 0, an empty url and all flags false, which
	 * selects the native home screen.
	 */
	public WebModeInfo(JSONObject o) {
		mode = o.optInt("mode");
		url = o.optString("url");
		fullscreen = o.optBoolean("fullscreen");
		landscape = o.optBoolean("landscape");
		portrait = o.optBoolean("portrait");
		showToolbar = o.optBoolean("showToolbar");
		autoHideToolbar = o.optBoolean("autoHideToolbar");
		isInfo = o.optBoolean("isInfo");
	}
}
