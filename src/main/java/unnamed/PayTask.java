package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dordaria.client1998107.PaylistActivity;
import com.dordaria.client1998107.R;

// fetches the pay order, then starts the chosen pay channel
public final class PayTask extends AsyncTask {
    private ActionItem order;
    private Context context;
    private int payType; 
    final PaylistActivity activity;
    
    public PayTask(PaylistActivity a, ActionItem order, Context context, int payType)
    {
    	super();
    	activity = a;
        this.order = order;
        this.context = context;
        this.payType = payType;
    }
    
    @Override
    protected final Object doInBackground(final Object[] params) {
    	return runPay();
    }
    
    /**
     * Returns true only when the request and the response both succeed and the response status
     * reports success; any exception on the way is printed and gives false.
     */
    private Boolean runPay()
    {
    	boolean success = false;
        try {
        	// zid and extraParams are joined with no separator into one ZID value, and the fetch
        	// flag is true only when cacheTime is zero or more.
        	String url = ApiParams.resolveApiUrl(context, order.apiHost) + "/pay/PayGet." + ApiParams.format
        			+ "?ActionID=" + order.actionId + "&SourceID=" + order.sourceId + "&ZID=" + order.zid
        			+ order.extraParams + "&PayType=" + payType + "&UIControl=" + order.uiControl
        			+ ApiParams.buildParams(context);
        	PaylistActivity.setPayOrder(activity, new PayOrderResponse(HttpClient.request(context, url,
        			order.cacheTime, order.cacheTime >= 0, false)));
        	success = PaylistActivity.getPayOrder(activity).status.success;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    protected final void onPostExecute(final Object result)
    {
    	// Unboxing is safe because runPay always returns a non-null Boolean.
    	boolean r = (Boolean)result;
    	if (r)
    	{
    		try {
    			switch (payType)
    			{
        		case 1: {
        			SecurePayer plugin = new SecurePayer();
            		// When pay returns true, the waiting dialog is replaced by a paying dialog
            		// that stays until PayResultHandler dismisses it.
            		if (plugin.pay(PaylistActivity.getPayOrder(activity).orderInfo, PaylistActivity.getPayHandler(activity), 1, activity)) {
            			activity.dismissProgressDialog();
                    	PaylistActivity.setProgressDialog(activity, AppHelper.showProgressDialog(activity, null,
                    			activity.getString(R.string.paying), false));
            		}
            		break;
        		}
        		case 2: {
                	activity.dismissProgressDialog();
                	int ret = UnionPayLauncher.startPay(activity, null, null,
                			PaylistActivity.getPayOrder(activity).orderInfo, "00");
                	// A nonzero return from the launcher shows a prompt to install the needed app;
                	// both buttons get this task.
                	if (ret != 0)
                	{
                		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                		builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.msg_install_unionpay)
	                		.setPositiveButton(R.string.button_ok,
	                				new UnionPayInstallClickListener(this))
		                    .setNegativeButton(R.string.button_cancel,
		                    		new UnionPayCancelClickListener(this));
                		builder.create().show();
                	}
        			break;
        		}
    			}
    		} catch (Exception e) {
    			// Any exception while launching a channel ends in the same remote-call-failed
    			// toast as a failed fetch.
    			Toast.makeText(
            			activity,
            			R.string.remote_call_failed,
            			Toast.LENGTH_SHORT).show();
    		}
    	}
    	else
    	{
    		// A failed or refused order fetch closes the paying dialog shown before the task.
    		activity.dismissProgressDialog();
    		Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
    	}
		super.onPostExecute(result);
    }
}
