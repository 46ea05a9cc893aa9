/*
 * A Binder with no members of its own, built from a CheckNewService.
 */
package unnamed;

import android.os.Binder;

import com.dordaria.client1998107.CheckNewService;

public final class CheckNewBinder extends Binder {
    public CheckNewBinder(CheckNewService service) {}
}
