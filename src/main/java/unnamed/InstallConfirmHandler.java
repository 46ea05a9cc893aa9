/*
 * Handles message 2: it takes down the installer's progress dialog and asks the user to confirm
 * installing the package whose path arrives in msg.obj. It reads and clears PluginInstaller's
 * progressDialog and context fields, so it must run on the thread whose Looper it was created on.
 * Other message codes go only to the base handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dordaria.client1998107.R;

final class InstallConfirmHandler extends Handler
{
	private PluginInstaller owner;
	
	InstallConfirmHandler(PluginInstaller a)
	{
		super();
		owner = a;
	}
	
	@Override
	public final void handleMessage(Message msg)
    {
		try
		{
			switch (msg.what)
			{
				// Code 2 is the only message this handler acts on, and msg.obj must be the String
				// path of the package.
				case 2: {
					PluginInstaller parent = owner;
					try {
		        		if (parent.progressDialog != null)
		        		{
		        			parent.progressDialog.dismiss();
		        			// Clearing the field marks the dialog as gone, so no later step
		        			// dismisses it a second time.
		        			parent.progressDialog = null;
		        		}
		        	} catch (Exception ex) {
		        		ex.printStackTrace();
		        	}
					String path = (String)msg.obj;
					Context context = parent.context;
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
			        builder.setIcon(R.drawable.infoicon);
			        builder.setTitle(context.getResources().getString(R.string.confirm_install_hint));
					builder.setMessage(context.getResources().getString(R.string.confirm_install));
					
					// Confirm passes the path and context on to InstallConfirmClickListener;
					// cancel hands the installer to InstallCancelClickListener.
					builder.setPositiveButton(R.string.ensure, new InstallConfirmClickListener(parent, path, context));
					builder.setNegativeButton(context.getResources().getString(R.string.cancel), new InstallCancelClickListener(parent));
					
					builder.show();
					break;
				}
			}
			super.handleMessage(msg);
		}
		catch(Exception e)
		{
			// Any failure, such as a non-String obj, is printed and the message is dropped.
			e.printStackTrace();
		}
    }
}
