/*
 * Starts payment for a pay list row according to its logoIndex. For 1 it first looks for the
 * payment plugin package among installed packages. If the plugin is found, a PayTask runs at once.
 * If not, a progress dialog is shown and InstallPrepareRunnable runs on a new thread with temp.apk
 * in the cache directory. For 2 it shows a paying dialog on the activity and starts a PayTask
 * directly; any other value does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dordaria.client1998107.PaylistActivity;
import com.dordaria.client1998107.R;

import java.util.List;

final class PayItemClickListener implements android.view.View.OnClickListener
{
    private PayListAdapter adapter;
    private int position;
    
    PayItemClickListener(PayListAdapter a, int b)
    {
        adapter = a;
        position = b;
    }

    @Override
    public final void onClick(View arg0)
    {
        switch (((PayItem)adapter.items.get(position)).logoIndex) {
	        case 1: {
	        	PluginInstaller plugin = new PluginInstaller(adapter.owner);
	        	List<PackageInfo> packages = plugin.context.getPackageManager().getInstalledPackages(0);
				boolean installed = false;
				for (int i=0; i<packages.size(); i++) {
					PackageInfo packageInfo = packages.get(i);
					// The name is compared ignoring case, and the loop stops at the first match.
					if (packageInfo.packageName.equalsIgnoreCase("com.alipay.android.app")) {  
						installed = true;
						break;  
					}  
				}
				if (!installed) {
					String path = plugin.context.getCacheDir().getAbsolutePath() + "/" + "temp.apk";
					plugin.progressDialog = AppHelper.showProgressDialog(plugin.context, null,
                			plugin.context.getString(R.string.detectsecurity), false);
					Thread t = new Thread(new InstallPrepareRunnable(plugin, path));
	            	t.start();
				}
				if (installed) {
			    	// logoIndex is passed on as the PayTask's payType, so the row's index chooses
			    	// the channel the server is asked for.
			    	new PayTask(adapter.owner,
			    		adapter.owner.order, adapter.context, ((PayItem)adapter.items.get(position)).logoIndex).execute();
				}
	        	break;
	        }
	        case 2: {
	        	PaylistActivity.setProgressDialog(adapter.owner, ProgressDialog.show(adapter.owner, "",
            			adapter.owner.getString(R.string.paying)));
		    	new PayTask(adapter.owner,
		    		adapter.owner.order, adapter.context, ((PayItem)adapter.items.get(position)).logoIndex).execute();
		    	break;
	        }
        }
    }
}
