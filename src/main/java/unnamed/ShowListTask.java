/*
 * Runs on the UI thread after a refresh. It shows the action dialog for the loaded data, then
 * replaces the list's adapter with a single row that shows the result message.
 */
package unnamed;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>列表结果文字显示类</p>
 */
final class ShowListTask implements Runnable
{

	private RefreshTask parent;
	private ActionListData item;
	private String text;

	ShowListTask(RefreshTask refreshtask,ActionListData a,String t)
	{
		this.parent=refreshtask;
		item = a;
		text = t;
	}


    public final void run()
    {
       

        // The dialog is opened before the adapter changes, with the list view's activity as its
        // context.
        parent.view.showActionDialog(CListView.getActivity(parent.view), item);
        //设置列表显示自定义样式
        ArrayList mylist = new ArrayList();
        HashMap myhashmap = new  HashMap<String,Object>();
        myhashmap.put("text", this.text);
        mylist.add(myhashmap);
        // The one map's "text" value fills the loadingtext view of the result layout, so the list
        // ends up with exactly one row.
        ListAdapterView myadapter = new ListAdapterView(CListView.getActivity(parent.view), mylist, R.layout.listresultitem
				,new String[]
				{
				"text"
				},
				 new int[]
				{
				R.id.loadingtext
				});
			
			CListView.getListView(parent.view).setAdapter(myadapter);	
    }
}
