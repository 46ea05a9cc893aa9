/*
 * Sets only the inherited title; every other GalleryEntry field keeps its default.
 */
package unnamed;

/**
 * The "see more" row closing a page of CListView's entries.
 */
public class ListMoreEntryMarker extends GalleryEntry {
	public ListMoreEntryMarker(String text) {
		title = text;
	}
}
