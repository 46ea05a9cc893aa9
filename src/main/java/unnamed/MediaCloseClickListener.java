/*
 * Closes the media player screen by finishing its activity when the bound view is tapped.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.MediaPlayerActivity;

public final class MediaCloseClickListener implements View.OnClickListener {

    private MediaPlayerActivity activity;

    public MediaCloseClickListener(MediaPlayerActivity mediaPlayerActivity) {
        activity = mediaPlayerActivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
