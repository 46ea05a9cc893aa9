/*
 * Seeks the player while the user drags the seek bar, and ignores progress changes made by code,
 * such as the per-second updater.
 */
package unnamed;

import android.widget.SeekBar;

import com.dordaria.client1998107.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int duration = MediaPlayerActivity.getMediaPlayer(activity).getDuration();
            // Maps progress to milliseconds; for example, progress 50 of max 100 on a 200000 ms
            // clip seeks to 100000.
            int position = (int) (1.0d * (progress * 1.0d / seekBar.getMax()) * duration);
            MediaPlayerActivity.getMediaPlayer(activity).seekTo(position);
            seekBar.setProgress(progress);
        }
    }
}
