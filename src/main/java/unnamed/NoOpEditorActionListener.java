/*
 * Editor action listener that ignores its view argument and never consumes the action. Returning
 * false lets the TextView's default handling run.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dordaria.client1998107.view.ActionView;

public final class NoOpEditorActionListener implements TextView.OnEditorActionListener {
    public NoOpEditorActionListener(ActionView view) {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
