package unnamed;

import com.dordaria.client1998107.view.CListGridImgTxtView;

/**
 * When data is ready, hands the grid's current data to the activity's showListInfo.
 */
public final class GridDataCallback implements ActionCallback
{
private CListGridImgTxtView gridView;

  public GridDataCallback(CListGridImgTxtView paramCListGridImgTxtView)
  {
    this.gridView = paramCListGridImgTxtView;
  }

  public final void onAction()
  {
    CListGridImgTxtView.getActivity(this.gridView).showListInfo(CListGridImgTxtView.getData(this.gridView));
  }
}
