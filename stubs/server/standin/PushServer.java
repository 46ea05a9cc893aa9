package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in push server for the push client stand-in (cn.zhui.push.TuisongService), on loopback.
 * A device registers with "softId,loginStr" and gets its token (the same one again later); every
 * message of the section "push" (messages) that the device has not acknowledged is pushed to it,
 * and publish() adds a message and pushes it to the connected devices. Frames as TuisongService
 * describes; a frame whose MD5 does not match its content is dropped.
 */
public final class PushServer {
	static final short REGISTER = 1, PUSH = 2, ACK = 3;
	private final ServerSocket socket;
	private final JSONArray messages;
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final Map<String, Set<Long>> acknowledged = new HashMap<String, Set<Long>>();
	private final List<Device> connected = new CopyOnWriteArrayList<Device>();

	public PushServer(ContentServer content, int port) throws Exception {
		messages = content.section("push").getJSONArray("messages");
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this::accept, "PushServer");
		t.setDaemon(true);
		t.start();
	}

	/** Starts it and points the push client's setting ("tuisong.server") at it. */
	public static PushServer startForApp(ContentServer content) throws Exception {
		PushServer s = new PushServer(content, 0);
		System.setProperty("tuisong.server", "127.0.0.1:" + s.socket.getLocalPort());
		return s;
	}

	public void stop() throws IOException {
		socket.close();
		for (Device d : connected) {
			d.socket.close();
		}
	}

	public void publish(JSONObject message) throws Exception {
		synchronized (messages) {
			messages.put(message);
		}
		for (Device d : connected) {
			d.pushPending();
		}
	}

	/** The ids of the messages the device with this token acknowledged. */
	public synchronized Set<Long> acknowledged(String token) {
		return new HashSet<Long>(acknowledged.getOrDefault(token, new HashSet<Long>()));
	}

	private void accept() {
		try {
			while (true) {
				Device d = new Device(socket.accept());
				new Thread(d, "PushDevice").start();
			}
		} catch (IOException e) {
			// stopped
		}
	}

	static String md5(byte[] data) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	private final class Device implements Runnable {
		final Socket socket;
		private DataOutputStream out;
		private String token;
		private final Set<Long> sent = new HashSet<Long>();

		Device(Socket socket) {
			this.socket = socket;
		}

		public void run() {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				out = new DataOutputStream(socket.getOutputStream());
				while (true) {
					in.readByte();
					in.readShort();
					short command = in.readShort();
					short randomId = in.readShort();
					byte[] digest = new byte[32];
					in.readFully(digest);
					in.readInt();
					byte[] payload = new byte[in.readShort()];
					in.readFully(payload);
					if (!md5(payload).equals(new String(digest, StandardCharsets.US_ASCII))) {
						continue;
					}
					if (command == REGISTER) {
						String device = new String(payload, StandardCharsets.UTF_8);
						synchronized (PushServer.this) {
							token = tokens.computeIfAbsent(device, k -> "TS" + (1000 + tokens.size()));
						}
						send((byte) 2, REGISTER, randomId, 0, token);
						connected.add(this);
						pushPending();
					} else if (command == ACK && token != null) {
						long id = new DataInputStream(new java.io.ByteArrayInputStream(payload)).readLong();
						synchronized (PushServer.this) {
							acknowledged.computeIfAbsent(token, k -> new HashSet<Long>()).add(id);
						}
						send((byte) 2, ACK, randomId, 0, null);
					}
				}
			} catch (Exception e) {
				connected.remove(this);
			}
		}

		void pushPending() throws Exception {
			Set<Long> done = acknowledged(token);
			synchronized (messages) {
				for (int i = 0; i < messages.length(); i++) {
					JSONObject m = messages.getJSONObject(i);
					if (!done.contains(m.getLong("id")) && sent.add(m.getLong("id"))) {
						send((byte) 3, PUSH, (short) 0, m.getLong("id"), m.toString());
					}
				}
			}
		}

		private synchronized void send(byte hand, short command, short randomId, long messageId, String text) throws Exception {
			byte[] content = new byte[0];
			if (text != null) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				new DataOutputStream(body).writeLong(messageId);
				body.write(text.getBytes(StandardCharsets.UTF_8));
				content = body.toByteArray();
			}
			out.writeByte(hand);
			out.writeShort(1);
			out.writeShort(command);
			out.writeShort(randomId);
			out.write(md5(content).getBytes(StandardCharsets.US_ASCII));
			out.writeInt((int) (System.currentTimeMillis() / 1000));
			out.writeShort(content.length);
			out.write(content);
			out.flush();
		}
	}
}
