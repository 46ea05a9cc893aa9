/*
 * Collects static helpers for the app's UI and network code. They cover debug logging switched by
 * the debugLog string resource, URL building for the content API, and routing of custom link
 * schemes to activities, dialogs and load tasks. They also hold small byte and string conversions,
 * RSA signature checks, and lifecycle hooks that feed StatsTracker and EventDispatcher. Each
 * request builder appends the shared ApiParams.buildParams query tail, passes the URL to
 * HttpClient.request and wraps the response in a result type. The instance fields and constructors
 * form a separate message record of type, id, time and payload. Each tracking hook calls
 * initAnalytics first, so StatsConfig is set up before any event is posted.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.dordaria.client1998107.ImageViewerActivity;
import com.dordaria.client1998107.MediaPlayerActivity;
import com.dordaria.client1998107.MyApplication;
import com.dordaria.client1998107.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppHelper {
	/**
	 * Prints only when the debugLog string resource is exactly "1"; any other value, including an
	 * empty one, silences output.
	 */
	public static void printDebug(String msg)
	{
		if (MyApplication.appContext.getString(R.string.debugLog).equals("1"))
			System.out.println(msg);
	}
	
	/**
	 * Returns Log.d's result when logging is on and 0 when it is off, so callers cannot tell
	 * "disabled" from "nothing written".
	 */
	public static int logDebug(String tag, String msg)
	{
		if (MyApplication.appContext.getString(R.string.debugLog).equals("1"))
			return Log.d(tag, msg);
		else return 0;
	}

	public static int logInfo(String tag, String msg)
	{
		if (MyApplication.appContext.getString(R.string.debugLog).equals("1"))
			return Log.i(tag, msg);
		else return 0;
	}
	
	public static int logError(String tag, String msg)
	{
		if (MyApplication.appContext.getString(R.string.debugLog).equals("1"))
			return Log.e(tag, msg);
		else return 0;
	}
	
	/**
	 * Message record fields; zid is not assigned by either constructor here.
	 */
	public short type;
	public long messageId;
	public int timestamp;
	public byte[] payload;
	
	public int zid;
	
	/**
	 * The action argument is widened from short into messageId, and timestamp is the current time
	 * in whole seconds since the epoch, truncated to int.
	 */
	public AppHelper(short type, short action, byte[] payload) {
		this.type = type;
		this.messageId = action;
		this.payload = payload;

		Calendar cal = Calendar.getInstance();
		this.timestamp = (int) (cal.getTimeInMillis() / 1000);
	}
	
	/**
	 * Reads just one big-endian long from the stream into messageId; a read failure is printed and
	 * leaves messageId at 0.
	 */
	public AppHelper(DataInputStream dis) {
		try {
			messageId = dis.readLong();
			logDebug("TuisongService", "messageID = "+messageId);

			Calendar cal = Calendar.getInstance();
			cal.getTimeInMillis();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Concatenates lines with their line breaks dropped, so "a\nb" becomes "ab"; the stream is
	 * closed in every case, and an IOException returns whatever was read before it.
	 */
	public static String readStream(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	/**
	 * The image url is appended as given, not URL-encoded, before the shared parameter tail.
	 */
	public static String buildImageUrl(Context c, String url, int limitwidth)
	{
		return ApiParams.resolveApiUrl(c, "http://apiimg.example") + 
			"/utility/ImageShow.ashx" + "?LimitWidth=" + limitwidth + "&U=" + url +
			ApiParams.buildParams(c);
	}
	
	/**
	 * Only URLs without "img.example" are wrapped in the resizing endpoint; URLs that already
	 * contain it are returned URL-decoded instead.
	 */
	public static String buildSizedImageUrl(Context c, String url, int limitwidth, int limitheight)
	{
		String params = ApiParams.buildParams(c);
		
		// Drop the location part from the common parameters
		int i = params.indexOf("&LatLon"); int j = params.indexOf("&HasWX");
		String paramsWithoutLocation = params.replace(params.substring(i, j), "");
		
		if (url.indexOf("img.example") < 0)
		{
			return ApiParams.resolveApiUrl(c, "http://apiimg.example") + 
				"/utility/ImageShow.ashx" + "?LimitWidth=" + limitwidth + "&LimitHeight=" + 
				limitheight + "&U=" + url + paramsWithoutLocation;
		}
		else if (url.indexOf("img.example") >= 0)
		{
			return URLDecoder.decode(url);	
		}
		else return "";
	}
	
	public static byte[] parseIpBytes(String ipString)
	{
		String[] ips = ipString.split("\\.", 4);
		
		byte[] ipBytes = new byte[4];
		
		int i = 0;
		
		for(String ip : ips)
		{
			ipBytes[i] = (byte)Short.parseShort(ip);
			i++;
		}
		
		return ipBytes;
	}
	
	/**
	 * Branch order matters. Mail, map and phone URIs go to the system first. Plain image links
	 * without a query go to the image viewer next. Only then is the text before the first colon
	 * read as a custom scheme. The returned UrlAction tells the caller whether to keep loading the
	 * page (navigate), what to load, or that the scheme is unknown.
	 */
	public static UrlAction handleUrl(Activity c, String url)
	{
		UrlAction ua = new UrlAction();
		if (url.startsWith("mailto:") ||  url.startsWith("geo:") ||   
                url.startsWith("tel:")) 
        {   
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri   
                    .parse(url));   
            c.startActivity(intent);   
        }
		else if (!url.startsWith("img:") && url.indexOf("?") < 0 && (url.endsWith(".jpg") || 
			url.endsWith(".jpeg") || 
			url.endsWith(".bmp") || 
			url.endsWith(".png") || 
			url.endsWith(".gif") ))
		{
			Intent it = new Intent(c, ImageViewerActivity.class);	
            it.putExtra("SourceID", url);
            c.startActivity(it);							
		}
        else 
		{
			logDebug("AppDebug", "shouldOverrideUrlLoading:" +  url);
			// The rtsp check ignores case, unlike the custom schemes below, which must match
			// exactly.
			if (url.toLowerCase().startsWith("rtsp://"))
			{
				Uri uri = Uri.parse(url);
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				c.startActivity(it);
				ua.navigate = false;
			}			
			else
			{
				String[] UrlPre = url.split(":");
				if (UrlPre.length >= 2)
				{
					String type = UrlPre[0];
					String para = url.substring(type.length() + 1);
					
					if (type.equals("link"))
					{
						ua.url = para;
						ua.nav = "";
						ua.navigate = true;
					}
					else if (type.equals("down"))
					{
						// The download happens only if the user confirms, through
						// DownloadOkListener.
						new AlertDialog.Builder(c).setIcon(R.drawable.icon32x32)
			    		.setTitle(R.string.prompt).setMessage(R.string.warnstring3)
			    		.setPositiveButton(R.string.ensure, new DownloadOkListener(para, c)) 
			    		.setNegativeButton(R.string.cancel, new LinkDownloadCancelListener())
						.show();
						ua.navigate = false;
					}
					else if (type.equals("img"))
					{
						new AlertDialog.Builder(c).setIcon(R.drawable.icon32x32)
			    		.setTitle(R.string.prompt).setMessage(R.string.warnstring9)
			    		.setPositiveButton(R.string.ensure, new ImageViewerActivityClickListener(c, para)) 
			    		.setNegativeButton(R.string.cancel, new ImageCancelListener())
						.show();
						ua.navigate = false;
					}
					else if (type.equals("playaudio"))
					{
						Uri uri = Uri.parse(para);
						Intent it = new Intent(Intent.ACTION_VIEW,uri);
						c.startActivity(it);
						ua.navigate = false;
					}
				
					else if (type.equals("video"))
					{
						Uri uri=Uri.parse(para);
						Intent it = new Intent(c, MediaPlayerActivity.class);
						// The Uri travels as an extra; http sources also set it as the intent data
						// with a video MIME type.
						it.putExtra("url", uri);
						
						if (para.startsWith("http://"))
						{
							it.setDataAndType(uri, "video/*");
						}
						c.startActivity(it);
						ua.navigate = false;
					}
					
					else if (type.equals("nav"))
					{
						ua.nav = para;		
						ua.navigate = true;
					}
					else if (type.equals("action"))
					{
						ua.value = para;		
						ua.navigate = false;
						ua.type = UrlActionType.ACTION;
					}
					else if (type.equals("actiongroup"))
					{
						ua.value = para;		
						ua.navigate = false;
						ua.type = UrlActionType.ACTIONGROUP;
					}
					else if (type.equals("actionitem"))
					{
						// A numeric parameter is loaded by id in the background; anything else is
						// URL-decoded and parsed as a ModuleUrl JSON. If that also fails, the
						// decoded text is shown in a toast.
						int ActionItemID = -1;
						try
						{
							ActionItemID = Integer.parseInt(para);
							new DetailLoadTask(c, ActionItemID).execute();
						}
						catch (Exception e)
						{
							String json = URLDecoder.decode(para);
							try
							{
								ModuleUrl mu = new ModuleUrl(json);
								ActionItem ai = new ActionItem(mu);
								ActionDispatcher.dispatch(c, ai, null);
							}
							catch (Exception e2)
							{
								Toast.makeText(c, 
									json, Toast.LENGTH_LONG).show();
							}
						}
						ua.type = UrlActionType.ACTIONITEM;
						ua.navigate = false;
					}
					else if (type.equals("actionitems"))
					{
						// Hands the raw parameter to ChannelLoadTask together with false.
						new ChannelLoadTask(c).execute(para, false);
						ua.type = UrlActionType.ACTIONITEMS;
						ua.navigate = false;
					}
					else if (type.equals("innerurl"))
					{
						// Wraps the URL in an ActionItem of type 10 with action id 0 and routes it
						// through the normal dispatcher.
						ActionItem a = new ActionItem();
						a.type = 10;
						a.actionId = 0;
						a.url = para;
						ActionDispatcher.dispatch(c, a, null);
					}
					else ua.unsupported = true;
				}
				else ua.unsupported = true;
			}
	    }
		
		return ua;
	}
	
	public static String toDottedString(int[] array)
	{
		String dottedString = "";
		for (int i=0; i<array.length; i++)
		{			
			if (i < array.length-1)
			{
				dottedString += array[i] + ".";
			}
			else 
			{
				dottedString += array[i];
			}
		}
		return dottedString;
	}

	/**
	 * The positive button has no listener, so tapping it just closes the dialog.
	 */
	public static void showAlert( Activity c, String title, String msg, int id)
	{
	    AlertDialog.Builder ab = new AlertDialog.Builder(c);  
	    ab.setIcon(id);  
	    ab.setTitle(title);  
	    ab.setMessage(msg);
	    ab.setPositiveButton(R.string.ensure, null);
	    ab.show();
	}
	
	/**
	 * Big-endian: the lowest byte fills the last slot, so 0x0102L yields six zero bytes then 01
	 * 02.
	 */
	public static byte[] longToBytes(long l)
	{
		byte[] result = new byte[8];
		for (int i = result.length - 1; i >= 0; i--)
		{
			result[i] = new Long(l & 0xFF).byteValue();
			l >>= 8;
		}
		return result;
	}
	
	/**
	 * The key is Base64 X.509 (SubjectPublicKeyInfo) RSA key data and the signature is Base64 too.
	 * The text is hashed as UTF-8 under SHA1withRSA. Any decoding, key or verification exception
	 * is printed and returns false.
	 */
	public static boolean verifySignature(String 明文, String 签名, String 公钥) {  
        boolean ret = false;  
          
        try 
        {  
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");      
            byte[] dataArray = Base64.decode(公钥, Base64.DEFAULT);
            // 构造X509EncodedKeySpec对象  
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(dataArray);              
            // 取公钥匙对象  
            PublicKey publicKey =  keyFactory.generatePublic(keySpec);  
                  
            Signature signature = Signature.getInstance("SHA1WithRSA");  
            signature.initVerify(publicKey);  
            signature.update(明文.getBytes("utf-8"));  
              
            dataArray = Base64.decode(签名, Base64.DEFAULT);
            ret = signature.verify(dataArray);  
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
              
        return ret;         
    } 
	
	/**
	 * Non-cancelable, so the back key cannot dismiss it; the cancel listener still runs if code
	 * calls cancel() on the returned dialog.
	 */
	public static ProgressDialog showProgressDialog(Context ctx, CharSequence title,
                                                    CharSequence message, boolean indeterminate)
    {
        ProgressDialog dialog =  new ProgressDialog(ctx);        
        dialog.setTitle(title);
        dialog.setMessage(message);        
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(false);        
        dialog.setOnCancelListener(new ProgressCancelListener());
        dialog.show();        
        return dialog;
    }
	
	/**
	 * Builds the item query for one zid with IsPush sent as "1" or "0"; showCache is not sent.
	 */
	public static ZidItemsResult fetchZItems(Context c, int zid, boolean IsPush, boolean showCache) throws IOException, NetworkException
	{
		String url = ApiParams.resolveApiUrl(c, "")+"/content/ZIDItems"+
    	"."+ApiParams.format+"?ZID="+zid+
    	"&IsPush="+(IsPush?"1":"0")+
    	ApiParams.buildParams(c);
		
		return new ZidItemsResult(HttpClient.request(c, url, 0, true, false));
	}
	
	public static ActionItemResult fetchActionItem(Context c, boolean IsPush, int ID) throws IOException, NetworkException
	{
		String url = ApiParams.resolveApiUrl(c, "")+"/content/ZActionitem"+
    	"."+ApiParams.format+"?IsPush="+(IsPush?"1":"0")+
    	"&ID="+ID+
    	ApiParams.buildParams(c);			
		
		return new ActionItemResult(HttpClient.request(c, url, 0, true, false));
	}
	
	public static ModulePageInfo fetchDynaPage(Context c, int dynaID, String lastItems) throws IOException, NetworkException{
        String url = ApiParams.resolveApiUrl(c,"") +
        "/content/DynaPage"+"."+ApiParams.format+		            
        		"?DynaID="+dynaID+
				"&PageSize=20"+
        		(lastItems==null ? "" : lastItems) +
        		ApiParams.buildParams(c);        		
		
        return new ModulePageInfo(HttpClient.request(c, url, 0, false, true));
    }
	
	/**
	 * SourceID and nav may be null and are then skipped. nav is appended raw, so it must already
	 * start with "&". Caching follows ai.cacheTime and is on only when it is zero or more.
	 */
	public static ActionModel fetchShowPage(Context c, int zID, int actionID, String SourceID, String nav,
			ActionItem ai, boolean showCache) throws IOException, NetworkException{
        String url = ApiParams.resolveApiUrl(
				c, ai.apiHost) +
				"/action/Show"+"."+ApiParams.format +
        		"?ActionID=" + actionID +  
        		"&ZID=" +  zID +        		
        		ApiParams.buildParams(c);
        if (SourceID!=null)
        {
           url += ("&" + "SourceID=" + SourceID);
        }
        if (nav!=null)
        {
           url += nav;
        }		
		
        return new ActionModel(HttpClient.request(c, url, ai.cacheTime, ai.cacheTime >= 0, false));
	}
	
    public static ListResult fetchListSimple(Context c, ActionItem ai,
    		int page, boolean showCache) throws IOException, NetworkException{
        String url = ApiParams.resolveApiUrl(c,ai.apiHost) +
        "/content/List"+"."+ApiParams.format+		   
        "?ActionID=" + ai.actionId +
        "&SourceID=" + ai.sourceId +
        "&ZID=" + ai.zid + ai.extraParams +        
        "&TEXTHTML=1&CurrentPage=" + page +
        "&UIControl=" + ai.uiControl +
        ApiParams.buildParams(c);
		
        return new ListResult(HttpClient.request(c, url, ai.cacheTime, ai.cacheTime >= 0, false));
    }
	
    /**
     * ai.actionParam and FindString are appended raw, so each must be empty or start with "&".
     */
    public static GalleryPageData fetchList(Context c, ActionItem ai, String FindString,
    		int page, int picwidth, boolean showCache) throws IOException, NetworkException{
        String url = ApiParams.resolveApiUrl(c,ai.apiHost) +
        "/content/List"+"."+ApiParams.format+		   
        "?ActionID=" + ai.actionId +
        "&SourceID=" + ai.sourceId +
        "&ZID=" + ai.zid + ai.extraParams +        
        "&TEXTHTML=1&CurrentPage=" + page +
        "&ParentID=" + ai.parentId +
        "&PicWidth=" + picwidth +
        "&UIControl=" + ai.uiControl +
        ApiParams.buildParams(c)+ai.actionParam+
        FindString;
		
        // uiControl 6 asks for a very large PageSize so the whole list arrives in one response.
        if (ai.uiControl == 6)
        {
        	url += "&PageSize=" + 9999999;
        }

        return new GalleryPageData(HttpClient.request(c, url, ai.cacheTime, ai.cacheTime >= 0, showCache));
    }
    
    /**
     * SourceID, nav and istopic must be non-null, because equals is called on them; an empty
     * string omits that parameter.
     */
    public static ContentData fetchContentShow(Context c, int zID,
			int articleID, String SourceID, String userPageSize, int CurrentPage, int NoOptimize, String nav, String istopic,
			int picWidth,ActionItem ai, boolean useCache) throws IOException, NetworkException{

        String url = ApiParams.resolveApiUrl(c,ai.apiHost)+
        "/content/Show"+"."+ApiParams.format+"?ZID=" + zID + "&ActionID=" + articleID +
        "&PageSize=9999999";

        url += "&HtmlEncode=1";
        url += "&PicWidth="+(picWidth);
        url += "&CurrentPage=" + CurrentPage + 
        ApiParams.buildParams(c)+userPageSize+"&NoOptimize=";
        url += NoOptimize;
        
        if (!SourceID.equals(""))
        {
            url += ("&" + "SourceID=" + SourceID);
        }        
        if (!nav.equals(""))
        {
            url += ("&Nav=" + nav);
        }
        if (!istopic.equals(""))
        {
            url += ("&Refresh=" + istopic);
        }

        return new ContentData(HttpClient.request(c, url, ai.cacheTime, ai.cacheTime >= 0, useCache));
    }

	/**
	 * Sends the same request as fetchContentShow, but with PageSize 20, PicWidth 200, page 1,
	 * NoOptimize 0 and an extra extid=4. The last argument to HttpClient.request is always true.
	 */
	public static ContentData fetchContentShowDefault(Context c, int zID,
			int articleID, String SourceID, String userPageSize, int CurrentPage, int NoOptimize, String nav, String istopic,
			int picWidth,ActionItem ai, boolean useCache) throws IOException, NetworkException{

        String url = ApiParams.resolveApiUrl(c,ai.apiHost)+
        "/content/Show"+"."+ApiParams.format+"?ZID=" + zID + "&ActionID=" + articleID +
        "&PageSize=20";

        url += "&HtmlEncode=1";
        url += "&PicWidth="+200;
        url += "&CurrentPage=" + 1 + 
        "&extid="+4+
        ApiParams.buildParams(c)+userPageSize+"&NoOptimize=";
        url += 0;
        
        if (!SourceID.equals(""))
        {
            url += ("&" + "SourceID=" + SourceID);
        }        
        if (!nav.equals(""))
        {
            url += ("&Nav=" + nav);
        }
        if (!istopic.equals(""))
        {
            url += ("&Refresh=" + istopic);
        }

        return new ContentData(HttpClient.request(c, url, ai.cacheTime, ai.cacheTime >= 0, true));
    }
	
	/**
	 * Each pair splits at its first "=", so "a=1&b=x=y" with delimiter "&" gives
	 * {"a":"1","b":"x=y"}. The delimiter is a regex. A pair with no "=" throws inside the loop,
	 * which stops parsing and returns the pairs already added.
	 */
	public static JSONObject parseQuery(String query, String delim)
	{
		JSONObject o = new JSONObject();
		
		try
		{
			String[] pairs = query.split(delim);
			for(int i=0;i< pairs.length;i++)
			{
				String[] nv = pairs[i].split("=");
				o.put(nv[0], pairs[i].substring(nv[0].length()+1));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
	
	/**
	 * Gathers every non-loopback address of every interface as text, IPv6 included; a
	 * SocketException returns whatever was gathered before it.
	 */
	public static Vector getLocalIpAddresses()
	{
	    Vector localAddresses = new Vector();
	    
	    try 
	    {
	    	for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) 
	    	{
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
                {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement(); 
                    if (!inetAddress.isLoopbackAddress())
                    {
                        localAddresses.add(inetAddress.getHostAddress().toString());
                   }
                }
	    	}
	    }
	    catch (SocketException ex) 
	    {
	       logError("WifiPreference IpAddress", ex.toString());
	    }
	    
	    return localAddresses;
	}   
	
	/**
	 * Handles only the img, actionitem and actionitems schemes, matching handleUrl for those;
	 * every other input is marked unsupported.
	 */
	public static UrlAction handleUrlSimple(Context c, String url)
	{        
		UrlAction ua = new UrlAction();
		String[] UrlPre = url.split(":");
		if (UrlPre.length >= 2)
		{
			String type = UrlPre[0];
			String para = url.substring(type.length() + 1);
			if (type.equals("img"))
			{
				new AlertDialog.Builder(c).setIcon(R.drawable.icon32x32)
	    		.setTitle(R.string.prompt).setMessage(R.string.warnstring9)
	    		.setPositiveButton(R.string.ensure, new ImageViewerContextClickListener(c, para)) 
	    		.setNegativeButton(R.string.cancel, new ImageCancelDialogListener())
				.show();
				ua.navigate = false;			
			}

			else if (type.equals("actionitem"))
			{
				int ActionItemID = -1;
				try
				{
					ActionItemID = Integer.parseInt(para);
					new DetailLoadTask(c, ActionItemID).execute();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					String json = URLDecoder.decode(para);
					try
					{
						ModuleUrl mu = new ModuleUrl(json);
						ActionItem ai = new ActionItem(mu);
						ActionDispatcher.dispatch(c, ai, null);
					}
					catch (Exception e2)
					{
						Toast.makeText(c, 
							json, Toast.LENGTH_LONG).show();
					}
				}
				ua.type = UrlActionType.ACTIONITEM;
				ua.navigate = false;
			}
			else if (type.equals("actionitems"))
			{
				new ChannelLoadTask(c).execute(para, false);
				ua.type = UrlActionType.ACTIONITEMS;
				ua.navigate = false;
			}

			else ua.unsupported = true;
        }
		else ua.unsupported = true;
		
		return ua;
	}
	
	/**
	 * Tracking failures are only logged, never thrown to the activity.
	 */
	static public void trackCreate(Activity activity) {
		try {
			initAnalytics(activity);
			StatsTracker.onCreate(activity);
		}
		catch (Exception e) {
			Log.d("CNZZ", "Exception onCreate!");
		}
	}
	
	/**
	 * Locking on StatsConfig.class makes the first-call setup run once even across threads. It
	 * stores the application context rather than the activity, and posts event 3 only on that
	 * first call.
	 */
	static public void initAnalytics(Context context) {
		synchronized (StatsConfig.class) {
			if (!StatsConfig.initialized) {
				StatsConfig.startTime = System.currentTimeMillis();
				StatsConfig.context = context.getApplicationContext();
				StatsConfig.initialized = true;
				StatsConfig.stopped = false;
				EventDispatcher.getInstance().post(3, 0, 0, null);
			}
		}
		EventDispatcher.getInstance();
	}
	
	static public void trackResume(Activity activity) {
		try {
			initAnalytics(activity);
			StatsTracker.onResume(activity);
		}
		catch (Exception e) {
			Log.d("CNZZ", "Exception onResume!");
		}
	}
	
	static public void trackPause(Activity activity) {
		try {
			initAnalytics(activity);
			StatsTracker.onPause(activity);
		}
		catch (Exception e) {
			Log.d("CNZZ", "Exception onPause!");
		}
	}
	
	/**
	 * Posts a session-end JSON array of [code, "SessionEndEvent", time in ms, {}]. It waits while
	 * the dispatcher is busy, then starts SessionEndSender. It returns false only if an exception
	 * occurs.
	 */
	static public boolean endSession(Context context) {
		try {
			initAnalytics(context);
			JSONArray arr = new JSONArray();
			arr.put(EventType.SESSION_END.getCode());
			arr.put("SessionEndEvent");
			arr.put(System.currentTimeMillis());
			arr.put(new JSONObject());
			String body = arr.toString();
			EventDispatcher.getInstance().post(1, 1, 1, body);
			// Wait up to 40 x 50 ms for pending events to be sent
			long sleepDuration = 0L;
			while (EventDispatcher.getInstance().isBusy() && (sleepDuration < 40L)) {
				sleepDuration++;
				SystemClock.sleep(50L);
			}
			new SessionEndSender(true).start();
		}
		catch (Exception e) {
			Log.d("CNZZ", "Exception onExit!");
			return false;
		}
		return true;
	}
}
