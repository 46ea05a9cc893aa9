/*
 * Stops the sensor of its CShakeView when onStop is called; it keeps the view so it can look up
 * that sensor.
 */
package unnamed;

import com.dordaria.client1998107.view.CShakeView;

public class StopListener {
      public final CShakeView view;

       public StopListener(CShakeView view)
       {
           super();
           this.view = view;
       }

    public void onStop() {

        CShakeView.getSensor(view).stop();
    }


}
