/*
 * Opens ImageViewerActivity for the dialog's source id, passed as the "SourceID" extra. It then
 * finishes the dialog activity, so going back skips it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;
import com.dordaria.client1998107.ImageViewerActivity;

public final class ImageViewDialogClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;
	public ImageViewDialogClickListener( ImageViewDialogActivity activity ) {
		this.activity = activity;
	}
	@Override
	public final void onClick( View v ) {
		final Intent intent = new Intent( activity, ImageViewerActivity.class );
		intent.putExtra( "SourceID", ImageViewDialogActivity.getSourceId( activity ) );
		activity.startActivity( intent );
		activity.finish();
	}
}
