package unnamed;

import com.dordaria.client1998107.view.CListGridImgTxtView;

/**
 * Routes load completion to the grid's handleBack.
 */
public final class GridLoadCallback implements BackListener
{
private CListGridImgTxtView gridView;

  public GridLoadCallback(CListGridImgTxtView paramCListGridImgTxtView)
  {
    this.gridView = paramCListGridImgTxtView;
  }

  public final void onBack()
  {
    CListGridImgTxtView.handleBack(this.gridView);
  }
}
