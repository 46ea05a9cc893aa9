/*
 * Back callback that starts loading the person detail again through loadDetail, using the view's
 * own activity, each time onBack fires.
 */
package unnamed;

import com.dordaria.client1998107.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements BackListener {
  private PersonDetailPageView personDetailPageView;

  public PersonDetailReloadListener(PersonDetailPageView personDetailPageView) {
    this.personDetailPageView = personDetailPageView;
  }

  public void onBack() {
    PersonDetailPageView.loadDetail(this.personDetailPageView, PersonDetailPageView.getActivity(this.personDetailPageView));
  }
}
