package unnamed;

/**
 * Trailing "more" row of the entry list; GalleryUpdateTask drops it before appending the next page.
 */
public final class GalleryMoreEntryMarker extends GalleryEntry {
}
