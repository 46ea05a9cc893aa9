/*
 * A topic row whose only content is the title passed in.
 */
package unnamed;

/**
 * The "see more" row closing a page of CListFullView's topics.
 */
public class SeeMoreTopicItem extends GalleryItem {
	public SeeMoreTopicItem(String text) {
		title = text;
	}
}
