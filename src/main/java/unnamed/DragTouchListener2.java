package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.HtmlModeActivity;

public final class DragTouchListener2 implements View.OnTouchListener {
    private HtmlModeActivity activity;

    public DragTouchListener2(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            default:
                break;

            case 0:
                HtmlModeActivity.setDepth(activity, (int) motionevent.getRawY());
                HtmlModeActivity.setPageError(activity, false);
                HtmlModeActivity.setPageFinished(activity, true);
                break;

            case 1:
                // a release without dragging brings the toolbar back
                if (!HtmlModeActivity.isPageError(activity)
                        && HtmlModeActivity.getToolbar(activity).getVisibility() != 0) {
                    HtmlModeActivity.getToolbar(activity).setVisibility(0);
                    HtmlModeActivity.getGoBackButton(activity).setVisibility(8);
                    HtmlModeActivity.getMenuButton(activity).setVisibility(8);
                }
                HtmlModeActivity.setPageFinished(activity, false);
                break;

            case 2:
                int i = ((int) motionevent.getRawY()) - HtmlModeActivity.getDepth(activity);
                int j = HtmlModeActivity.getGoBackButton(activity).getLeft();
                int k = view.getLeft();
                int l = i + view.getTop();
                int i1 = HtmlModeActivity.getGoBackButton(activity).getRight();
                int j1 = view.getRight();
                int k1 = i + view.getBottom();
                if (HtmlModeActivity.isPageFinished(activity)) {
                    if (Math.abs(l - view.getTop()) > 5 || Math.abs(k1 - view.getBottom()) > 5) {
                        if (l < 0) {
                            l = 0;
                            k1 = 0 + view.getHeight();
                        }
                        if (k1 > HtmlModeActivity.getContentHeight(activity)) {
                            k1 = HtmlModeActivity.getContentHeight(activity);
                            l = k1 - view.getHeight();
                        }
                        view.layout(k, l, j1, k1);
                        HtmlModeActivity.getGoBackButton(activity).layout(j, l, i1, k1);
                        HtmlModeActivity.setDepth(activity, (int) motionevent.getRawY());
                        HtmlModeActivity.setPageError(activity, true);
                    }
                }
                break;
        }
        return false;
    }


}
