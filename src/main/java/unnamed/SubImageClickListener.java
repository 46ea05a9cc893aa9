/*
 * Opens the image dialog activity for the quoted entry's image, passing that image's URL under the
 * "SourceID" extra. The quoted entry is captured when the binder sets the listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;

final class SubImageClickListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		Intent intent = new Intent(host.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.url);
		host.activity.startActivity(intent);
	}

	private DetailBinder host;
	private DetailListItem item;

	SubImageClickListener(DetailBinder detailbinder, DetailListItem detaillistitem)
	{
		host = detailbinder;
		item = detaillistitem;
	}
}
