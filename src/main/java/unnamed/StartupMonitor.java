/*
 * Runs main's startup sequence. It reads the saved login and then loads content, prompts for login
 * or registers automatically, starts a push service when enabled, and checks for a notice once a
 * day. It then fetches the channel list as main's page data and acts on the startup mode: the
 * native icon grid with an optional advert, an HTML activity or a PhoneGap activity. It blocks on
 * network calls and a latch, and posts each view change through main's handler. Any failure clears
 * the loading flag and posts an error dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.zhui.push.TuisongService;

import com.dordaria.client1998107.CheckNewService;
import com.dordaria.client1998107.HtmlModeActivity;
import com.dordaria.client1998107.MyApplication;
import com.dordaria.client1998107.PhoneGap;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.main;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class StartupMonitor implements Runnable {
	/**
	 * main的对象
	 */
	final main activity;
	
	/**
	 * 构造方法
	 * @param mainPage	main的对象activity
	 */
	public StartupMonitor(main mainPage) {
		this.activity = mainPage;
	}

	@Override
	public final void run() {
		//启动过程
		try {
			AppHelper.logDebug("AppDebug","StartUpMonitor:ReadyLoadContent_First");
			//更新启动文字
			main.getHandler(activity).post(new LoadingTextUpdater(this));
			//获取上次登录信息
			SharedPreferences loginPrefs = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
			//新建登录信息变量
			main.setAppSettings(this.activity, new AppSettings(loginPrefs));
			//获取登录字符串
			String loginstr =  main.getAppSettings(this.activity).getString("loginstr");
			//保存登录字符串
			ApiParams.loginStr = loginstr;
			//如果登录字符串不为空并且尚未登录，加载内容
			if(!loginstr.equals("") && !main.loggedIn)
			{
				AppHelper.printDebug("has reg");
				//设置为已登录
				main.loggedIn = true;
				// 有登录信息直接加载
				ApiParams.loginStr = loginstr;
				main.loadContent(activity);
			}
			else if(loginstr.equals("") && this.activity.getString(R.string.AutoReg).equals("")) { 
				AppHelper.printDebug("no reg,no reg");
				main.getHandler(activity).post(new LoginPromptTask(this));
			}
			else if(loginstr.equals("") && !this.activity.getString(R.string.AutoReg).equals("")) {
				AppHelper.printDebug("no reg,auto reg");
				new AutoRegisterTask(activity).execute();
			}
			else {
				AppHelper.printDebug("has login");
				ApiParams.loginStr = loginstr;
				main.loadContent(this.activity);
			}
			//是否后台通知信息
			Boolean backgroundNotification = this.activity.getString(R.string.BackgroundNotification).equals("1");
			main.getAppSettings(activity).putBoolean("bgnotification", backgroundNotification);
			//如果已登录并且开启后台通知
			AppHelper.printDebug("loggedin = " + main.loggedIn);
			// loggedIn is read after the branches above, so it is true whenever a saved login was
			// found.
			if(main.loggedIn && backgroundNotification)
			{
				AppHelper.printDebug("start service------run");

				// PushType "http" starts CheckNewService and "socket" starts TuisongService, each
				// only when it is not already running.
				if(this.activity.getString(R.string.PushType).equals("http")) {
					if(!main.isServiceRunning(activity, "com.dordaria.client1998107.CheckNewService")) {
						this.activity.startService(new Intent(this.activity, CheckNewService.class));
					}
				}
				if(this.activity.getString(R.string.PushType).equals("socket") &&
				   !main.isServiceRunning(activity, "cn.zhui.push.TuisongService")) {	
					this.activity.startService(new Intent(this.activity, TuisongService.class));
				}
			}
			
			AppHelper.logDebug("AppDebug","StartUpMonitor:Notify_Start");
			//Notify section start
			String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			// The check runs at most once per calendar day. The date below is saved only after the
			// request and parsing succeed, because an exception jumps to the outer catch first.
			if(!main.getAppSettings(activity).getString("NotifyLastCheckDate").equals(currentDate))
			{
				String lastID = main.getAppSettings(activity).getString("NotifyLastID");
				String url = ApiParams.resolveApiUrl(activity,"") + "/utility/Notify." + ApiParams.format + "?LastID="+lastID+"&PageSize=1"
								+ ApiParams.buildParams(activity);
				
				NotifyResponse notifyObject = new NotifyResponse(HttpClient.request(activity,url,0,true,true));
				if(notifyObject.items.size()>0) {
					String link = notifyObject.items.get(0).link;
					String title = notifyObject.items.get(0).title;
					String newLastID = String.valueOf(notifyObject.items.get(0).id);
					main.getHandler(activity).post(new UpdateNoticeTask(this, link, title, newLastID, currentDate));
				}
			}
			main.getAppSettings(activity).putString("NotifyLastCheckDate", currentDate);
			//Notify section end
			
			//startup section start
			try
			{
				AppHelper.logDebug("AppDebug","StartUpMonitor:ReadyLoadContent_ZIDListStart");
				//调用方法获取启动项响应数据
				int picWidth = DisplayUtil.getPicWidth(this.activity);
				String softSign = main.computeSoftSign(this.activity, ApiParams.loginStr);
				String zidlisturl = ApiParams.resolveApiUrl(activity,"") + "/content/ZIDList." + ApiParams.format +
										"?ZID=0&TEXTHTML=1&PicWidth=" +  picWidth +
										ApiParams.buildParams(activity) +
										"&softsign=" + softSign +
										"&AllowDynaPage=1&PageSize=20";
				AppHelper.printDebug("url = "+zidlisturl);
				//利用HttpClient获取返回数据
				main.setPageData(activity, new ChannelResponse(HttpClient.request(activity,zidlisturl,0,true, false)));
				AppHelper.logDebug("AppDebug","StartUpMonitor:ReadyLoadContent_ZIDListEnd");
			}
			catch(Exception e)
			{
				// A failed channel-list request ends startup here after clearing the loading flag,
				// so no push extras or startup mode are handled.
				main.setLoading(this.activity, false);
				e.printStackTrace();
				//链接异常Error
				main.getHandler(activity).post(new ErrorDialogRunnable(this, e));
				return;
			}
			 //接受并显示推送消息
	        ContentExtra contentExtra = null;
	        Bundle bundle = this.activity.getIntent().getExtras();
	        // Launch intent extras describe a push message. ZhuiType 1 shows one action looked up
	        // by ZhuiID, and 2 shows a channel list only if it has items. Any other type is
	        // ignored.
	        if(bundle != null)
	        {
	            contentExtra = new ContentExtra();
	            contentExtra.scid = bundle.getInt("SCID");
	            contentExtra.softId = bundle.getInt("SoftID");
	            contentExtra.newLastId = bundle.getLong("NewLastID");
	            contentExtra.newContent = bundle.getString("NewContent");
	            contentExtra.zhuiType = bundle.getInt("ZhuiType");
	            contentExtra.zhuiId = bundle.getInt("ZhuiID");
	            AppHelper.logDebug("TuisongService", "tuisong = " + contentExtra);
	        	AppHelper.logDebug("TuisongService", "getTuisongMSG");
	        	
	        	if(contentExtra.zhuiType==1)
	            {
	        		//获取ActionData
	        		ActionItem actionItem = AppHelper.fetchActionItem(activity, true, contentExtra.zhuiId).actionItem;
	        		if(actionItem!=null)
	        		{
						main.getHandler(activity).post(new ShowActionRunnable(this,actionItem));
	        		}
	            }
	            else if(contentExtra.zhuiType==2)
	            {
	        		//获取ChannelList
	        		ChannelList channel = AppHelper.fetchZItems(activity, contentExtra.zhuiId, true, false);
	        		if(channel != null)
	        		{
	        			if(channel.items != null && channel.items.size()>0)
	        			{
							main.getHandler(activity).post(new ShowChannelRunnable(this,channel));
	        			}
	        		}
	            }
	        }
			//startup section end
			if(main.getPageData(activity).startupInfo != null) {
				//根据不同模式获取startupinfo.mode字段
				switch(main.getPageData(activity).startupInfo.mode)
				{
				// Mode 0 builds the native home screen, 1 opens HtmlModeActivity and 2 opens the
				// PhoneGap activity. Any other mode, or a null startupInfo, does nothing more.
				default:
					break;
				//------普通模式------
				case 0: 	
					ApiParams.dataList = main.getPageData(activity).channels;
					this.activity.bindActionItems(main.getPageData(activity).actionItems);
					//标签个数
					int channelCount = main.getPageData(activity).channels.size();
					// Icons are built only for a plain channel grid with no page key and no
					// module. The list is cleared first so a rerun does not duplicate entries.
					if (main.getPageData(activity).pageKey.equals("") && main.getPageData(activity).moduleInfo == null)
					{
						main.getIconItems(activity).clear();
						DisplayMetrics displayMetrics = new DisplayMetrics();
						this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
						AppHelper.logDebug("AppDebug","displaymetrics.density:" + displayMetrics.density);
						for (int i = 0; i < channelCount; ++i)
						{
							HashMap iconItem = new HashMap();
							main.getIconItems(activity).add(iconItem);
							String name = main.getPageData(activity).channels.get(i).name;
							String title = main.getPageData(activity).channels.get(i).comment;
							String res64x64key = "icon" + main.getPageData(activity).channels.get(i).id + "_64x64";
							//先检查64x64图标资源是否存在
							int drawableId64x64 = DisplayUtil.getDrawableId(activity, res64x64key);
							// A bundled drawable named icon<id>_64x64 is used before any download;
							// channel 12 looks up "icon12_64x64", and 0 means no such resource.
							if (drawableId64x64 != 0)
							{
								iconItem.put("ItemImage", BitmapFactory.decodeResource(this.activity.getResources(), drawableId64x64));
								iconItem.put("ItemText", name);
								iconItem.put("ItemComment", title);
							}
							else
							{
								//根据屏幕密度进行调整图标大小
								String iconUrl = main.getPageData(activity).channels.get(i).iconUrl;
								// The "{0}" placeholder is filled by density: 0.75 gives 48x48,
								// 1.0 gives 64x64, 1.5 gives 96x96 and 2.0 gives 128x128. Any
								// other density falls back to 64x64.
								if (displayMetrics.density == 0.75D)
								{
									iconUrl = iconUrl.replace("{0}", "48x48");
								} else if (displayMetrics.density == 1.0D) {
									iconUrl = iconUrl.replace("{0}", "64x64");
								} else if (displayMetrics.density == 1.5D) {
									iconUrl = iconUrl.replace("{0}", "96x96");
								} else if (displayMetrics.density == 2.0D) {
									iconUrl = iconUrl.replace("{0}", "128x128");
								} else {
									iconUrl = iconUrl.replace("{0}", "64x64");
								}//根据密度调整图片完毕
								//下载图片
								String urlKey = DisplayUtil.toFileKey(iconUrl);
								// The cache name combines the channel's icon key and a key built
								// from the URL, so a changed key or URL misses the old file. Icon
								// key 7 with URL key abc gives "ZHUI_ICONCACHE_7_abc.png".
								String cachefullpath = "ZHUI_ICONCACHE_" + 
														main.getPageData(activity).channels.get(i).iconKey +
														"_" + urlKey + ".png";
								if (this.activity.getFileStreamPath(cachefullpath).exists()) {
									AppHelper.logDebug("AppDebug","StartUpMonitor:Icon_1_" + i);
									iconItem.put("ItemImage", BitmapFactory.decodeFile(this.activity.getFileStreamPath(cachefullpath).getAbsolutePath()));
									iconItem.put("ItemText", name);
									iconItem.put("ItemComment", title);
									AppHelper.logDebug("AppDebug","StartUpMonitor:Icon_2_" + i);
								} else {
									main.getHandler(activity).post(new LaunchTextUpdater(this, name));
									Bitmap bitmap =HttpClient.downloadBitmap(activity, iconUrl);
									iconItem.put("ItemImage", bitmap);
									iconItem.put("ItemText", name);
									iconItem.put("ItemComment", title);
									// The downloaded icon is saved as PNG in app-private storage,
									// and the stream is closed even if compression throws.
									FileOutputStream fos = this.activity.openFileOutput(cachefullpath, Context.MODE_PRIVATE);
									try {
										bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
									} finally {
										fos.close();
									}
								}
							}
						}
					}
					AppHelper.logDebug("AppDebug","StartUpMonitor:Notify_End");
					// Check adv 
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date now = new Date();
					if(main.getPageData(activity).advertisement != null) {
						// With no stored popup time, the default lies far in the past, so the
						// first advert is due at once.
						Date advdate = sdf.parse(main.getAppSettings(activity).preferences.getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
						//加上广告弹出间隔
						advdate.setTime(advdate.getTime()+ main.getPageData(activity).advertisement.minutes*1000*60);
						//如果这个广告日期在现在之前，弹出广告
						if(advdate.before(now)){
							//通过AsyncTask加载Advertisement
							new IconLoadTask(this.activity, this.activity,
	                                (ImageView)this.activity.findViewById(R.id.advImg), main.getPageData(activity).advertisement.link)
									.execute(new String[] { main.getPageData(activity).advertisement.imageUrl });
						//未到弹出时间，则不加载，解锁下一过程
						} else {
							// When the advert is not due, or there is none, this thread counts the
							// load latch down itself so the wait below is not held up by the
							// advert. A due advert is instead loaded into the advert image view by
							// IconLoadTask.
							main.getLoadLatch(activity).countDown();
						}
					} else {//如果没有广告，解锁下一过程
						main.getLoadLatch(activity).countDown();
					}
					// Wait for threads here
					main.getLoadLatch(activity).await();
					//弹出LaunchView
					if (main.isSplashLoaded(activity) )
					{	
						//UI上弹出LaunchView
						main.getHandler(activity).post(new ShowLaunchViewRunnable(this));
						// Storing the time here restarts the advert interval checked above.
						main.getAppSettings(activity).putString("LastAdvPopupDate", sdf.format(now));
					}
					AppHelper.logDebug("AppDebug","StartUpMonitor:ContentLoad_Start");
					// Posted last in mode 0, so it runs only after the icons are built and the
					// latch wait is over.
					main.getHandler(activity).post(new MainContentUpdater(this));
					break;
				// -----Html模式--------
				case 1: 
					// Marks HTML mode as started and passes startupInfo as the WebModeInfo extra.
					// CLEAR_TOP removes activities above an existing instance of the target in the
					// task.
					MyApplication.htmlModeStarted = true;
					Intent htmlModeIntent = new Intent(this.activity, HtmlModeActivity.class);
					htmlModeIntent.putExtra("WebModeInfo", main.getPageData(activity).startupInfo);
					htmlModeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.activity.startActivity(htmlModeIntent);
					break;
				// ---phonegap----
				case 2:
					MyApplication.htmlModeStarted=true;
					Intent phoneGapIntent = new Intent(this.activity, PhoneGap.class);
					phoneGapIntent.putExtra("WebModeInfo", main.getPageData(activity).startupInfo);
					phoneGapIntent.putExtra("url", "file:///android_asset/www/"+main.getPageData(activity).startupInfo.url);
					phoneGapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.activity.startActivity(phoneGapIntent);
					break;
				}
			}	
		} catch (Exception e) {
			//出现错误
			e.printStackTrace();
			main.setLoading(activity, false);
			// Any other failure ends startup like a failed channel request, except that it posts
			// ErrorDialogTask instead of ErrorDialogRunnable.
			main.getHandler(activity).post(new ErrorDialogTask(this, e));
			return;
		}
		AppHelper.logDebug("AppDebug","StartUpMonitor:ContentLoad_End");
	}
}
