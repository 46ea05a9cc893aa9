/*
 * Clears the selected photo: it drops the stored photo URI, blanks the preview image and hides the
 * upload section.
 */
package unnamed;

import android.view.View;

import com.dordaria.client1998107.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {
    private ActionView view;

    public ClearPhotoClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionView.setPhotoUri(this.view, null);
        ActionView.getPhotoHolder(this.view).showImage.setImageBitmap(null);
        ActionView.getPhotoHolder(this.view).uploadLayout.setVisibility(View.GONE);
    }
}
