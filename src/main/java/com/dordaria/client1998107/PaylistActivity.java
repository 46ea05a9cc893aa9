/*
 * Payment method chooser. onCreate reads the order, creates the PayResultHandler and lists two
 * PayItems. The static accessors let the adapter, the handler and the listeners share the order
 * response, progress dialog and handler. onActivityResult turns the plugin's reply into a dialog
 * whose button runs PayFinishClickListener.
 */
package com.dordaria.client1998107;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.PayFinishClickListener;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayOrderResponse;
import unnamed.PayResultHandler;

/**
 * Page type 15: the ways to pay for the order named by the extra "ActionItem". It returns the
 * order's uiControl as its result code once paid.
 */
public class PaylistActivity extends Activity {
	public ActionItem order;
	// PayItem rows
	public ArrayList payItems = new ArrayList();
	private ProgressDialog progressDialog;
	private PayOrderResponse payOrder;
	private Handler payHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.paylist);
		// The order extra is required: its title is read two lines below, so a missing extra fails
		// there.
		order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		payHandler = new PayResultHandler(this);
		((TextView) findViewById(R.id.paytitle)).setText(order.title);
		// Codes 1 and 2 name the two methods. PayListAdapter is given only the activity, so it
		// reads the rows from this public list.
		payItems.add(new PayItem(this, getString(R.string.pay_alipay), 1));
		payItems.add(new PayItem(this, getString(R.string.pay_unionpay), 2));
		((ListView) findViewById(R.id.paylistview)).setAdapter(new PayListAdapter(this, this));
	}

	/** The UnionPay plugin's answer, in the extra "pay_result": success, fail or cancel. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with no data or no pay_result string are ignored, so returns from other
		// activities change nothing here.
		if (data == null || data.getStringExtra("pay_result") == null)
			return;
		String result = data.getStringExtra("pay_result");
		// Compared ignoring case; any other value, such as "FAIL" or an unknown word, is reported
		// as a failure.
		int message = result.equalsIgnoreCase("success") ? R.string.pay_success
				: result.equalsIgnoreCase("cancel") ? R.string.pay_cancel : R.string.pay_fail;
		new AlertDialog.Builder(this).setIcon(R.drawable.infoicon).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ensure, new PayFinishClickListener(this)).show();
	}

	public void dismissProgressDialog() {
		// The field is cleared after dismissing, so a second call does nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Returns the dialog it stores, so a caller can assign and use it in one expression.
	 */
	public static ProgressDialog setProgressDialog(PaylistActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
		return dialog;
	}

	public static PayOrderResponse getPayOrder(PaylistActivity a) {
		return a.payOrder;
	}

	/**
	 * Returns the response it stores, for the same one-expression use as setProgressDialog.
	 */
	public static PayOrderResponse setPayOrder(PaylistActivity a, PayOrderResponse order) {
		a.payOrder = order;
		return order;
	}

	public static Handler getPayHandler(PaylistActivity a) {
		return a.payHandler;
	}
}
