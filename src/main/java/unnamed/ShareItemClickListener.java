/*
 * Handles a tap on the share list. For items of type 1 or 2, when MyApplication.wxApi exists but
 * reports its app not installed, it shows an install message instead of sharing. Otherwise it puts
 * a new cancelable spinner dialog on the activity and runs ShareRunnable for the tapped position
 * on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.MyApplication;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener
{
    final ShareActivity activity;
    
    public ShareItemClickListener(ShareActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // When wxApi is null, the install check is skipped and sharing goes ahead for every type.
        if ((((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 1
                || ((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 2)
                && MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
            ShareActivity.showMessage(activity, activity, activity.getString(R.string.msg_share_installwx));
        } else {
        	// Each tap stores a new dialog on the activity, replacing the reference to any earlier
        	// one.
        	ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
        	ShareActivity.getProgressDialog(activity).setCancelable(true);
        	ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        	ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loadingstring1));
        	ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        	ShareActivity.getProgressDialog(activity).show();
        	
        	new Thread(new ShareRunnable(this, position)).start();
        }
    }
}
