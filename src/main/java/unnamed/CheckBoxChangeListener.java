/*
 * Keeps a comma-terminated value list in the ActionView selections in step with a checkbox. The
 * option comes from the button's tag, and pairs are matched by the attachment item's name.
 * Checking appends the option's value and unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dordaria.client1998107.view.ActionView;

public final class CheckBoxChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public CheckBoxChangeListener(ActionView actionview, AttachmentItem attachmentitem)
    {
        view = actionview;
        item = attachmentitem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        int i = 0;
        CatalogOption option = (CatalogOption)buttonView.getTag();
        if(isChecked)
        {
            if(ActionView.getSelections(view) != null && ActionView.getSelections(view).size() > 0)
            {
                for(; i < ActionView.getSelections(view).size(); i++)
                {
                    // A comma is put in front before searching so the first entry can match as a
                    // whole. For example, value 3,7, with option 5 searches for ,5, in ,3,7, and
                    // finds nothing, giving 3,7,5,.
                    if(((ActionPair)ActionView.getSelections(view).get(i)).name.equals(item.name) && ("," + ((ActionPair)ActionView.getSelections(view).get(i)).value).indexOf("," + option.value + ",") < 0)
                    {
                        ActionPair actionpair = (ActionPair)ActionView.getSelections(view).get(i);
                        actionpair.value = actionpair.value + option.value + ",";
                    }
                }
            } else
            {
                ActionView.getSelections(view).add(new ActionPair(view, item.name, option.value + ","));
            }
        } else
        {
            for(; i < ActionView.getSelections(view).size(); i++)
            {
                if(((ActionPair)ActionView.getSelections(view).get(i)).name.equals(item.name) && ("," + ((ActionPair)ActionView.getSelections(view).get(i)).value).indexOf("," + option.value + ",") >= 0)
                {
                    ActionPair actionpair = (ActionPair)ActionView.getSelections(view).get(i);
                    // Removing 7 from 3,7,5,: the string ,3,7,5, becomes ,3,5, and substring(1)
                    // drops the added comma, leaving 3,5,.
                    actionpair.value = ("," + actionpair.value).replace("," + option.value + ",", ",").substring(1);
                }
            }
        }
    }

    private AttachmentItem item;
    private ActionView view;
}
