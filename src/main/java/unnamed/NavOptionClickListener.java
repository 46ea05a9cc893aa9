/*
 * Opens OptionListActivity from the GridAdapter's main activity with isExtends set to true.
 * HideAccount is read from main's page data when the click happens, not when the listener is
 * built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordaria.client1998107.OptionListActivity;
import com.dordaria.client1998107.main;

final class NavOptionClickListener implements View.OnClickListener {
    private GridAdapter adapter;

    NavOptionClickListener(GridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.main, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getPageData(this.adapter.main).hideAccount);
        this.adapter.main.startActivity(intent);
    }
}
