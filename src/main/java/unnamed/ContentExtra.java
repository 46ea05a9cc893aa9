/*
 * Plain holder of a new-content message's fields, with no parsing or logic; callers fill and read
 * the fields directly.
 */
package unnamed;

/**
 * A new-content message (push or check): the extras a notification hands to AlarmAlert and main.
 * zhuiType 1 opens the ActionItem zhuiId, 2 the channel zhuiId.
 */
public class ContentExtra {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
