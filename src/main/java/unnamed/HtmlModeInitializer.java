/*
 * Holds no fields; its constructor takes an HtmlModeActivity and runs no statements.
 */
package unnamed;

import com.dordaria.client1998107.HtmlModeActivity;

public final class HtmlModeInitializer {
    public HtmlModeInitializer(HtmlModeActivity activity) {
    }
}
