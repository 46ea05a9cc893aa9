/*
 * Click handler for the loaded splash icon that opens the first action item. It first cancels the
 * pending hide-splash callback so it cannot fire later, then hides the splash.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.main;

final class FirstItemClickListener implements View.OnClickListener {
    private IconLoadTask task;

    FirstItemClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        // With an empty item list the click does nothing and the splash stays up.
        if (this.task.items.size() > 0) {
            main.getHandler(this.task.main).removeCallbacks(main.getHideSplashRunnable(this.task.main));
            main.getSplashView(this.task.main).setVisibility(View.GONE);
            ActionDispatcher.dispatch(this.task.main, (ActionItem) this.task.items.get(0), null);
        }
    }
}
