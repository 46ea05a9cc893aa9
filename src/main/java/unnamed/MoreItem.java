package unnamed;

/**
 * Trailing "more" row of the image-item list; GridRefreshTask drops it before appending the next page.
 */
public final class MoreItem extends GalleryEntry {
}
