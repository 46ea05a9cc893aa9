/*
 * Passes the options menu to its ContentShowView, then enables the menu only when the view's
 * source URL differs from the empty string.
 */
package unnamed;

import android.view.Menu;

import com.dordaria.client1998107.view.ContentShowView;

public class OptionsMenuListener {
      public final ContentShowView view;

       public OptionsMenuListener(ContentShowView view)
       {
           super();
           this.view = view;
       }

    public void onCreateOptionsMenu(Menu menu) {

        ContentShowView.setOptionsMenu(view, menu);
        view.setMenuEnabled(!ContentShowView.getSourceUrl(view).equals(""));
    }


}
