/*
 * Thin wrapper over SharedPreferences in which missing keys read as "" or false. Each put opens
 * its own editor, and commit writes to storage before returning, so a put blocks the calling
 * thread and several puts mean several writes.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A preferences file read and written key by key; every put is committed at once.
 */
public final class AppSettings {
	public final SharedPreferences preferences;

	public AppSettings(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
