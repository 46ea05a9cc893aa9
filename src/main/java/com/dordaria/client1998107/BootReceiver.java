/*
 * Handles two kinds of broadcast. A broadcast whose action is "android.cn.zhui.push" plus the
 * SoftID string resource carries a pushed message. That message is posted as a notification that
 * opens AlarmAlert, but only inside the user's hour window and while background notification is
 * on. Any other action starts the background checker named by the PushType resource for a
 * logged-in user. Otherwise, when there is no login or background notification is off, it ends the
 * process.
 */
package com.dordaria.client1998107;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiParams;
import unnamed.AppHelper;
import unnamed.ContentExtra;

public class  BootReceiver extends BroadcastReceiver {
	private NotificationManager   notificationManager;
	public void onReceive(Context context, Intent intent) { 
		AppHelper.logDebug("TuisongService", "in BootReceivce");
		AppHelper.logDebug("TuisongService", "android.cn.zhui.push"+context.getString(R.string.SoftID));
		if(intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.SoftID))){
			if(notificationManager == null){
				notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			SharedPreferences settings = context.getSharedPreferences("com.dordaria.client1998107_preferences",Context.MODE_PRIVATE);	
			// The hour bounds are stored as strings and parsed here; a non-numeric value throws
			// NumberFormatException out of onReceive.
			int starttime =Integer.parseInt(settings.getString("starttime", "7"));
			int endtime =Integer.parseInt(settings.getString("endtime", "20"));
			boolean vibrate =settings.getBoolean("vibrate", false);
			// Current hour of day, 0 to 23. Both bounds are inclusive: with the defaults 7 and 20,
			// a push at 20:59 is shown and one at 21:00 is not. If starttime is greater than
			// endtime, no hour passes.
			int nowtime=Integer.parseInt((new SimpleDateFormat("HH")).format(new Date()));
			if(nowtime>=starttime&&nowtime<=endtime&&settings.getBoolean("bgnotification", context.getString(R.string.BackgroundNotification).equals("1"))){
				Bundle extras = intent.getExtras();		
		        ContentExtra contentExtra=new ContentExtra();
		        contentExtra.scid = extras.getInt("SCID");
		        contentExtra.softId=extras.getInt("SoftID");
		        contentExtra.newLastId=extras.getLong("NewLastID");
		        contentExtra.newContent=extras.getString("NewContent");
		        contentExtra.zhuiType=extras.getInt("ZhuiType");
		        contentExtra.zhuiId=extras.getInt("ZhuiID");
		        // Built in the old style first; recoverBuilder below turns it into a builder, so
		        // the flags and defaults set next carry into the rebuilt notification.
		        Notification notification = new Notification(R.drawable.icon, context.getString(R.string.messagestring2), System.currentTimeMillis());
		        notification.flags=Notification.FLAG_ONGOING_EVENT;
		        if(vibrate)
		        	notification.defaults=Notification.DEFAULT_ALL;
		        else{
		        	notification.defaults=Notification.DEFAULT_SOUND;
		        }
		        // OR-ed onto FLAG_ONGOING_EVENT rather than replacing it, so both flags end up
		        // set.
		        notification.flags |= Notification.FLAG_AUTO_CANCEL;
		        Intent notificationIntent = new Intent(context, AlarmAlert.class);
				Bundle bundle=new Bundle();
				bundle.putInt("SCID", contentExtra.scid);
				bundle.putInt("SoftID", contentExtra.softId);
				bundle.putLong("NewLastID", contentExtra.newLastId);
				bundle.putString("NewContent", contentExtra.newContent);
				bundle.putInt("ZhuiType", contentExtra.zhuiType);
				bundle.putInt("ZhuiID", contentExtra.zhuiId);
				notificationIntent.putExtras(bundle);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        // R.string.app_name is both this request code and the notification id below. A
		        // later push therefore replaces the earlier notification, and FLAG_UPDATE_CURRENT
		        // puts the new extras into the pending intent.
		        PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		        // Creating a channel that already exists with the same id and values leaves that
		        // channel unchanged, so this call can repeat on every push.
		        notificationManager.createNotificationChannel(new NotificationChannel("message", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		        notification = Notification.Builder.recoverBuilder(context, notification).setChannelId("message").setContentTitle(context.getString(R.string.app_name)).setContentText(contentExtra.newContent).setContentIntent(contentIntent).build();
		        notificationManager.notify(R.string.app_name, notification);    
		}
		}
		else{
			AppHelper.logDebug("CheckNewService", "program start");
			SharedPreferences settings = context.getSharedPreferences("com.dordaria.client1998107_preferences",Context.MODE_PRIVATE);
			SharedPreferences userSettings = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			if(settings.getBoolean("bgnotification", context.getString(R.string.BackgroundNotification).equals("1"))){
				String loginstr = userSettings.getString("loginstr", "");
				if(!loginstr.equals("")){
					AppHelper.logDebug("CheckNewService", "user has login");
					ApiParams.loginStr = loginstr;
					// The two PushType checks are independent; a value other than "http" or
					// "socket" starts nothing.
					if(context.getString(R.string.PushType).equals("http")){
						if(!main.isServiceRunning(context, "com.dordaria.client1998107.CheckNewService")){
							Intent startCheckNewService=new Intent(context, CheckNewService.class);
							context.startService(startCheckNewService);
						}
					}
					if(context.getString(R.string.PushType).equals("socket")){
						if(!main.isServiceRunning(context, "cn.zhui.push.TuisongService")){
							Intent startTuisongService=new Intent(context, cn.zhui.push.TuisongService.class);  
							context.startService(startTuisongService);
				        }
					}
				}
				else{
					AppHelper.logDebug("CheckNewService", "user has no login");
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
			else{
				AppHelper.logDebug("CheckNewService", "bgnotification is false");
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	} 
}
