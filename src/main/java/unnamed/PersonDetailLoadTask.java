/*
 * Loads a person's detail page. The view's loading flag keeps a second run from starting while one
 * is in progress; the fetch uses the person item's zid, actionId and actionParam, and its result
 * is stored on the view before being inspected. On success the detail HTML is shown and the
 * progress dialog dismissed; on failure or exception the outcome is handed to the view's handler
 * as a runnable.
 */
package unnamed;

import com.dordaria.client1998107.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
  final PersonDetailPageView personDetailPageView;

  public PersonDetailLoadTask(PersonDetailPageView personDetailPageView) {
    this.personDetailPageView = personDetailPageView;
  }

  public final void run() {
    // If a load is already running, this run returns at once without touching the progress dialog.
    if (!PersonDetailPageView.isLoading(this.personDetailPageView)) {
      PersonDetailPageView.setLoading(this.personDetailPageView, true);
      AppHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
      try {
        PersonDetailPageView.setDetailResult(this.personDetailPageView,
            AppHelper.fetchContentShowDefault(
                PersonDetailPageView.getActivity(this.personDetailPageView),
                PersonDetailPageView.getPersonItem(this.personDetailPageView).zid,
                PersonDetailPageView.getPersonItem(this.personDetailPageView).actionId,
                "",
                PersonDetailPageView.getPersonItem(this.personDetailPageView).actionParam,
                1, 0, "", "", 200,
                PersonDetailPageView.getPersonItem(this.personDetailPageView),
                true));

        AppHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
        // If the action list reports failure, it is shown on the handler, which also clears the
        // loading flag and closes the progress dialog.
        if (!PersonDetailPageView.getDetailResult(this.personDetailPageView).status.success) {
          ActionListData actionListData = PersonDetailPageView.getDetailResult(this.personDetailPageView).status;
          PersonDetailPageView.getHandler(this.personDetailPageView).post(
              new ProfileLoadRunnable(this,
                  actionListData));
        } else {
          PersonDetailPageView.showDetail(this.personDetailPageView,
              PersonDetailPageView.getActivity(this.personDetailPageView),
              PersonDetailPageView.getDetailResult(this.personDetailPageView).detail.html);
          PersonDetailPageView.setLoading(this.personDetailPageView, false);
          PersonDetailPageView.getProgressDialog(this.personDetailPageView).dismiss();
        }
      } catch (Exception e) {
        e.printStackTrace();

        // Any exception, whether from the fetch or from showDetail, clears the flag and dismisses
        // the dialog before the error runnable is posted, so a later run can start again.
        PersonDetailPageView.setLoading(this.personDetailPageView, false);
        PersonDetailPageView.getProgressDialog(this.personDetailPageView).dismiss();
        PersonDetailPageView.getHandler(this.personDetailPageView)
            .post(
                new PersonDetailErrorRunnable(this, e));
      }
    }
  }
}
