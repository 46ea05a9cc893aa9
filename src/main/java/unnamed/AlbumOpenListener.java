/*
 * Opens AlbumActivity from the detail page's base activity when the preview is tapped, passing the
 * view's whole picture list with isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.AlbumActivity;

final class AlbumOpenListener implements View.OnClickListener {

	private CommodityDetailUpdater owner;

	AlbumOpenListener(CommodityDetailUpdater updater) {
		owner = updater;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(owner.view.getBaseActivity(), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", owner.view.getPictureList());
		owner.view.getBaseActivity().startActivity(intent);
	}
	
}
