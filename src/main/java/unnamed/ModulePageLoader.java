/*
 * Builds the module-style home page from main's loaded page data. It applies the module's
 * background colour and image, then asks the module builder to add the page. Only when that
 * reports success does it replace the splash and logo with the module layout and navigation, mark
 * content as shown and clear the loading flag. Page data must already be set when this runs.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.main;

public final class ModulePageLoader implements Runnable {
	/**
	 * main的对象
	 */
	private main activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            main的对象activity
	 */
	public ModulePageLoader(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 设置背景颜色
		if (main.getPageData(activity).moduleInfo.backgroundColor != 0) {
			main.getModuleLayout(activity).setBackgroundColor(
					main.getPageData(activity).moduleInfo.backgroundColor);
		}
		// The image is loaded only for a non-null, non-empty URL, and BackgroundLoadTask applies
		// it to the module layout.
		if (main.getPageData(activity).moduleInfo.backgroundImageUrl != null
				&& !main.getPageData(activity).moduleInfo.backgroundImageUrl.equals(""))
			new BackgroundLoadTask(activity,
					main.getModuleLayout(activity),
					main.getPageData(activity).moduleInfo.backgroundImageUrl)
					.start(new Object[0]);
		AppHelper.printDebug("addModulePage          1");
		// 加载完成，显示
		if (main.getModuleBuilder(activity).addModulePage(
				main.getPageData(activity).moduleInfo)) {
			main.getModuleLayout(activity).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.splash).setVisibility(View.GONE);
			activity.findViewById(R.id.logoview).setVisibility(View.GONE);
			activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
			main.setContentShown(true);
			main.setLoading(activity, false);
		}
	}
}
