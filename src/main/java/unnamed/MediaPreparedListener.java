package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.dordaria.client1998107.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * Set as the player's prepared callback, so playback and the progress timer start only once media
 * is ready.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the player finishes preparing. It hides the loading view, shows the time text,
     * starts playback and schedules a progress task on the activity's scheduler.
     */
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mp.start();
        // The first run comes one second after start and then every 1000 ms, and each run hands
        // the UI update to the activity's handler.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new MediaProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
