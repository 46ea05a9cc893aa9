/*
 * A row whose only content is the title text it is given.
 */
package unnamed;

/**
 * The "see more" row closing a page of CListFullView's comments.
 */
public class SeeMoreCommentItem extends GalleryEntry {
	public SeeMoreCommentItem(String text) {
		title = text;
	}
}
