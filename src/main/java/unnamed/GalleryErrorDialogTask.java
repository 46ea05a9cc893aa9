/*
 * GalleryLoadTask posts this runnable to the view's handler when loading throws, and it shows an
 * alert with the exception's message. Retry reloads through GalleryErrorRetryListener, and close
 * finishes the activity through GalleryErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListGalleryView;

final class GalleryErrorDialogTask implements Runnable {

	/**
	 * Package-visible so both button listeners can reach the gallery view through it.
	 */
	final GalleryLoadTask task; 
	private Exception error;

	GalleryErrorDialogTask(GalleryLoadTask loadtask, Exception exception) {
		task = loadtask;
		error = exception;
	}

	@Override
	public final void run() {
	    try {
	        new AlertDialog.Builder(CListGalleryView.getActivity(task.view))
	            .setIcon(R.drawable.icon32x32)
	            .setTitle(R.string.prompt)
	            .setMessage(error.getMessage())
	            .setPositiveButton(R.string.retry, new GalleryErrorRetryListener(this))
	            .setNegativeButton(R.string.close, new GalleryErrorCancelListener(this))
	            .show();
	        return;
	    }
	    catch (Exception e)
	    {
	    }
	}
}
