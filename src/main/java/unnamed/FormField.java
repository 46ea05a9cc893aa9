/*
 * Pairs a form item with its input view and with its own copy of the item's options.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * An input of a form page: its item, the view that holds the value (EditText or Spinner) and the
 * options a Spinner shows.
 */
public final class FormField {
	public AttachmentItem item;
	public View input;
	public ArrayList options;

	public FormField(AttachmentItem item, View input) {
		this.item = item;
		this.input = input;
		// Because this is a copy, changing this list leaves item.options as it is.
		this.options = new ArrayList(item.options);
	}
}
