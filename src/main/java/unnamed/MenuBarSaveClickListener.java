/*
 * Starts an ImageDownloadTask for the image the viewer currently shows, with the activity as
 * context. Each click builds a new task, because an AsyncTask instance can run only once.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.ImageViewerActivity;

final class MenuBarSaveClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	MenuBarSaveClickListener( MenuBarAdapter menubaradapter ) {
		adapter = menubaradapter;
	}
	@Override
	public final void onClick( final View v ) {
		( new ImageDownloadTask( adapter.activity, ImageViewerActivity.getImageId( adapter.activity ) ) ).execute();
	}
}
