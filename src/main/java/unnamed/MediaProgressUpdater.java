/*
 * Refreshes the time label and seek bar from the player's position on the UI thread, and skips the
 * update while playback is paused.
 */
package unnamed;

import com.dordaria.client1998107.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {

    private MediaProgressTimerTask owner;

    MediaProgressUpdater(MediaProgressTimerTask mediaProgressTimerTask) {
        owner = mediaProgressTimerTask;
    }

    public final void run() {
        if (MediaPlayerActivity.getMediaPlayer(owner.owner.activity).isPlaying()) {
            // Position is kept as a float so the division below is fractional instead of
            // truncating to 0.
            float position = MediaPlayerActivity.getMediaPlayer(owner.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getMediaPlayer(owner.owner.activity).getDuration();
            MediaPlayerActivity.getTimeText(owner.owner.activity).setText(MediaPlayerActivity.formatTime((int) position) + " / " + MediaPlayerActivity.formatTime(duration));
            // For example, 30000 of 120000 ms on a bar with max 100 gives progress 25.
            MediaPlayerActivity.getSeekBar(owner.owner.activity).setProgress((int) ((position / duration) * MediaPlayerActivity.getSeekBar(owner.owner.activity).getMax()));
        }
    }
}
