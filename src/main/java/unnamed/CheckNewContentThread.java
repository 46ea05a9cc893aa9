/*
 * Checks in the background for new content, using the receiver that supplies the notification
 * manager. It reads the last seen ID from the default preferences, asks the content/NewCheck
 * endpoint for anything newer, and on a successful reply stores the returned ID so the next check
 * starts from there. When the reply reports a nonzero count, it adds the count to
 * CheckAlarmReceiver.sequence and posts a notification. Tapping the notification opens AlarmAlert
 * with the content details in its extras. Exceptions are only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dordaria.client1998107.AlarmAlert;
import com.dordaria.client1998107.CheckAlarmReceiver;
import com.dordaria.client1998107.R;

public final class CheckNewContentThread extends Thread {

    /**
     * Kept only for its notificationManager, which creates the channel and posts the notification.
     */
    private CheckAlarmReceiver receiver;
    private Context context;

    public CheckNewContentThread(CheckAlarmReceiver rec, Context ctx) {
        super();
        receiver = rec;
        context = ctx;
    }

    public final void run() {
        try {
            AppHelper.logDebug("CheckNewService", "Checking new content...");
            SharedPreferences prefs = context.getSharedPreferences("com.dordaria.client1998107_preferences", Context.MODE_PRIVATE);
            boolean vibEnabled = prefs.getBoolean("vibrate", false);
            // Defaults to "0" before any ID has been saved, so the first request asks for
            // everything after ID 0.
            String lastIdStr = prefs.getString("lastID", "0");
            // ZID is fixed at 0, and LastID carries the stored string unchanged.
            String urlStr = ApiParams.resolveApiUrl(context, "") + "/content/NewCheck." + ApiParams.format + "?ZID=0&LastID=" + lastIdStr + ApiParams.buildParams(context);
            String httpResult = HttpClient.request(context, urlStr, 0, false, true);
            NewContentResponse parsed = new NewContentResponse(httpResult);
            ContentExtra extra = new ContentExtra();
            extra.newContent = parsed.content;
            // An empty lastId (see the success test below) counts as 0.
            extra.newLastId = parsed.lastId.equals("") ? 0 : Long.parseLong(parsed.lastId);
            extra.newContent = parsed.content;
            extra.zhuiType = parsed.zhuiType;
            extra.zhuiId = parsed.zhuiId;
            AppHelper.logDebug("CheckNewService", "OK,LastID:" + parsed.lastId + ",newCount:" + parsed.newCount);
            if (parsed.status.success) {
                // A returned "0" or empty ID is not saved, so the stored value survives; for
                // example, a stored "120" and a reply of "0" leave "120" in place.
                if (!parsed.lastId.equals("0") && !parsed.lastId.equals("")) {
                    lastIdStr = parsed.lastId;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("lastID", lastIdStr);
                    editor.commit();
                }
                int count = parsed.newCount;
                AppHelper.logDebug("CheckNewService", "OK,LastID:" + lastIdStr + ",newCount:" + count);
                // A zero count ends the check without a notification.
                if (count != 0) {
                    // The static sequence accumulates across checks; for example, counts of 3 and
                    // then 2 raise it by 5.
                    CheckAlarmReceiver.sequence += count;
                    int icon32 = R.drawable.icon32x32;
                    String notifyTitle = context.getString(R.string.app_name);
                    long nowTime = System.currentTimeMillis();
                    String notifyText = context.getString(R.string.new_) + context.getString(R.string.app_name) + context.getString(R.string.message);
                    String notifyContent = parsed.content;
                    Intent newIntent = new Intent(context, AlarmAlert.class);
                    Bundle intBundle = new Bundle();
                    intBundle.putInt("SCID", extra.scid);
                    intBundle.putInt("SoftID", extra.softId);
                    intBundle.putLong("NewLastID", extra.newLastId);
                    intBundle.putString("NewContent", extra.newContent);
                    intBundle.putInt("ZhuiType", extra.zhuiType);
                    intBundle.putInt("ZhuiID", extra.zhuiId);
                    newIntent.putExtras(intBundle);
                    // An existing matching PendingIntent gets this notification's extras.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // The old constructor only carries the icon, ticker and time plus the defaults
                    // and flags set below; recoverBuilder then rebuilds it with a channel and
                    // texts.
                    Notification notification = new Notification(icon32, notifyTitle, nowTime);
                    notification.defaults |= Notification.DEFAULT_SOUND;
                    if (vibEnabled) {
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                    }
                    // Auto-cancel removes the notification once the user taps it.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // NotificationManager allows re-creating the "message" channel on every check,
                    // and the channel must exist before a notification is posted to it on Android
                    // O and later.
                    receiver.notificationManager.createNotificationChannel(new NotificationChannel("message", notifyTitle, NotificationManager.IMPORTANCE_DEFAULT));
                    notification = Notification.Builder.recoverBuilder(context, notification).setChannelId("message").setContentTitle(notifyText).setContentText(notifyContent).setContentIntent(contentIntent).build();
                    AppHelper.logDebug("CheckNewService", "Ready notify:" + count);
                    // The fixed ID 1 makes each new notification replace the previous one instead
                    // of stacking.
                    receiver.notificationManager.notify(1, notification);
                }
            }
        } catch (Exception e) {
            // The stored ID is written only on success, so a later check after a failure starts
            // from the same ID.
            AppHelper.logDebug("CheckNewService", "error2:" + e.getMessage());
        }
    }
}
