/*
 * Background job that reloads a list view's current page. It marks the view as loading and fetches
 * page data from the list URL and parameters, with 50 as the page size. Then it either shows a
 * custom view or posts a task to the UI handler that shows the result message. Any exception
 * clears the loading flag and posts an error dialog task.
 */
package unnamed;

import com.dordaria.client1998107.view.CListView;

/**
 * <p>Title: 模版系列表类加载线程处理类</p>
 * <p>Description: 重新读取列表数据线程</p>
 */
public final class RefreshTask implements Runnable
{
    final CListView view;

    public RefreshTask(CListView view)
    {
    	this.view = view;
    }

    public final void run()
    {
        CListView.setLoading(view, true);
        try
        {
            // The fetch blocks this thread; its result is stored on the view and read back below.
            CListView.setPageData(view, AppHelper.fetchList(CListView.getActivity(view),CListView.getListUrl(view),"",CListView.getCurrentPage(view),
															50,CListView.getListParams(view)));

            //判断是否要显示自定义界面
            if(CListView.getPageData(view).status.customView)
            {
            	CListView.showCustomView(view);
            }
            else
            {
            //显示ActionListData获取的部分数据
            ActionListData   actionList =  CListView.getPageData(view).status;
            String text = CListView.getPageData(view).status.message;
            // The status data and its message are posted through the UI handler so the dialog and
            // adapter change run there.
            CListView.getUiHandler(view).post(new ShowListTask(this,actionList,text));
            }         
        }
        catch(Exception exception)
        {
        	CListView.setLoading(view, false);
            // The error task gets this refresh task and the exception, and runs through the UI
            // handler.
            CListView.getUiHandler(view).post(new ListErrorDialogTask(this,exception));
        }

    }

    
}
