/*
 * Static helpers that all go through open. open escapes the URL, picks a direct or carrier-proxy
 * connection, sets timeouts and gzip, sends an optional form body, and rejects any status other
 * than 200 with a NetworkException. request adds a file cache in the app cache dir keyed by the
 * URL. post, downloadBitmap and download return the body as text, a bitmap or a saved file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * All HTTP traffic of the app, on HttpURLConnection (so the JVM's proxy settings apply).
 */
public final class HttpClient {
	/** Carrier proxy address, chosen by ApiParams from the network type; used on WAP only. */
	public static String host = "";

	/**
	 * Returns the response text of url. cacheTime > 0 answers from the cached copy while it is
	 * younger than that many seconds; cache saves the answer; showCache falls back to the cached
	 * copy when the request fails.
	 */
	public static String request(Context context, String url, int cacheTime, boolean cache, boolean showCache)
			throws IOException, NetworkException {
		// The file name depends only on the URL, so every cached request for the same URL shares
		// one file.
		File cacheFile = new File(context.getCacheDir(), "http_" + DisplayUtil.toFileKey(url));
		// Age comes from the file's modification time. With cacheTime 60, a copy written 59 s ago
		// is served and one written 61 s ago is fetched again.
		if (cacheTime > 0 && cacheFile.exists()
				&& System.currentTimeMillis() - cacheFile.lastModified() < cacheTime * 1000L) {
			return AppHelper.readStream(new FileInputStream(cacheFile));
		}
		String text;
		try {
			text = AppHelper.readStream(open(context, url, null));
		} catch (IOException e) {
			// When showCache is set, a failed fetch falls back to a cached copy of any age;
			// otherwise the error is rethrown.
			if (showCache && cacheFile.exists()) {
				return AppHelper.readStream(new FileInputStream(cacheFile));
			}
			throw e;
		}
		if (cache) {
			// Written as UTF-8 and overwritten in place, which also resets the file age checked
			// above.
			FileOutputStream out = new FileOutputStream(cacheFile);
			out.write(text.getBytes("UTF-8"));
			out.close();
		}
		return text;
	}

	/** POSTs the form body (name=value&..., values URL-encoded) to url and returns the answer text. */
	public static String post(Context context, String url, String body) throws IOException, NetworkException {
		return AppHelper.readStream(open(context, url, body));
	}

	public static Bitmap downloadBitmap(Context context, String url) throws IOException, NetworkException {
		InputStream in = open(context, url, null);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	/** Saves the body of url to path and returns path. */
	public static String download(Context context, String url, String path) throws IOException, NetworkException {
		InputStream in = open(context, url, null);
		OutputStream out = new FileOutputStream(path);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
		return path;
	}

	/** Opens url; a non-null body is sent as a form POST. */
	private static InputStream open(Context context, String url, String body) throws IOException, NetworkException {
		HttpURLConnection conn;
		url = escape(url);
		// A proxy is used only when the active network's extra info contains "wap" and a host is
		// set; the port is always 80.
		if (isWap(context) && !host.equals("")) {
			conn = (HttpURLConnection) new URL(url).openConnection(
					new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, 80)));
		} else {
			conn = (HttpURLConnection) new URL(url).openConnection();
		}
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(30000);
		conn.setRequestProperty("Accept-Encoding", "gzip");
		if (body != null) {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		// Any code other than 200, even another 2xx such as 204, ends here with the code and the
		// escaped URL.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			throw new NetworkException(conn.getResponseCode(), url);
		}
		InputStream in = conn.getInputStream();
		// The server may ignore the gzip request, so the stream is unwrapped only when the
		// response declares gzip.
		if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
			in = new GZIPInputStream(in);
		}
		return in;
	}

	/** Percent-encodes spaces and non-ASCII characters, which a request line can't carry as they are. */
	private static String escape(String url) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (byte b : url.getBytes("UTF-8")) {
			int c = b & 0xff;
			// Works on UTF-8 bytes, so é becomes %C3%A9 and a space becomes %20, while reserved
			// ASCII such as ? or & stays as it is.
			if (c >= 0x80 || c == ' ') {
				sb.append(String.format("%%%02X", c));
			} else {
				sb.append((char) c);
			}
		}
		return sb.toString();
	}

	private static boolean isWap(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A missing connectivity service, no active network or no extra info all count as not WAP.
		return info != null && info.getExtraInfo() != null && info.getExtraInfo().toLowerCase().contains("wap");
	}
}
