/*
 * Row model of the pay list: the label shown and logoIndex, which selects both the paylogo_
 * drawable and the pay type; the activity argument is not kept.
 */
package unnamed;

import com.dordaria.client1998107.PaylistActivity;

public final class PayItem
{
    String label;
    int logoIndex;
    
    public PayItem(PaylistActivity activity, String label, int logoIndex)
    {
        this.label = label;
        this.logoIndex = logoIndex;
    }
}
