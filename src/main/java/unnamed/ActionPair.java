/*
 * Mutable holder of a name string and a value string, both public.
 */
package unnamed;

import com.dordaria.client1998107.view.ActionView;

public final class ActionPair
{
	public String name;
	public String value;

	public ActionPair(ActionView paramActionView, String name, String value)
	{
		this.name = name;
		this.value = value;
	}
}
