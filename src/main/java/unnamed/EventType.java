/*
 * Fixed integer codes, 1 to 4, for the session and page lifecycle events, read back through
 * getCode.
 */
package unnamed;

/**
 * Kinds of analytics event; the code is the first element of an event.
 */
enum EventType {
	SESSION_START(1), PAGE_RESUME(2), PAGE_PAUSE(3), SESSION_END(4);

	private final int code;

	EventType(int code) {
		this.code = code;
	}

	int getCode() {
		return code;
	}
}
