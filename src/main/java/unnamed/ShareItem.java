/*
 * Pairs a share target's type code with its visible title; ShareRunnable branches on the type.
 */
package unnamed;

/**
 * A share target of ShareActivity: 1 WeChat friend, 2 WeChat moments, 3 SMS, 4 other apps.
 */
public final class ShareItem {
	public int type;
	public String title;

	public ShareItem(int type, String title) {
		this.type = type;
		this.title = title;
	}
}
