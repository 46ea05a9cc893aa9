/*
 * Opens ImageViewerActivity when a dialog button is pressed, sending the stored source id under
 * "SourceID" and starting the viewer from a Context rather than an Activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.ImageViewerActivity;

public final class ImageViewerContextClickListener implements DialogInterface.OnClickListener {
	private Context context;  
	private String sourceId;  
	
	public ImageViewerContextClickListener(Context context, String sourceId) {
		this.context = context;
		this.sourceId = sourceId;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		Intent intent = new Intent(context, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		context.startActivity(intent);
	}
}
