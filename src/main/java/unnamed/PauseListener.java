/*
 * Forwards onPause to the map view that CListMapView exposes statically; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import com.dordaria.client1998107.view.CListMapView;

public class PauseListener {
      public PauseListener(CListMapView view)
       {
           super();
       }

    public void onPause() {
        CListMapView.getMapView().onPause();
    }


}
