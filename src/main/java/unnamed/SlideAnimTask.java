/*
 * Animates a slide in fixed-size steps. The background thread publishes one step every 20 ms, and
 * each progress update on the UI thread moves the activity by that step, with the last step
 * shortened. Touch stays locked from onPreExecute until onPostExecute, so input cannot interrupt
 * the slide.
 */
package unnamed;

import android.os.AsyncTask;

import com.dordaria.client1998107.BaseActivity;

public final class SlideAnimTask extends AsyncTask {
    private BaseActivity activity;

    public SlideAnimTask(BaseActivity activity) {
        this.activity = activity;
    }

    protected final Object doInBackground(Object... params) {
        // params are the total distance and the signed step size; the step must be nonzero because
        // it is used as a divisor.
        Integer args[] = java.util.Arrays.copyOf(params, params.length, Integer[].class);
        // Steps round up: a distance of 100 with a step of -30 gives 100/30 = 3 with a remainder
        // of 10, so 4 steps.
        int steps = args[0].intValue() / Math.abs(args[1].intValue());
        if (args[0].intValue() % Math.abs(args[1].intValue()) != 0) {
            steps++;
        }
        for (int i = 0; i < steps; i++) {
            publishProgress(new Integer[]{args[0], args[1], Integer.valueOf(1 + i)});
            // about one step per frame, so the view slides instead of jumping to the end
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        return null;
    }

    protected final void onPostExecute(Object obj) {
        BaseActivity.setTouchLocked(activity, false);
        super.onPostExecute(obj);
    }

    protected final void onPreExecute() {
        BaseActivity.setTouchLocked(activity, true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Object params[]) {
        Integer args[] = (Integer[]) params;
        // In that example, the 4th update has remaining = 100 - 30*4 = -20, so the offset is -(30
        // - 20) = -10, and the four moves sum to -100.
        int remaining = args[0].intValue() - Math.abs(args[1].intValue()) * args[2].intValue();
        int offset;
        // the last step only moves by the remaining distance
        if (args[1].intValue() < 0) {
            if (remaining > 0) {
                offset = args[1].intValue();
            } else {
                offset = -(Math.abs(args[1].intValue()) - Math.abs(remaining));
            }
        } else if (remaining > 0) {
            offset = args[1].intValue();
        } else {
            offset = Math.abs(args[1].intValue()) - Math.abs(remaining);
        }
        BaseActivity.slideBy(activity, offset);
    }


}
