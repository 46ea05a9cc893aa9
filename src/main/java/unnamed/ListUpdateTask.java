/*
 * Merges a freshly loaded page into a CListFullView's list after the load completes. The result
 * carries either topic items or comments. The matching backing list is either cleared or has its
 * trailing see-more marker removed, then the new entries are appended, and a new marker is added
 * when more pages remain. The first page gets a new adapter, while later pages update the existing
 * one. Finally the view is reset and its loading flag is cleared.
 */
package unnamed;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListFullView;

import java.util.ArrayList;

public final class ListUpdateTask implements Runnable {
	// 更新UI线程
	private CListFullView view;

	public ListUpdateTask(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void run() {
		// 加载数据到List
		if (CListFullView.isClearList(view)) {
			// Clear mode drops both lists so that a reload starts empty; the scroll listener turns
			// clear mode off for paging.
			CListFullView.getTopicItems(view).clear();
			CListFullView.getCommentItems(view).clear();
		} else {
			if (CListFullView.getTopicItems(view).size()>0
					&& (CListFullView.getTopicItems(view).get(
					CListFullView.getTopicItems(view).size()-1) instanceof SeeMoreTopicItem)) {
				// The old see-more marker is removed before appending, so only one marker stays
				// and it is at the end of the list.
				CListFullView.getTopicItems(view).remove(
						CListFullView.getTopicItems(view).size() - 1);
				if (CListFullView.getPageCount(view) == 1) {
					CListAdapter topicAdapter = (CListAdapter) CListFullView.getListView(view)
							.getAdapter();
					topicAdapter.items = CListFullView.getTopicItems(view);
					topicAdapter.notifyDataSetChanged();
				}
			}
			if (CListFullView.getCommentItems(view).size()>0
					&& ((CListFullView.getCommentItems(view)
							.get(CListFullView.getCommentItems(view).size()-1)) instanceof SeeMoreCommentItem)) {
				CListFullView.getCommentItems(view).remove(
						CListFullView.getCommentItems(view).size() - 1);
				if (CListFullView.getPageCount(view) == 1) {
					FullListAdapter replyAdapter = (FullListAdapter) CListFullView.getListView(view)
							.getAdapter();
					replyAdapter.items = CListFullView.getCommentItems(view);
					replyAdapter.notifyDataSetChanged();
				}
			}
		}
		if (CListFullView.getResult(view).items.size() > 0) {
			for (GalleryItem action : (ArrayList<GalleryItem>) CListFullView.getResult(view).items) {
				CListFullView.getTopicItems(view).add(action);
			}
			// For example, a total of 3 with current page 2 adds a marker; at page 3 no marker is
			// added.
			if (CListFullView.getResult(view).pageInfo.total > CListFullView
					.getCurrentPage(view)) {
				CListFullView.getTopicItems(view).add(
						new SeeMoreTopicItem(
								CListFullView.getActivity(view).getString(R.string.seemore)));
			}

			if (CListFullView.getCurrentPage(view) > 1) {
				// 表明翻页
				try {
					// Paging reuses the current adapter; any exception here, including a failed
					// cast, is ignored.
					CListAdapter topicAdapter = (CListAdapter) CListFullView.getListView(view)
							.getAdapter();
					topicAdapter.items = CListFullView.getTopicItems(view);
					topicAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					// do nothing
				}
			} else {
				CListFullView.getListView(view).setAdapter(
						new CListAdapter(view,
								CListFullView.getActivity(view)));
			}
		} else if (CListFullView.getResult(view).comments.size() > 0) {
			// Comments are used only when the result has no topic items.
			for (GalleryEntry action : (ArrayList<GalleryEntry>) CListFullView.getResult(view).comments) {
				CListFullView.getCommentItems(view).add(action);
			}
			if (CListFullView.getResult(view).pageInfo.total > CListFullView
					.getCurrentPage(view)) {
				CListFullView.getCommentItems(view).add(
						new SeeMoreCommentItem(
								CListFullView.getActivity(view).getString(R.string.seemore)));
			}
			if (CListFullView.getCurrentPage(view) > 1) {
				// 表明翻页
				try {
					FullListAdapter replyAdapter = (FullListAdapter) CListFullView.getListView(view)
							.getAdapter();
					replyAdapter.items = CListFullView.getCommentItems(view);
					replyAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					// do nothing
				}
			} else {
				CListFullView.getListView(view).setAdapter(
						new FullListAdapter(view,
								CListFullView.getActivity(view)));
			}

		}
		// Clearing the loading flag lets the scroll listener request the next page again.
		CListFullView.reset(view);
		CListFullView.setLoading(view, false);
	}
}
