/*
 * Writes an ActionView's current form input into the Bundle, keyed by each field's item name:
 * EditText text is saved as a String and a Spinner selection as an int position. Fields with other
 * input types are skipped, and a later field with the same name overwrites an earlier one.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.dordaria.client1998107.view.ActionView;

import java.util.Iterator;

public final class ActionViewStateSaver
    implements SaveStateCallback
{

    public ActionViewStateSaver(ActionView actionview)
    {
        view = actionview;
    }

    @Override
    public final void saveState(Bundle bundle)
    {
        Iterator iterator = ActionView.getFields(view).iterator();
        while(iterator.hasNext()) 
        {
            FormField field = (FormField)iterator.next();
            if(field.input instanceof EditText)
                bundle.putString(field.item.name, ((EditText)field.input).getText().toString());
            else
            if(field.input instanceof Spinner)
                bundle.putInt(field.item.name, ((Spinner)field.input).getSelectedItemPosition());
        }
    }

    private ActionView view;
}
