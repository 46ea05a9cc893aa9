/*
 * Stores the chosen start hour under "starttime" and shows it as the list's summary followed by
 * the oclock string. For example, newValue "8" gives "8" plus that string. EndTimeChangeListener
 * does the same for "endtime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.dordaria.client1998107.LocalSettingsActivity;
import com.dordaria.client1998107.R;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	public StartTimeChangeListener( LocalSettingsActivity activity, ListPreference preference ) {
		this.activity = activity;
		this.preference = preference;
	}
	@Override
	public final boolean onPreferenceChange( final Preference preference, Object newValue ) {
		( this.preference ).setSummary( ( String )newValue + activity.getString( R.string.oclock ) );
		SharedPreferences.Editor editor = activity.getSharedPreferences( "com.dordaria.client1998107_preferences", Context.MODE_PRIVATE ).edit();
		editor.putString( "starttime", ( String )newValue );
		editor.commit();
		// True lets the ListPreference keep the new value as well.
		return true;
	}
}
