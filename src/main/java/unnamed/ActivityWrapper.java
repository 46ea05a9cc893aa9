/*
 * Holds a BaseActivity and passes invokeBaseAction straight through to its resetMenuBar method.
 */
package unnamed;

import com.dordaria.client1998107.BaseActivity;

public class ActivityWrapper {
    public final BaseActivity activity;

    public ActivityWrapper(BaseActivity activity) {
        this.activity = activity;
    }

    public void invokeBaseAction() {
        activity.resetMenuBar();
    }
}
