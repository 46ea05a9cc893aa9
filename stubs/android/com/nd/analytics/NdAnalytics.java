package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the NdAnalytics SDK (it can't be had): it times each screen's session and logs
 * it under the tag "NdAnalytics", sending nothing.
 */
public final class NdAnalytics {
	private static long sessionStart;

	public static void onStartSession(Context context) {
		sessionStart = System.currentTimeMillis();
		Log.i("NdAnalytics", "start " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.i("NdAnalytics", "stop " + context.getClass().getSimpleName() + " after "
				+ (System.currentTimeMillis() - sessionStart) + " ms");
	}
}
