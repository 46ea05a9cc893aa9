/*
 * Opens ImageViewerActivity for one source when a dialog button is pressed, passing the stored id
 * as the "SourceID" extra. It ignores which button fired, so it can serve any button, and it
 * starts the viewer from the Activity it holds.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dordaria.client1998107.ImageViewerActivity;

public final class ImageViewerActivityClickListener implements android.content.DialogInterface.OnClickListener
{
    private Activity activity;
    private String sourceId;

    public ImageViewerActivityClickListener(Activity activity, String sourceId)
    {
        this.activity = activity;
        this.sourceId = sourceId;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        activity.startActivity(intent);
    }
}
