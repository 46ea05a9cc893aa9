/*
 * Settings screen for background notifications. onCreate first points the preference manager at
 * the shared file named below, then inflates the XML. Each preference then gets a summary built
 * from its current value and a change listener that receives this activity and the preference. The
 * interval labels are indexed by the position of the stored value, so the values and labels arrays
 * must keep the same length and order.
 */
package com.dordaria.client1998107;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Background notification settings, kept in com.dordaria.client1998107_preferences where
 * CheckNewService, CheckAlarmReceiver and BootReceiver read them.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	// the interval choices (milliseconds) and their labels
	public String[] values;
	public String[] labels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before addPreferencesFromResource; otherwise the preferences bind to the
		// default file rather than the one the services read.
		getPreferenceManager().setSharedPreferencesName("com.dordaria.client1998107_preferences");
		addPreferencesFromResource(R.xml.localsettings);
		values = getResources().getStringArray(R.array.interval_values);
		labels = getResources().getStringArray(R.array.interval_labels);

		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		// With nothing stored yet, the default comes from the BackgroundNotification string
		// resource: checked only when it is exactly "1".
		notification.setChecked(getPreferenceManager().getSharedPreferences().getBoolean("bgnotification", getString(R.string.BackgroundNotification).equals("1")));
		notification.setSummary(notification.isChecked() ? R.string.turnon : R.string.turnoff);
		notification.setOnPreferenceChangeListener(new BackgroundNotificationChangeListener(this, notification));

		ListPreference interval = (ListPreference) findPreference("interval");
		// findIndexOfValue gives -1 when the stored value is not one of the entries, and the
		// summary is then empty; a value at index 2 shows labels[2].
		int i = interval.findIndexOfValue(interval.getValue());
		interval.setSummary(i >= 0 ? labels[i] : "");
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the stored hour followed by the oclock string; a stored "8" shows "8"
		// with that text appended.
		start.setSummary(start.getValue() + getString(R.string.oclock));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.oclock));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.turnon : R.string.turnoff);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}
}
