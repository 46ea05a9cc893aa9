/*
 * Toggles playback from one button. A playing player is paused and the button shows the play icon;
 * otherwise playback starts and the button shows the pause icon, so the icon names the action the
 * next tap will take.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.MediaPlayerActivity;
import com.dordaria.client1998107.R;

public final class MediaPlayPauseClickListener implements View.OnClickListener {

    private MediaPlayerActivity activity;

    public MediaPlayPauseClickListener(MediaPlayerActivity mediaPlayerActivity) {
        activity = mediaPlayerActivity;
    }

    public final void onClick(View v) {
        if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.video_play);
            MediaPlayerActivity.getMediaPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.video_pause);
            MediaPlayerActivity.getMediaPlayer(activity).start();
        }
    }
}
