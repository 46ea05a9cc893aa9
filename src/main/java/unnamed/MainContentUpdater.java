/*
 * Fills the main activity's content once the startup data is loaded. With no HTML and no module
 * info, the icon items are shown in a grid or a list depending on listMode. Otherwise the HTML
 * goes into the web view, or a module page is built with its background color and image. The
 * navigation grid is then sized to the screen, filled and given an extra trailing cell. Finally
 * content is marked shown and loading is marked finished.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.dordaria.client1998107.main;

final class MainContentUpdater implements Runnable {
	private StartupMonitor page;

	MainContentUpdater(StartupMonitor mainPage) {
		page = mainPage;
	}

	public final void run() {
		// Stays false only on the icon grid/list path, which then needs the default background and
		// the splash removal at the end.
		Boolean launched = false;
		// 显示内容
		if (main.getPageData(page.activity).html.equals("")
				&& main.getPageData(page.activity).moduleInfo == null) {
			// A listMode of 0 selects the grid layout; any other value uses the list layout, which
			// has an extra summary column.
			if (main.getPageData(page.activity).listMode == 0) {
				ListAdapterView gridAdapter = new ListAdapterView(
						page.activity, main.getIconItems(page.activity),
						com.dordaria.client1998107.R.layout.griditem,
						new String[] { "ItemImage", "ItemText" }, new int[] {
								com.dordaria.client1998107.R.id.ItemImage,
								com.dordaria.client1998107.R.id.ItemText });
				// 以表格模式输出
				main.getListView(page.activity)
						.setVisibility(View.GONE);
				main.getGridView(page.activity)
						.setVisibility(View.VISIBLE);
				main.getGridView(page.activity).setAdapter(gridAdapter);
				// Grid and list modes share GridItemClickListener, so item taps behave the same in
				// both.
				main.getGridView(page.activity).setOnItemClickListener(new GridItemClickListener(
						page.activity));
			} else {
				// 以列表模式输出
				ListAdapterView listAdapter = new ListAdapterView(
						page.activity, main.getIconItems(page.activity),
						com.dordaria.client1998107.R.layout.mainlistitem,
						new String[] { "ItemImage", "ItemText", "ItemComment" },
						new int[] { com.dordaria.client1998107.R.id.listicon,
								com.dordaria.client1998107.R.id.title,
								com.dordaria.client1998107.R.id.summary });
				main.getGridView(page.activity)
						.setVisibility(View.GONE);
				main.getListView(page.activity)
						.setVisibility(View.VISIBLE);
				main.getListView(page.activity).setAdapter(listAdapter);
				main.getListView(page.activity)
						.setOnItemClickListener(
								new GridItemClickListener(page.activity));
			}

		} else {
			((TextView) page.activity
					.findViewById(com.dordaria.client1998107.R.id.launchtxt))
					.setText(com.dordaria.client1998107.R.string.loadingstring4);
			// 如果需要输入HTML内容

			if (!main.getPageData(page.activity).html.equals("")) {
				// Relative links in the HTML resolve against the URL returned by
				// ApiParams.resolveApiUrl for an empty path.
				main.getWebView(page.activity).loadDataWithBaseURL(
						ApiParams.resolveApiUrl(page.activity, ""),
						main.getPageData(page.activity).html, "text/html", "utf-8", "");
			} else {
				// 输出模式
				if (main.getPageData(page.activity).moduleInfo.backgroundColor != 0) {
					main.getModuleLayout(page.activity).setBackgroundColor(
							main.getPageData(page.activity).moduleInfo.backgroundColor);
				}
				// 背景图片
				if (main.getPageData(page.activity).moduleInfo.backgroundImageUrl != null
						&& !main.getPageData(page.activity).moduleInfo.backgroundImageUrl.equals("")) {
					new BackgroundLoadTask(page.activity,
							main.getModuleLayout(page.activity),
							main.getPageData(page.activity).moduleInfo.backgroundImageUrl).start(new Object[0]);
				}
				// 内容
				AppHelper.printDebug("addModulePage           2");
				// The module layout and footer are shown only when addModulePage reports success;
				// on failure this method leaves the splash as it was.
				if (main.getModuleBuilder(page.activity).addModulePage(
						main.getPageData(page.activity).moduleInfo)) {
					main.getModuleLayout(page.activity).setVisibility(View.VISIBLE);
					page.activity.findViewById(
							com.dordaria.client1998107.R.id.splash)
							.setVisibility(View.GONE);
					page.activity.findViewById(
							com.dordaria.client1998107.R.id.logoview)
							.setVisibility(View.GONE);
					page.activity
							.findViewById(
									com.dordaria.client1998107.R.id.footerList)
							.setVisibility(View.VISIBLE);
					page.activity.findViewById(
							com.dordaria.client1998107.R.id.catall).setVisibility(
							View.VISIBLE);

					main.setContentShown(true);
					main.setLoading(page.activity,
							false);
				}
			}
			// Set even when addModulePage fails, so the block under !launched is skipped.
			launched = true;
		}

		if (main.getNavItems(page.activity).size() > 0) {
			// The column count is read before the ActionItem is added below, so the +1 reserves
			// that item's cell.
			main.getNavGridView(page.activity)
					.setNumColumns(
							main.getNavItems(page.activity).size() + 1);

			int widthview;
			DisplayMetrics dm = new DisplayMetrics();
			page.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Example widths: up to 320 px gives 60, up to 480 gives (w-40)/4 (480 gives 110),
			// wider gives 120. There is one column per nav item, plus the options cell.
			if (dm.widthPixels <= 320) {
				widthview = 60;
			} else if (dm.widthPixels <= 480) {
				widthview = (dm.widthPixels - 40) / 4;
			} else {
				widthview = 120;
			}
			main.getNavGridView(page.activity)
					.setColumnWidth(widthview);

			main.getNavItems(page.activity)
					.add(new ActionItem());
			GridAdapter adapter = new GridAdapter(
					page.activity, page.activity,
					main.getNavItems(page.activity));
			main.getNavGridView(page.activity)
					.setAdapter(adapter);
			main.getNavGridView(page.activity)
					.setOnItemClickListener(
							new GridItemClickListener(page.activity));

		} else {
			// With no nav items the grid is hidden and no ActionItem is added.
			main.getNavGridView(page.activity)
					.setVisibility(View.GONE);
		}
		// Reached only on the icon path: swaps the splash for the mainbg background and shows the
		// footerList and catall views.
		if (!launched) {
			page.activity.findViewById(
					com.dordaria.client1998107.R.id.mainlayout).setBackgroundResource(
					com.dordaria.client1998107.R.drawable.mainbg);

			page.activity.findViewById(
					com.dordaria.client1998107.R.id.splash).setVisibility(View.GONE);
			page.activity
					.findViewById(com.dordaria.client1998107.R.id.footerList)
					.setVisibility(View.VISIBLE);
			page.activity.findViewById(
					com.dordaria.client1998107.R.id.catall).setVisibility(View.VISIBLE);
		}

		// Runs on every path, so loading ends here even after a failed addModulePage.
		main.setContentShown(true);
		main.setLoading(page.activity,
				false);

	}
}
