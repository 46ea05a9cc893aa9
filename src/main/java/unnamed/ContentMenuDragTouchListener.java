/*
 * Lets the user drag a content page's panel vertically and moves the side panel in step with it.
 * All drag state lives on the ContentShowView and is read and written through its static
 * accessors: start Y, the dragging flag and the moved flag. This listener holds only the view and
 * the action item. A down event starts a drag. Move events lay out both panels at the new
 * position, clamped between 0 and the view's max bottom. An up event with no applied move counts
 * as a tap and switches panels by the action's style.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.view.ContentShowView;

// 子楼浏览页面面板触屏监听器
public final class ContentMenuDragTouchListener implements View.OnTouchListener {
    // View对象
    private ContentShowView contentView;
    // 操作
    private ActionItem actionItem;

    public ContentMenuDragTouchListener(ContentShowView view, ActionItem item) {
        contentView = view;
        actionItem = item;
    }

    // 触屏事件处理
    public final boolean onTouch(View view, MotionEvent event) {
        // getAction keeps the pointer index bits of multi-touch events, so only plain down, move
        // and up events match the cases below; all others fall to default.
        int eid = event.getAction();
        switch (eid) {
            case MotionEvent.ACTION_DOWN: {
                // 按下事件，初始化当前项Y坐标
                ContentShowView.setStartY(contentView, (int) event.getRawY());
                // 拖动状态
                ContentShowView.setDragging(contentView, true);
                // moved is cleared on every press so the up handler can tell a tap from a drag.
                ContentShowView.setMoved(contentView, false);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // 获取移动的距离
                int distance = (int) event.getRawY() - ContentShowView.getStartY(contentView);
                // Raw Y is screen-based, so the distance does not change when the panel moves
                // under the finger.
                int tpl = view.getLeft(), tpr = view.getRight();
                // Both edges shift by the same distance, so the proposed position keeps the view's
                // height; example: top 100, bottom 400 and a 30px move give 130 and 430.
                int tpt = view.getTop() + distance,
                        tpb = view.getBottom() + distance;
                // The side panel's left and right are read here, before any layout, and reused
                // unchanged in its layout call.
                int spl = ContentShowView.getSidePanel(contentView).getLeft(), spr = ContentShowView.getSidePanel(contentView).getRight();

                // 如果处于拖动模式，可以拖动
                if (ContentShowView.isDragging(contentView)) {
                    // Moves of 5 pixels or less are ignored and startY is not reset, so small
                    // moves add up. Example: three 2px moves give 6px on the third event, which
                    // passes.
                    if (Math.abs(tpt - view.getTop()) > 5 ||
                            Math.abs(tpb - view.getBottom()) > 5) {
                        // 到顶后阻止继续向下拖动
                        if (tpt < 0) {
                            // Clamping at the top keeps the height: top becomes 0 and bottom
                            // becomes the view's height.
                            tpb = 0 + view.getHeight();
                            tpt = 0;
                        }
                        // 到底部后阻止继续向上拖动
                        if (tpb > ContentShowView.getMaxBottom(contentView)) {
                            // This runs after the top clamp, so if the view is taller than
                            // maxBottom the bottom limit wins and top can go below 0.
                            tpb = ContentShowView.getMaxBottom(contentView);
                            // Example: a max bottom of 800, a height of 300 and a proposed bottom
                            // of 850 give bottom 800 and top 500.
                            tpt = tpb - view.getHeight();
                        }

                        // 更改面板位置
                        view.layout(tpl, tpt, tpr, tpb);
                        // The side panel takes the same top and bottom but keeps its own left and
                        // right.
                        ContentShowView.getSidePanel(contentView).layout(spl, tpt, spr, tpb);
                        // startY moves only once a move is applied, so the next distance is
                        // measured from this point.
                        ContentShowView.setStartY(contentView, (int) event.getRawY());
                        // Setting moved here makes the later up event skip the tap handling.
                        ContentShowView.setMoved(contentView, true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!ContentShowView.isMoved(contentView)) {
                    // For any style other than 1, release hides the side and bottom panels and
                    // shows the top panel. Style 1 keeps the current layout.
                    if (actionItem.style != 1) {
                        ContentShowView.getSidePanel(contentView).setVisibility(View.GONE);
                        ContentShowView.getBottomPanel(contentView).setVisibility(View.GONE);
                        ContentShowView.getTopPanel(contentView).setVisibility(View.VISIBLE);
                    }
                }
                // Dragging is cleared on every release, moved or not, so moves after it change
                // nothing until the next press.
                ContentShowView.setDragging(contentView, false);
                break;
            }
            default:
                break;
        }
        // The event is never consumed here, so the view's own touch handling still runs.
        return false;
    }
}
