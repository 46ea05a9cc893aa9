/*
 * Plain value holder whose three public fields are set by the constructor, though any caller may
 * still reassign them.
 */
package unnamed;

/** A page that a WebView loaded itself, kept in its view's history stack. */
public final class HistoryEntry {
	public String url;
	// reached by a form post
	public boolean posted;
	// loaded by the WebView, not shown by the app from server data
	public boolean fromWeb;

	public HistoryEntry(String url, boolean posted, boolean fromWeb) {
		this.url = url;
		this.posted = posted;
		this.fromWeb = fromWeb;
	}
}
