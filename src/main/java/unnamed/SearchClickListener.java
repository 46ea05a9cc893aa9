/*
 * On a tap, URL-encodes the text in the SearchModuleView's input and puts it in place of the
 * {zhuiword} placeholder in settings.searchUrl. The resulting ModuleUrl is dispatched as an
 * ActionItem with the layout's page context.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
	private SearchModuleView searchView = null;
	private ModulePageLayout layout = null;
	private ModuleSettings settings = null;

	public SearchClickListener(ModulePageLayout pLayout, SearchModuleView pSearchView, ModuleSettings pSettings) {
		this.layout = pLayout;
		this.searchView = pSearchView;
		this.settings = pSettings;
	}

	@Override
    public final void onClick(View v) {
    	try {
			// URLEncoder.encode without a charset uses the platform default encoding.
			String word = URLEncoder.encode(searchView.input.getText().toString());
			String url = settings.searchUrl.replace("{zhuiword}", word);
			ModuleUrl link = new ModuleUrl(url);
			
			ActionItem action = new ActionItem(link);
			ActionDispatcher.dispatch(ModulePageLayout.getPageContext(layout), action, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

}
