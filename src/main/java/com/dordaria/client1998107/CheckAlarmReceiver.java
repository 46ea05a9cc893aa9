/*
 * Runs on each alarm that CheckNewService schedules and decides whether to start a
 * CheckNewContentThread. It proceeds only when four things hold: background notification is on,
 * the AppID extra names this package, a usable network is active, and the current hour lies in the
 * user's window. The thread receives this receiver and the context, both stored on the instance
 * before it starts.
 */
package com.dordaria.client1998107;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppHelper;
import unnamed.CheckNewContentThread;

public class CheckAlarmReceiver extends BroadcastReceiver {
	public NotificationManager   notificationManager;
	private Context context;
	public static int sequence=0;
	public void onReceive(Context context, Intent intent) { 
		this.context=context;
		AppHelper.logDebug("CheckNewService", "CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences settings = context.getSharedPreferences("com.dordaria.client1998107_preferences",Context.MODE_PRIVATE);
		if(settings.getBoolean("bgnotification", context.getString(R.string.BackgroundNotification).equals("1"))){
			// If the extras bundle is missing, getString throws and the catch ends the broadcast,
			// the same outcome as a null or foreign AppID.
			try{
				Bundle extras = intent.getExtras();		
				    String compareAppID=extras.getString("AppID");
					if (  compareAppID == null  ) {
						AppHelper.logDebug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
						return;
				 	}
					else{
						if(compareAppID!=null && !compareAppID.equals("com.dordaria.client1998107")){
							AppHelper.logDebug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:"+compareAppID);
							return;
						}
					}
			}
			catch(Exception e){
				return;
			}
			int starttime =Integer.parseInt(settings.getString("starttime", "7"));
			int endtime =Integer.parseInt(settings.getString("endtime", "20"));
			AppHelper.logDebug("CheckNewService", "starttime:"+starttime+",endtime"+endtime);
			int nowtime=Integer.parseInt((new SimpleDateFormat("HH")).format(new Date()));
			boolean network_ok=false;
			ConnectivityManager  cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);     
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			NetworkInfo gprs = cm.getActiveNetworkInfo();
			// With background data turned off, nothing runs. Wi-Fi counts when connected; mobile
			// counts only with a subtype above zero and while not roaming; any other type leaves
			// network_ok false.
			if (gprs != null && cm.getBackgroundDataSetting())
			{
				int type = gprs.getType();
				int subtype = gprs.getSubtype();
				if (type == ConnectivityManager.TYPE_WIFI)
				{
					network_ok = gprs.isConnected();
				}
				else
				{
					if (type == ConnectivityManager.TYPE_MOBILE && subtype > 0 && !tm.isNetworkRoaming())
					{
						network_ok = gprs.isConnected();
					}
				}
			}
			if(!network_ok){
				AppHelper.logDebug("CheckNewService", "Network not connect");
			}
			else{
				// Same inclusive hour test as in BootReceiver: with 7 and 20, hours 7 through 20
				// pass.
				if(nowtime>=starttime&&nowtime<=endtime){
					(new CheckNewContentThread(this,context)).start();
				}
				else{
					AppHelper.logDebug("CheckNewService", "Time error");
				}
			}
		}
	} 
}
