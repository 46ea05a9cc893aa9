package unnamed;

import com.dordaria.client1998107.view.CListGridImgTxtView;

/**
 * Routes a child page's refresh result to the grid's reload.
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
    CListGridImgTxtView.reload(this.gridView);
  }
}
