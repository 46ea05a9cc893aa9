/*
 * Mirrors the vibrate checkbox: it sets the summary to turnon or turnoff and writes the new value
 * as "vibrate" in the shared settings file. Returning true lets the checkbox update too.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.dordaria.client1998107.LocalSettingsActivity;
import com.dordaria.client1998107.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public VibrateChangeListener( LocalSettingsActivity activity, CheckBoxPreference preference ) {
		this.activity = activity;
		this.preference = preference;
	}
	@Override
	public final boolean onPreferenceChange( Preference preference1, Object newValue ) {
		// Unboxing requires newValue to be a non-null Boolean.
		if ( ( Boolean )newValue == true )
			preference.setSummary( activity.getString( R.string.turnon ) );
		else
			preference.setSummary( activity.getString( R.string.turnoff ) );
		activity.getSharedPreferences( "com.dordaria.client1998107_preferences", Context.MODE_PRIVATE ).edit().putBoolean( "vibrate", ( Boolean )newValue ).commit();
		return true;
	}
}
