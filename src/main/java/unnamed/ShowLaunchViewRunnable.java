/*
 * Runnable that shows the splash view using the advertisement background colour. It then schedules
 * the activity's hide-splash runnable after the advertisement duration. FirstItemClickListener may
 * cancel that callback before it fires.
 */
package unnamed;

import android.view.View;
import com.dordaria.client1998107.main;

final class ShowLaunchViewRunnable implements Runnable {
    private StartupMonitor owner;

    ShowLaunchViewRunnable(StartupMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        main.getSplashView(this.owner.activity).setBackgroundColor(main.getPageData(this.owner.activity).advertisement.backgroundColor);
        main.getSplashView(this.owner.activity).setVisibility(View.VISIBLE);
        main.getHandler(this.owner.activity).postDelayed(main.getHideSplashRunnable(this.owner.activity), main.getPageData(this.owner.activity).advertisement.duration);
    }
}
