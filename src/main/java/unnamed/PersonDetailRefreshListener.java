/*
 * Action callback that passes the detail result currently stored on the view, as set by
 * PersonDetailLoadTask, to the activity's showHtmlInfo without fetching it again.
 */
package unnamed;

import com.dordaria.client1998107.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements ActionCallback {
  private PersonDetailPageView personDetailPageView;

  public PersonDetailRefreshListener(PersonDetailPageView personDetailPageView) {
    this.personDetailPageView = personDetailPageView;
  }

  public final void onAction(){
    PersonDetailPageView.getActivity(this.personDetailPageView).showHtmlInfo(
        PersonDetailPageView.getDetailResult(this.personDetailPageView));
  }
}
