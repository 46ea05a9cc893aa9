/*
 * Applies a new polling interval: it shows the interval's label, stores the value under
 * "interval", and restarts CheckNewService when PushType is "http". With other push types, the
 * value is only stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.dordaria.client1998107.CheckNewService;
import com.dordaria.client1998107.LocalSettingsActivity;
import com.dordaria.client1998107.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	public IntervalChangeListener( LocalSettingsActivity activity, ListPreference preference ) {
		this.activity = activity;
		this.preference = preference;
	}
	@Override
	public final boolean onPreferenceChange( Preference preference, Object newValue ) {
		// Linear search for newValue in activity.values; labels is read at the same index. For
		// example, with values {"5","10","30"}, newValue "10" stops at i=1 and shows labels[1].
		int i = 0;
		while ( i < activity.values.length ) {
			if ( activity.values[ i ].equals( newValue ) )
				break;
			i += 1;
		}
		this.preference.setSummary( activity.labels[ i ] );
		SharedPreferences.Editor editor = activity.getSharedPreferences( "com.dordaria.client1998107_preferences", Context.MODE_PRIVATE ).edit();
		editor.putString( "interval", ( String )newValue );
		editor.commit();
		// Stopping before starting makes this a restart rather than a second start request to a
		// running service.
		if ( activity.getString( R.string.PushType ).equals( "http" ) ) {
			activity.stopService( new Intent( activity, CheckNewService.class ) );
			activity.startService( new Intent( activity, CheckNewService.class ) );
		}
		return true;
	}
}
