/*
 * Click listener for a goods page's share button. It opens ShareActivity from the updater's view,
 * passing the page's action item, the goods title and its first picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ShareActivity;
import com.dordaria.client1998107.view.CommodityDetailPageView;

final class CommodityShareClickListener implements View.OnClickListener {

	private CommodityDetailUpdater owner;

	CommodityShareClickListener(CommodityDetailUpdater updater) {
		owner = updater;
	}
	
	public final void onClick(View v) {
		// The owner's view and detail are both read on every click, so both must be set by the
		// time the button can be pressed.
		Intent intent = new Intent(owner.view.getBaseActivity(), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getItem(owner.view));
		intent.putExtra("Title", owner.detail.info.title);
		// With no pictures an empty image URL is sent. The title comes from the detail, the action
		// from the view.
		intent.putExtra("ImageURL", (owner.detail.info.pictures.length > 0) ? owner.detail.info.pictures[0] : "");
		owner.view.getBaseActivity().startActivity(intent);
	}
	
}
