/*
 * Keeps the status code as a field so callers can act on it. A 404, for example, gives the message
 * "HTTP 404: " followed by the url.
 */
package unnamed;

/**
 * The server answered with an HTTP status other than 200.
 */
public class NetworkException extends Exception {
	public final int statusCode;

	public NetworkException(int statusCode, String url) {
		super("HTTP " + statusCode + ": " + url);
		this.statusCode = statusCode;
	}
}
