/*
 * Implements the action callback by opening the stored action's title, with a null list argument,
 * on the activity behind the given view.
 */
package unnamed;

import com.dordaria.client1998107.view.ActionView;

public final class ActionCallbackImpl implements ActionCallback {
    private ActionModel action;

    private ActionView view;

    public ActionCallbackImpl(ActionView view, ActionModel action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onAction() {
        ActionView.getActivity(this.view).showTitleAndList(this.action.title, null);
    }
}
