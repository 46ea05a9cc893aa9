/*
 * Reads a frame body from a stream positioned right after its header: the AppHelper constructor
 * consumes the id first, then the rest is decoded as UTF-8.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Content of a push frame: the 8-byte message id, then UTF-8 text (a push: the message as JSON;
 * the answer to a registration: the push token).
 */
public class MessageContent {
	public AppHelper message;
	public String text;

	public MessageContent(TuisongMessage owner, DataInputStream in, short cmdId, short length) throws IOException {
		message = new AppHelper(in);
		// length includes the 8-byte id, so a length of 20 leaves 12 text bytes. A length below 8
		// makes the array size negative and throws, and a short stream makes readFully throw.
		byte[] body = new byte[length - 8];
		in.readFully(body);
		text = new String(body, "UTF-8");
	}
}
