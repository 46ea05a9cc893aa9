/*
 * Highlights the selected grid item. The view highlighted before gets back the stored color, the
 * new view gets the pressed color, and clearing the selection restores the last one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListGridView;

public final class GridSelectionListener implements AdapterView.OnItemSelectedListener
{

    public GridSelectionListener(CListGridView clistgridview)
    {
        grid = clistgridview;
        previousColor = 0;
        selectedView = null;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        try
        {
            if(selectedView != null)
                selectedView.setBackgroundColor(previousColor);
            // The color stored for restoring is always the normal list color from the grid's
            // resources, not the view's actual earlier background.
            previousColor = grid.getResources().getColor(R.color.listcolor1);
            selectedView = view;
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        }
        catch(Exception exception)
        {
            // A failure, for example a null view, ends the call without rethrowing.
            return;
        }
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
        // The stored view is kept, so a later selection resets it again.
        if(selectedView != null)
            selectedView.setBackgroundColor(previousColor);
    }

    private CListGridView grid;
    private int previousColor;
    private View selectedView;
}
