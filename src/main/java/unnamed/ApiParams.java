/*
 * Builds the query-string fragment added to API requests and picks the API base URL. buildParams
 * joins values from string resources, a login string cached in a static field, and device
 * identifiers. It then appends at most one of the corp, BZ or SC ids. Through buildDeviceParams it
 * can also reassign HttpClient.host, so each call changes shared client state as well as returning
 * text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.dordaria.client1998107.R;

import java.util.ArrayList;

public final class ApiParams {
    public static String loginStr;

    static {
        loginStr = "";
        format = "json";
        gzip = 1;
    }

    public static String latLon;
    public static String format;
    public static ArrayList dataList;
    private static int gzip;

    public static String resolveApiUrl(Context context, String url)
    {
        // An empty url falls back to the ApiURL resource, and an empty resource falls back to a
        // fixed default. A non-empty url is returned unchanged.
        String apiUrl = url;
        if (apiUrl.equals("")) {
            apiUrl = context.getString(R.string.ApiURL);
            if (apiUrl.equals("")) {
                apiUrl = "http://api.client.example";
            }
        }
        return apiUrl;
    }

    public static String buildParams(Context context) {
        String softId = context.getString(R.string.SoftID);
        String corpId = context.getString(R.string.CorpID);
        String bzId = context.getString(R.string.BZID);
        String mid = context.getString(R.string.MID);
        String softVersion = context.getString(R.string.softversion);
        String uid = context.getString(R.string.UID);

        String scid = context.getString(R.string.SCID);
        String plusStr = context.getString(R.string.PlusStr);
        String softBuild = context.getString(R.string.softbuild);

        String hl = context.getString(R.string.HL);
        String wx = context.getString(R.string.WX);
        // Preferences are read only while loginStr is empty, so a stored empty value is read again
        // on every call.
        if (loginStr.equals("")) {
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            loginStr = prefs.getString("loginstr", "");
        }

        // latLon has no initial value, so string concatenation writes it as "null" until something
        // assigns it.
        String result = "&ability=11111111111&gzip=" + gzip + "&Version=2.1&SoftVersion=" + softVersion
                + "&MID=" + mid + "&UID=" + uid + "&SoftBuild=" + softBuild + "&SoftID=" + softId
                + "&EncryptUserInfo=" + loginStr + plusStr
                + buildDeviceParams(context)
                + "&CType=1,2,3,4,10,101,201,202,1101,1102,1108,1109,9901,9902&HL="+hl+"&LatLon="+latLon+"&HasWX="+wx;

        // Only the first non-empty id is sent. For example, with CorpID empty and BZID set, only
        // BZID is added, even if SCID is also set.
        if (!corpId.equals("")) {
            result += "&corpid=" + corpId;
        } else if (!bzId.equals("")) {
            result += "&BZID=" + bzId;
        } else if (!scid.equals("")) {
            result += "&SCID=" + scid;
        }

        return result;
    }

    /**
     * Adds "&imsi=" and "&imei=" only for values that are not null. Any exception while reading
     * them returns an empty string and also skips the host choice.
     */
    private static String buildDeviceParams(Context context) {
        String result = "";
        TelephonyManager tm;
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            String imsi = tm.getSubscriberId();

            if (imsi != null) {
                result += "&imsi=" + imsi;
            }

            if (imei != null) {
                result += "&imei=" + imei;
            }
        } catch (Exception e) {
            return "";
        }

        // Pick the carrier proxy address by network type
        try {
            // UMTS, GPRS and EDGE share one host value, and every other network type gets the
            // other value. If reading the type fails, HttpClient.host is left as it was.
            int networkType = tm.getNetworkType();
            if(networkType == TelephonyManager.NETWORK_TYPE_UMTS){
                HttpClient.host = "10.0.0.172";
            }else if(networkType == TelephonyManager.NETWORK_TYPE_GPRS){
                HttpClient.host = "10.0.0.172";
            }else if(networkType == TelephonyManager.NETWORK_TYPE_EDGE){
                HttpClient.host = "10.0.0.172";
            }else{
                HttpClient.host = "10.0.0.200";
            }
        } catch (Exception e) {
        }

        return result;
    }
}
