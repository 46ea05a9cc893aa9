/*
 * Shows a message dialog over an otherwise empty activity and registers with MyApplication so that
 * exit finishes it. The button and key handling belong to AlertDialogClickListener and
 * AlertDialogBackKeyListener. They read the action and result type back through the static
 * accessors. closesOnClick is true exactly when no ActionItem was passed.
 */
package com.dordaria.client1998107.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.dordaria.client1998107.MyApplication;
import com.dordaria.client1998107.R;

import unnamed.ActionItem;
import unnamed.AlertDialogBackKeyListener;
import unnamed.AlertDialogClickListener;

/**
 * A message dialog in an activity of its own, started for result 60234. Extras: "Message";
 * "ActionItem", opened by the button; otherwise the button closes it with the result
 * "ResultType" (1, 2, 6: returned to the page; 7: home; 8: home reloaded).
 */
public class AlertDialogActivity extends Activity {
	private ActionItem action;
	private int resultType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing ResultType reads as 0.
		resultType = getIntent().getIntExtra("ResultType", 0);
		// The button reads the ensure text unless an action supplies its own title;
		// setCancelable(false) stops the back key and outside taps from dismissing it, leaving
		// keys to the key listener.
		new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(getIntent().getStringExtra("Message"))
				.setPositiveButton(action == null ? getString(R.string.ensure) : action.title, new AlertDialogClickListener(this))
				.setOnKeyListener(new AlertDialogBackKeyListener(this)).setCancelable(false).show();
	}

	public static boolean closesOnClick(AlertDialogActivity activity) {
		return activity.action == null;
	}

	public static int getResultType(AlertDialogActivity activity) {
		return activity.resultType;
	}

	public static ActionItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}
}
