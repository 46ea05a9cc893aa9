package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.main;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Random;
import java.util.Vector;

import org.json.JSONObject;

import unnamed.ApiParams;
import unnamed.AppHelper;
import unnamed.PushRegisterRunnable;
import unnamed.TuisongMessage;

/**
 * Stand-in for the zhui push client (the SDK can't be had). It keeps a socket to the push server
 * named by the system property "tuisong.server" (host:port), registers (the answer is the push
 * token, main.tsid, then bound by PushRegisterRunnable), and for each pushed message sends an
 * acknowledgement and broadcasts "android.cn.zhui.push" + SoftID with the message's extras.
 * Frames (big-endian): hand byte (1 to the server; 2 answer, 3 push from it), version, command,
 * random id, 32 hex chars of the content's MD5, time in seconds, content length, content; the
 * server's content is an 8-byte message id and UTF-8 text. Sent messages stay in messageQueue
 * until the server answers with their id.
 */
public class TuisongService extends Service {
	public static final short REGISTER = 1;
	public static final short PUSH = 2;
	public static final short ACK = 3;
	public static Vector messageQueue = new Vector();

	private final Random random = new Random();
	private Socket socket;
	private DataOutputStream out;
	private Thread reader;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (reader == null) {
			reader = new Thread(this::receive, "TuisongService");
			reader.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
		}
		super.onDestroy();
	}

	private void receive() {
		try {
			String[] address = System.getProperty("tuisong.server", "127.0.0.1:9100").split(":");
			socket = new Socket(address[0], Integer.parseInt(address[1]));
			out = new DataOutputStream(socket.getOutputStream());
			DataInputStream in = new DataInputStream(socket.getInputStream());
			send(REGISTER, (getString(R.string.SoftID) + "," + ApiParams.loginStr).getBytes("UTF-8"));
			while (true) {
				byte[] frame = new byte[45];
				in.readFully(frame);
				int length = ((frame[43] & 0xFF) << 8) | (frame[44] & 0xFF);
				byte[] whole = new byte[45 + length];
				System.arraycopy(frame, 0, whole, 0, 45);
				in.readFully(whole, 45, length);
				TuisongMessage message = new TuisongMessage();
				message.readMessage(whole);
				if (message.content == null) {
					continue;
				}
				if (message.cmdId == REGISTER) {
					main.tsid = message.content.text;
					new Thread(new PushRegisterRunnable(this)).start();
				} else if (message.cmdId == PUSH) {
					send(ACK, AppHelper.longToBytes(message.content.message.messageId));
					deliver(new JSONObject(message.content.text));
				}
			}
		} catch (Exception e) {
			AppHelper.logDebug("TuisongService", "closed: " + e);
		}
	}

	private void deliver(JSONObject o) {
		Intent intent = new Intent("android.cn.zhui.push" + getString(R.string.SoftID));
		intent.setPackage(getPackageName());
		intent.putExtra("SCID", o.optInt("scid"));
		intent.putExtra("SoftID", o.optInt("softId"));
		intent.putExtra("NewLastID", o.optLong("newLastId"));
		intent.putExtra("NewContent", o.optString("newContent"));
		intent.putExtra("ZhuiType", o.optInt("zhuiType"));
		intent.putExtra("ZhuiID", o.optInt("zhuiId"));
		sendBroadcast(intent);
	}

	private synchronized void send(short command, byte[] payload) throws Exception {
		AppHelper message = new AppHelper(command, (short) (1 + random.nextInt(Short.MAX_VALUE - 1)), payload);
		messageQueue.add(message);
		StringBuilder md5 = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(payload)) {
			md5.append(String.format("%02x", b));
		}
		out.writeByte(1);
		out.writeShort(1);
		out.writeShort(message.type);
		out.writeShort((short) message.messageId);
		out.write(md5.toString().getBytes("US-ASCII"));
		out.writeInt(message.timestamp);
		out.writeShort(payload.length);
		out.write(payload);
		out.flush();
	}
}
