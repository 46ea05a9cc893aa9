/*
 * Plain static fields with no accessors; SessionEndSender changes stopped and initialized under
 * the class lock.
 */
package unnamed;

import android.content.Context;

/**
 * State of the analytics session that AppHelper's tracker keeps (guarded by this class).
 */
final class StatsConfig {
	static boolean initialized;
	static long startTime;
	static Context context;
	static boolean stopped;
}
