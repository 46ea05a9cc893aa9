/*
 * Four in-app link kinds, told apart by UrlAction.type.
 */
package unnamed;

/** The in-app link kinds that AppHelper.handleUrl reports back to the WebView clients. */
public enum UrlActionType {
	ACTION, ACTIONGROUP, ACTIONITEM, ACTIONITEMS
}
