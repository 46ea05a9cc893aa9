/*
 * Handler created for a gallery view that keeps no state and passes each message to the base
 * Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dordaria.client1998107.view.CListGalleryView;

public final class GalleryHandler extends Handler
{
	
	public GalleryHandler(CListGalleryView clistGalleryView) {
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
