/*
 * Singleton that owns one background HandlerThread and sends each posted event from it as an HTTP
 * request, so events go out in posting order and the caller never waits. post raises a pending
 * count under the object's lock. handleMessage lowers the count after each request, whether or not
 * it succeeded, so isBusy reports whether any event is still queued or being sent.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends analytics events to the content server (/utility/Stats) one by one on its own thread.
 * An event is a JSON array: code, name, time in ms, parameters. post(3, ...) starts a session;
 * post(1, ..., event) sends the event.
 */
final class EventDispatcher implements Handler.Callback {
	private static EventDispatcher instance;
	private final Handler handler;
	private int pending = 0;

	private EventDispatcher() {
		HandlerThread thread = new HandlerThread("EventDispatcher");
		thread.start();
		// The handler is bound to the new thread's looper, so handleMessage runs there, not on the
		// posting thread.
		handler = new Handler(thread.getLooper(), this);
	}

	static synchronized EventDispatcher getInstance() {
		if (instance == null) {
			instance = new EventDispatcher();
		}
		return instance;
	}

	synchronized void post(int what, int arg1, int arg2, String body) {
		pending++;
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, body));
	}

	synchronized boolean isBusy() {
		return pending > 0;
	}

	@Override
	public boolean handleMessage(Message msg) {
		try {
			String event = (String) msg.obj;
			// For what 3 the posted body is ignored and replaced by a session-start event built
			// from StatsConfig.startTime; any other what sends the posted body as is.
			if (msg.what == 3) {
				JSONArray arr = new JSONArray();
				arr.put(EventType.SESSION_START.getCode());
				arr.put("SessionStartEvent");
				arr.put(StatsConfig.startTime);
				arr.put(new JSONObject());
				event = arr.toString();
			}
			HttpClient.request(StatsConfig.context, ApiParams.resolveApiUrl(StatsConfig.context, "") + "/utility/Stats."
					+ ApiParams.format + "?Event=" + URLEncoder.encode(event, "UTF-8") + ApiParams.buildParams(StatsConfig.context), 0, false, false);
		} catch (Exception e) {
			AppHelper.logDebug("CNZZ", "event not sent: " + e);
		}
		// This decrement sits outside the try, so a failed request still clears its count.
		synchronized (this) {
			pending--;
		}
		return true;
	}
}
