package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the app's content server (api.client.example, apiimg.example, img.example).
 * The app reaches it through the JVM proxy setting, so requests arrive with absolute URLs and
 * are routed by path. Answers are built from the JSON files in stubs/server/data, one section
 * per file name, held in memory so that writes (registration, edits) last while it runs.
 */
public final class ContentServer {
	/**
	 * One endpoint: gets the decoded query (and form body) parameters, and the form body as sent
	 * under "(body)", returns the answer.
	 */
	public interface Handler {
		Object handle(Map<String, String> params) throws Exception;
	}

	public final Map<String, Object> data = new HashMap<String, Object>();
	private final Map<String, Handler> routes = new HashMap<String, Handler>();
	private final HttpServer server;
	public final File root;

	public ContentServer(File root, int port) throws Exception {
		this.root = root;
		File[] files = new File(root, "data").listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.getName().endsWith(".json")) {
					String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
					data.put(f.getName().replace(".json", ""), text.startsWith("[") ? new org.json.JSONArray(text) : new JSONObject(text));
				}
			}
		}
		// Routes: one line per endpoint; the path is matched without its ".json" ending.
		routes.put("/utility/ImageShow.ashx", new ImageHandler(this));
		routes.put("/passport/UserLogin", new PassportHandler(this, "UserLogin"));
		routes.put("/passport/UserReg", new PassportHandler(this, "UserReg"));
		routes.put("/passport/UserPswEdit", new PassportHandler(this, "UserPswEdit"));
		routes.put("/passport/UserNameEdit", new PassportHandler(this, "UserNameEdit"));
		routes.put("/action/Show", new ActionHandler(this, "Show"));
		routes.put("/action/Catalog", new ActionHandler(this, "Catalog"));
		routes.put("/action/Submit", new ActionHandler(this, "Submit"));
		routes.put("/utility/Update", new UpdateHandler(this));
		routes.put("/content/DynaPage", new DynaPageHandler(this));
		routes.put("/content/NewCheck", new NewCheckHandler(this));
		routes.put("/apns/Bind", new BindHandler(this));
		routes.put("/utility/Stats", new StatsHandler(this));
		routes.put("/content/List", new ListHandler(this));
		routes.put("/content/ZIDList", new ZidListHandler(this));
		routes.put("/content/ZIDItems", new ZidItemsHandler(this));
		routes.put("/content/ZActionitem", new ZActionItemHandler(this));
		routes.put("/utility/Notify", new NotifyHandler(this));
		routes.put("/passport/UserRegAuto", new UserRegAutoHandler(this));
		routes.put("/content/Show", new ContentShowHandler(this));
		routes.put("/pay/PayGet", new PayGetHandler(this));

		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public JSONObject section(String name) {
		return (JSONObject) data.get(name);
	}

	/** Starts the server and points this JVM's HTTP proxy setting at it. */
	public static ContentServer startForApp(File root) throws Exception {
		ContentServer s = new ContentServer(root, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.port()));
		System.setProperty("http.nonProxyHosts", "");
		return s;
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> params = new HashMap<String, String>();
		int status = 200;
		Object answer;
		try {
			params = parse(ex.getRequestURI().getRawQuery());
			byte[] body = readAll(ex.getRequestBody());
			if (body.length > 0) {
				params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
				params.put("(body)", new String(body, StandardCharsets.UTF_8));
			}
			String key = path.endsWith(".json") ? path.substring(0, path.length() - 5) : path;
			Handler h = routes.get(key);
			if (h == null && path.matches(".*\\.(png|jpg|jpeg|gif|bmp)")) {
				// A picture asked for by its own address
				h = routes.get("/utility/ImageShow.ashx");
				params.put("U", path);
			}
			answer = h == null ? null : h.handle(params);
			if (answer == null) {
				status = 404;
				answer = "not found: " + path;
			}
		} catch (Exception e) {
			status = 500;
			answer = String.valueOf(e);
		}
		byte[] out = answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
		if (status == 200 && "1".equals(params.get("gzip"))) {
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			GZIPOutputStream gz = new GZIPOutputStream(zipped);
			gz.write(out);
			gz.close();
			out = zipped.toByteArray();
			ex.getResponseHeaders().set("Content-Encoding", "gzip");
		}
		ex.sendResponseHeaders(status, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	static Map<String, String> parse(String query) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (query == null) {
			return m;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return m;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		return in.readAllBytes();
	}

	/** Runs the server alone: java standin.ContentServer [port]. */
	public static void main(String[] args) throws Exception {
		ContentServer s = new ContentServer(new File("stubs/server"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("content server on 127.0.0.1:" + s.port());
	}
}
