/*
 * Holds no state; its constructor accepts an InnerWebView and keeps nothing.
 */
package unnamed;

import com.dordaria.client1998107.view.InnerWebView;

public final class InnerWebViewHolder {

  public InnerWebViewHolder(InnerWebView webView) {
  }
}
