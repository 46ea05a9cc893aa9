/*
 * Schedules the periodic new-content check while background notification is on. onCreate registers
 * a repeating wakeup alarm that broadcasts to CheckAlarmReceiver with this package as the AppID
 * extra, and onDestroy cancels it. Binding returns a CheckNewBinder built on this service.
 */
package com.dordaria.client1998107;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.AppHelper;
import unnamed.CheckNewBinder;

public class CheckNewService extends Service {
	private AlarmManager alarmManager = null;
	private PendingIntent	 alarmIntent = null;
    /**
     * Six hours in milliseconds by default. Because it is static, each onCreate overwrites it with
     * the saved "interval" string, and that value then becomes the default for the next read.
     */
    private static long intervalMillis = 21600000L;
    private final IBinder	binder = new CheckNewBinder(this);

    public IBinder onBind(Intent intent) {
    	AppHelper.logDebug("CheckNewService", "service onBind");
        return binder;
    }
    
    public void onCreate() {
		AppHelper.logDebug("CheckNewService", "service create");
		SharedPreferences settings = getSharedPreferences("com.dordaria.client1998107_preferences",Context.MODE_PRIVATE);
		if(settings.getBoolean("bgnotification", getString(R.string.BackgroundNotification).equals("1"))){
    		AppHelper.logDebug("CheckNewService", "startING");
    		intervalMillis=Long.parseLong(settings.getString("interval", String.valueOf(intervalMillis)));
    		AppHelper.logDebug("CheckNewService", "interval:"+intervalMillis);
			Intent intent = new Intent(this, CheckAlarmReceiver.class);
			intent.putExtra("AppID", "com.dordaria.client1998107");
			alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);		
			alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// The first trigger is the current elapsed time, so a check fires at once and then
			// every intervalMillis, waking the device if needed.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalMillis,alarmIntent);
		}
		else{
			AppHelper.logDebug("CheckNewService", "service:bgnotification false");
		}
	}
	
    public void onDestroy() {
		AppHelper.logDebug("CheckNewService", "onDestroy");
		if (alarmManager != null)
		{
			if (alarmIntent != null)
			{
				alarmManager.cancel(alarmIntent);
			}
		}
		super.onDestroy();
	}
}
