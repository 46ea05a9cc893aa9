/*
 * Caches the image and caption views of one ModuleGalleryAdapter cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryViewHolder {
	ImageView image;
	TextView text;

	GalleryViewHolder(ModuleGalleryAdapter adapter, byte unused) {
	}
}
