/*
 * Click listener that reloads the page in the inner web view's web view.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.InnerWebView;

public final class InnerWebReloadClick implements View.OnClickListener
{
	private InnerWebView view;

	public InnerWebReloadClick(InnerWebView view)
	{
		this.view=view;
	}

	@Override
	public final void onClick(View v)
	{
		InnerWebView.getWebView(view).reload();
	}
}
