/*
 * Runs on the scheduler's thread and only forwards each tick to the UI handler, because views must
 * be updated on the main thread.
 */
package unnamed;

import com.dordaria.client1998107.MediaPlayerActivity;

final class MediaProgressTimerTask implements Runnable {

    final MediaPreparedListener owner;

    MediaProgressTimerTask(MediaPreparedListener listener) {
        owner = listener;
    }

    public final void run() {
        MediaPlayerActivity.getUiHandler(owner.activity).post(new MediaProgressUpdater(this));
    }
}
