/*
 * Parses one binary push message with DataInputStream, so multi-byte fields are read big-endian.
 * After a leading byte that must be 2 or 3, it reads version, command ID and random ID shorts, a
 * 32-byte ASCII string, an int time and a short length, then has MessageContent read a body of
 * that length. Finally, every entry in TuisongService.messageQueue whose messageId equals the
 * random ID is removed.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import com.dordaria.client1998107.MyApplication;
import com.dordaria.client1998107.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class TuisongMessage {

    public short version;
    public short cmdId;
    public short randomId;
    public String md5;
    public int time;
    public MessageContent content;
    private byte hand;
    private short length;

    public final void readMessage(byte[] md_data) {
        ByteArrayInputStream bais = new ByteArrayInputStream(md_data);
        DataInputStream inputstream = new DataInputStream(bais);
        try {
            AppHelper.logDebug("TuisongService", "getMsgData");
            this.hand = inputstream.readByte();
            AppHelper.logDebug("TuisongService", "hand = " + this.hand);
            // Any other leading byte ends parsing, and every public field keeps its previous
            // value.
            if ((this.hand != 2) && (this.hand != 3)) {
                inputstream.close();
                bais.close();
                return;
            }
            this.version = inputstream.readShort();
            AppHelper.logDebug("TuisongService", "vison = " + this.version);
            this.cmdId = inputstream.readShort();
            AppHelper.logDebug("TuisongService", "cmdID = " + this.cmdId);
            this.randomId = inputstream.readShort();
            AppHelper.logDebug("TuisongService", "randomID = " + this.randomId);
            // Exactly 32 bytes are read, and readByte throws EOFException if fewer remain, which
            // the IOException handler below catches.
            byte[] byte_md5 = new byte[32];
            for (int i = 0; i < byte_md5.length; i++) {
                byte_md5[i] = inputstream.readByte();
            }
            String debugLog = (MyApplication.instance.getString(R.string.debugLog));
            if (debugLog.equals("1")) {
                System.out.println();
            }
            try {
                this.md5 = new String(byte_md5, "US-ASCII");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            AppHelper.logDebug("TuisongService", "MD5 = " + this.md5);
            this.time = inputstream.readInt();
            AppHelper.logDebug("TuisongService", "time = " + this.time);
            this.length = inputstream.readShort();
            AppHelper.logDebug("TuisongService", "length = " + this.length);
            // A zero or negative length leaves content unchanged, which is null on a fresh object.
            if (this.length > 0) {
                this.content = new MessageContent(this, inputstream, this.cmdId, this.length);
            }
            for (int index = 0; index < TuisongService.messageQueue.size(); index++) {
                if (this.randomId == ((AppHelper) TuisongService.messageQueue.elementAt(index)).messageId) {
                    AppHelper.logDebug("TuisongService", "removeMsg");
                    // The index-- makes the loop revisit the slot that the next element shifts
                    // into, so adjacent matches are all removed.
                    TuisongService.messageQueue.remove(index--);
                }
            }
            AppHelper.logDebug("TuisongService", "MSG size = " + TuisongService.messageQueue.size());
            // Logs a separator line that marks the end of this message in the debug output.
            AppHelper.logDebug("TuisongService", "--------------华丽丽的分割线--------------");
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
