/*
 * Opens ImageViewDialogActivity from the ActionView's activity when clicked, passing the
 * attachment's sourceId as the SourceID extra. The attachment is fixed at construction, so each
 * attachment view needs its own listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.ImageViewDialogActivity;
import com.dordaria.client1998107.view.ActionView;

public final class DialogImageClickListener
    implements android.view.View.OnClickListener
{

    public DialogImageClickListener(ActionView actionview, AttachmentItem attachmentitem)
    {
        view = actionview;
        item = attachmentitem;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(view).startActivity(intent);
    }

    private AttachmentItem item;
    private ActionView view;
}
