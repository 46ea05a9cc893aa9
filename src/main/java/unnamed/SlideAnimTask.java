package unnamed;

import android.os.AsyncTask;

import com.dordaria.client1998107.BaseActivity;

public final class SlideAnimTask extends AsyncTask {
    private BaseActivity activity;

    public SlideAnimTask(BaseActivity activity2) {
        this.activity = activity2;
    }

    protected final Object doInBackground(Object... aobj) {
        Integer ainteger[] = java.util.Arrays.copyOf(aobj, aobj.length, Integer[].class);
        int k = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
        if (ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0) {
            k++;
        }
        for (int l = 0; l < k; l++) {
            publishProgress(new Integer[]{ainteger[0], ainteger[1], Integer.valueOf(1 + l)});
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
        Void void1 = (Void) obj;
        BaseActivity.setTouchLocked(activity, false);
        super.onPostExecute(void1);
    }

    protected final void onPreExecute() {
        BaseActivity.setTouchLocked(activity, true);
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Object aobj[]) {
        Integer ainteger[] = (Integer[]) aobj;
        int k = ainteger[0].intValue() - Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
        int l;
        // the last step only moves by the remaining distance
        if (ainteger[1].intValue() < 0) {
            if (k > 0) {
                l = ainteger[1].intValue();
            } else {
                l = -(Math.abs(ainteger[1].intValue()) - Math.abs(k));
            }
        } else if (k > 0) {
            l = ainteger[1].intValue();
        } else {
            l = Math.abs(ainteger[1].intValue()) - Math.abs(k);
        }
        BaseActivity.slideBy(activity, l);
    }


}
