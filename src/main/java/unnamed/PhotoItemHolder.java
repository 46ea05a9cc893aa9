/*
 * Holds a gallery photo cell's image, title and comment views; the constructor keeps neither
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a photo cell of the gallery (photo_list_child). */
final class PhotoItemHolder {
	ImageView image;
	TextView childTitle;
	TextView childComment;

	PhotoItemHolder(GalleryItemAdapter adapter, byte b) {
	}
}
