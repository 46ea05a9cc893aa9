/*
 * Reacts to the background-notification checkbox by starting or stopping a push service and
 * storing the choice under "bgnotification". The PushType string resource picks the service:
 * "http" maps to CheckNewService and "socket" to TuisongService. Any other value starts or stops
 * nothing, but the summary and the stored flag are still updated.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import com.dordaria.client1998107.CheckNewService;
import com.dordaria.client1998107.LocalSettingsActivity;
import com.dordaria.client1998107.R;

public final class BackgroundNotificationChangeListener implements Preference.OnPreferenceChangeListener{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public BackgroundNotificationChangeListener( LocalSettingsActivity activity, CheckBoxPreference preference ) {
		this.activity = activity;
		this.preference = preference;
	}
	@Override
	public final boolean onPreferenceChange( Preference preference, Object newValue ) {
		// The same preferences file that the other settings listeners write, so all these settings
		// share one store.
		SharedPreferences.Editor editor = activity.getSharedPreferences( "com.dordaria.client1998107_preferences", Context.MODE_PRIVATE ).edit();
		// The cast assumes newValue is a Boolean, as a checkbox preference supplies.
		if ( ( Boolean )newValue ) {
			
			// These are two separate ifs rather than else-if; PushType holds one value, so at most
			// one branch matches.
			if ( activity.getString( R.string.PushType ).equals( "http" ) )
				activity.startService( new Intent( activity, CheckNewService.class ) );
			if ( activity.getString( R.string.PushType ).equals( "socket" ) )
				activity.startService( new Intent( activity, TuisongService.class ) );
			// Updates the checkbox passed to the constructor, not the callback's parameter.
			this.preference.setSummary( activity.getString( R.string.turnon ) );
			editor.putBoolean( "bgnotification", true );
			editor.commit();
		}
		else {
			if ( activity.getString( R.string.PushType ).equals( "http" ) )
				activity.stopService( new Intent( activity, CheckNewService.class ) );
			if ( activity.getString( R.string.PushType ).equals( "socket" ) )
				activity.stopService( new Intent( activity, TuisongService.class ) );
			this.preference.setSummary( activity.getString( R.string.turnoff ) );
			editor.putBoolean( "bgnotification", false );
			editor.commit();
		}
		// Returning true accepts the change, so the preference also records its new checked state.
		return true;
	}
}
