package unnamed;

/**
 * Trailing "more" row of the text-item list; GridRefreshTask drops it before appending the next page.
 */
public final class ProgressItem extends GalleryItem {
}
