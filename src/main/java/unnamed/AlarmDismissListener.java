/*
 * Dialog button handler that closes the alarm activity whichever button index is pressed, and
 * opens nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import com.dordaria.client1998107.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener{
	private AlarmAlert alarmActivity;
	public AlarmDismissListener(AlarmAlert alarmAlert){
		alarmActivity = alarmAlert;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		alarmActivity.finish();
	}	
}
