package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.dordaria.client1998107.HtmlModeActivity;
import com.dordaria.client1998107.R;

public final class DragTouchListener implements View.OnTouchListener {
    final HtmlModeActivity activity;

    public DragTouchListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            case 0:
                HtmlModeActivity.setDepth(activity, (int) motionevent.getRawY());
                HtmlModeActivity.setPageFinished(activity, true);
                HtmlModeActivity.setPageError(activity, false);
                break;
            case 1:
                // a release without dragging acts as a back button
                if (!HtmlModeActivity.isPageError(activity)) {
                    if (activity.webView.canGoBack()) {
                        activity.webView.goBack();
                        return true;
                    } else {
                        new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R
                                .string.prompt).setMessage(R.string.warnstring5)
                                .setPositiveButton(R.string.ensure, new ExitConfirmListener3(this))
                                .setNegativeButton(
                                        R.string.cancel, new TouchCancelListener(this)).show();
                    }
                } else {
                    HtmlModeActivity.setPageFinished(activity, false);
                }
                break;
            case 2:
                int i = ((int) motionevent.getRawY()) - HtmlModeActivity.getDepth(activity);
                int j = view.getLeft();
                int k = HtmlModeActivity.getMenuButton(activity).getLeft();
                int l = i + view.getTop();
                int i1 = view.getRight();
                int j1 = HtmlModeActivity.getMenuButton(activity).getRight();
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
                        view.layout(j, l, i1, k1);
                        HtmlModeActivity.getMenuButton(activity).layout(k, l, j1, k1);
                        HtmlModeActivity.setDepth(activity, (int) motionevent.getRawY());
                        HtmlModeActivity.setPageError(activity, true);
                    }
                }
                break;
        }
        return false;
    }


}
