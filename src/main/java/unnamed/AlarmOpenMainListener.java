/*
 * Dialog button handler that copies the reminder's six fields into a bundle, starts the main
 * activity in a new task with them, and then closes the alarm activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dordaria.client1998107.AlarmAlert;
import com.dordaria.client1998107.main;

public final class AlarmOpenMainListener implements DialogInterface.OnClickListener{
	private AlarmAlert alarmActivity;
	private ContentExtra reminderInfo;
	public AlarmOpenMainListener(AlarmAlert alarmAlert, ContentExtra reminder){
		alarmActivity = alarmAlert;
		reminderInfo = reminder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The reminder's fields are read here at click time rather than when the listener was
		// built, so later changes to that object are what get sent.
		Intent mainIntent = new Intent(alarmActivity, main.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", reminderInfo.scid);
		bundle.putInt("SoftID", reminderInfo.softId);
		bundle.putLong("NewLastID", reminderInfo.newLastId);
		bundle.putString("NewContent", reminderInfo.newContent);
		bundle.putInt("ZhuiType", reminderInfo.zhuiType);
		bundle.putInt("ZhuiID", reminderInfo.zhuiId);
		mainIntent.putExtras(bundle);
		alarmActivity.startActivity(mainIntent);
		// Finishing after the start closes the alert so it is not left behind the main screen.
		alarmActivity.finish();
	}
}
