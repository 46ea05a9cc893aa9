/*
 * Sets only the inherited title; every other GalleryItem field keeps its default.
 */
package unnamed;

/**
 * The "see more" row closing a page of CListView's items.
 */
public class ListMoreMarker extends GalleryItem {
	public ListMoreMarker(String text) {
		title = text;
	}
}
