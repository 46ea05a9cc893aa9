package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dordaria.client1998107.AlarmAlert;
import com.dordaria.client1998107.main;

/**
 * Dialog button handler that opens main with the reminder fields as extras, then closes the alarm
 * screen.
 */
public final class AlarmOpenMainListener implements DialogInterface.OnClickListener{
	private AlarmAlert alarmActivity;
	private ContentExtra reinderInfo;
	public AlarmOpenMainListener(AlarmAlert alarmAlert, ContentExtra re){
		alarmActivity = alarmAlert;
		reinderInfo = re;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent mainInent = new Intent(alarmActivity, main.class);
		// FLAG_ACTIVITY_NEW_TASK puts main in a task of its own, apart from the alarm screen.
		mainInent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", reinderInfo.scid);
		bundle.putInt("SoftID", reinderInfo.softId);
		bundle.putLong("NewLastID", reinderInfo.newLastId);
		bundle.putString("NewContent", reinderInfo.newContent);
		bundle.putInt("ZhuiType", reinderInfo.zhuiType);
		bundle.putInt("ZhuiID", reinderInfo.zhuiId);
		mainInent.putExtras(bundle);
		alarmActivity.startActivity(mainInent);
		alarmActivity.finish();
	}
}
