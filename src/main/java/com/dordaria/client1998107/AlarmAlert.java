/*
 * Shows a pushed message as a dialog, using the extras that BootReceiver copies into its
 * notification intent. onCreate loads those extras into a ContentExtra. Its newContent becomes the
 * dialog text, and the whole object goes to the positive-button listener; the negative listener
 * gets only the activity. onResume and onPause start and stop an analytics session through a
 * backend chosen by the AnalyticsType string resource.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenMainListener;
import unnamed.AppHelper;
import unnamed.ContentExtra;

public  class AlarmAlert extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);
        // getExtras() returns null when the intent has no extras, so this activity must be started
        // with the keys read below.
        Bundle extras = getIntent().getExtras();		
        ContentExtra contentExtra=new ContentExtra();
        contentExtra.scid = extras.getInt("SCID");
        contentExtra.softId=extras.getInt("SoftID");
        contentExtra.newLastId=extras.getLong("NewLastID");
        contentExtra.newContent=extras.getString("NewContent");
        contentExtra.zhuiType=extras.getInt("ZhuiType");
        contentExtra.zhuiId=extras.getInt("ZhuiID");
        AppHelper.logDebug("ZhuiDebug", new StringBuilder("Alam:PushType:").append(0).append(":PushID0").toString());
        new AlertDialog.Builder(this)
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.message)
			.setMessage(contentExtra.newContent)
			.setPositiveButton(R.string.lookover, new AlarmOpenMainListener(this,contentExtra))
			.setNegativeButton(R.string.cancel, new AlarmDismissListener(this))
			.show();
    }
    
	protected void onResume(){
		super.onResume();
		// Only "1" and "2" select a backend; any other AnalyticsType value means no session is
		// tracked.
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStartSession(this);
		}
		else if(getString(R.string.AnalyticsType).equals("2")){
			AppHelper.trackResume(this);
		}
	}
	protected void onPause(){
		super.onPause();
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.AnalyticsType).equals("2")){
			AppHelper.trackPause(this);
		}
	}
}
