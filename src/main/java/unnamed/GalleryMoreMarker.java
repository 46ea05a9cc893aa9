package unnamed;

/**
 * Trailing "more" row of the item list; GalleryUpdateTask drops it before appending the next page.
 */
public final class GalleryMoreMarker extends GalleryItem {
}
