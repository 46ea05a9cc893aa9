/*
 * Declares a final class whose only constructor takes a ContentShowView.
 */
package unnamed;

import com.dordaria.client1998107.view.ContentShowView;

public final class ContentShowWrapper {

    public ContentShowWrapper(ContentShowView view) {
    }
}
