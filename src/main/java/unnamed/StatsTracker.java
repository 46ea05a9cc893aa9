/*
 * Turns activity lifecycle calls into analytics events. Each event is a JSON array of type code,
 * name, timestamp and parameters, posted through EventDispatcher.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AppHelper's page tracker: each screen's resume and pause (with the time shown) become events.
 */
final class StatsTracker {
	/**
	 * One static value for all screens, reset by onCreate and onResume, so a pause reports the
	 * time since the latest of those. Example: resumed at 1000 ms and paused at 4000 ms gives
	 * duration 3000.
	 */
	private static long resumeTime;

	static void onCreate(Activity activity) {
		resumeTime = System.currentTimeMillis();
	}

	static void onResume(Activity activity) throws Exception {
		resumeTime = System.currentTimeMillis();
		post(EventType.PAGE_RESUME, "ResumeEvent", new JSONObject().put("page", activity.getClass().getSimpleName()));
	}

	static void onPause(Activity activity) throws Exception {
		post(EventType.PAGE_PAUSE, "PauseEvent", new JSONObject().put("page", activity.getClass().getSimpleName())
				.put("duration", System.currentTimeMillis() - resumeTime));
	}

	private static void post(EventType type, String name, JSONObject params) {
		JSONArray arr = new JSONArray();
		arr.put(type.getCode());
		arr.put(name);
		arr.put(System.currentTimeMillis());
		arr.put(params);
		EventDispatcher.getInstance().post(1, 1, 1, arr.toString());
	}
}
