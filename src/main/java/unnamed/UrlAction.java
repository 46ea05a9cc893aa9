/*
 * A result record with public fields and no logic; url and nav start empty, and type and value
 * stay null until set.
 */
package unnamed;

/**
 * What AppHelper.handleUrl made of a tapped link, for the WebView client that asked.
 */
public class UrlAction {
	// not an in-app link: the WebView loads it itself
	public boolean unsupported;
	// "link:" or "nav:": reload the page with url and nav ("" keeps the current one)
	public boolean navigate;
	public String url = "";
	public String nav = "";
	// ACTION: index into the page's actions; ACTIONGROUP: channel id
	public UrlActionType type;
	public String value;
}
