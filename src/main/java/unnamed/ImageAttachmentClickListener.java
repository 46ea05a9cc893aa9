/*
 * Opens ImageViewDialogActivity for one attachment when its view is clicked, passing the
 * attachment's sourceId as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;
import com.dordaria.client1998107.view.ActionView;

public final class ImageAttachmentClickListener implements View.OnClickListener
{
private ActionView actionView;
private AttachmentItem attachment;

public ImageAttachmentClickListener(ActionView paramActionView, AttachmentItem paramAttachmentItem)
	{
		this.actionView = paramActionView;
		this.attachment = paramAttachmentItem;
	}

public final void onClick(View paramView)
	{
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		// The attachment's sourceId is the only extra put on the intent.
		intent.putExtra("SourceID", attachment.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}
