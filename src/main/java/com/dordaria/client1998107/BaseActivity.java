/*
 * Hosts one content page chosen from an ActionItem carried in the launching Intent, with a left
 * panel that slides out under a horizontal drag and an optional strip of sub-tabs for channel
 * groups. onCreate reads the extras, wires the views, and then either builds the sub-tabs and
 * calls selectSubTab, or calls showPage directly. showPage clears mainView and then, by module id,
 * type and style, adds a view built from serialized Intent data, starts a load task, or launches
 * another activity or intent. onTouch, onDown and onScroll share scrolling, scrollOffset,
 * scrollDirection and touchLocked, and they move the content and the panel through shiftMargins.
 * Lifecycle callbacks are passed on to listeners that other code registers through the setters.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;
import com.dordaria.client1998107.component.LayoutRelative;
import com.dordaria.client1998107.view.ActionView;
import com.dordaria.client1998107.view.BaseMenuBar;
import com.dordaria.client1998107.view.CListFullView;
import com.dordaria.client1998107.view.CListGalleryView;
import com.dordaria.client1998107.view.CListGridImgTxtView;
import com.dordaria.client1998107.view.CListGridView;
import com.dordaria.client1998107.view.CListMapView;
import com.dordaria.client1998107.view.CListView;
import com.dordaria.client1998107.view.CShakeView;
import com.dordaria.client1998107.view.CommodityDetailPageView;
import com.dordaria.client1998107.view.ContentShowView;
import com.dordaria.client1998107.view.InnerWebView;
import com.dordaria.client1998107.view.ModulePageView;
import com.dordaria.client1998107.view.PersonDetailPageView;
import com.dordaria.client1998107.view.WeiboDetailPageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ApiFormLoadTask;
import unnamed.ListLoadTask;
import unnamed.ModulePageLoadTask;
import unnamed.HtmlPageLoadTask;
import unnamed.HideViewRunnable;
import unnamed.HideViewClickListener;
import unnamed.FinishClickListener;
import unnamed.ActionClickListener;
import unnamed.ActionTouchListener;
import unnamed.IndexedClickListener;
import unnamed.AppHelper;
import unnamed.SubChannelClickListener;
import unnamed.ShareDialogCancelListener;
import unnamed.ActivityResultCallback;
import unnamed.OptionsMenuListener;
import unnamed.DestroyCallback;
import unnamed.PauseListener;
import unnamed.BackListener;
import unnamed.RestoreStateListener;
import unnamed.ActionCallback;
import unnamed.SaveStateCallback;
import unnamed.StopListener;
import unnamed.SlideAnimTask;
import unnamed.SubTabItem;
import unnamed.ContentData;
import unnamed.InnerItem;
import unnamed.GalleryPageData;
import unnamed.ModuleInfo;
import unnamed.ModulePageInfo;
import unnamed.DisplayUtil;
import unnamed.ActivityHelper;
import unnamed.ActionItem;
import unnamed.ActionModel;
import unnamed.AppSettings;
import unnamed.ShareTask;
import unnamed.ActivityWrapper;
import unnamed.ChannelList;

/**
 * 主页面
 */
public class BaseActivity extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener {	
	private ChannelList channelList;
	private ActionItem actionItem;
	private DisplayMetrics displayMetrics;
	private RelativeLayout contentLayout;
	private RelativeLayout leftLayout;
	private ImageView backButton;
	private RelativeLayout listHeaderLayout;
	/**
	 * Set by onScroll once a drag is handled, cleared by onDown, and read in onTouch on ACTION_UP
	 * to decide whether to snap.
	 */
	private boolean scrolling = false;
	private GestureDetector gestureDetector;
	/**
	 * Written only through the static setTouchLocked; while true, onScroll moves nothing and
	 * onTouch does not snap on release.
	 */
	private boolean touchLocked = false;
	
	private SharedPreferences sharedPreferences;
	/**
	 * Static, so every instance shares it, and each onCreate replaces it with a fresh AppSettings
	 * over the same preferences file.
	 */
	private static AppSettings appSettings;
	/**
	 * Sign of the content's left margin at touch down: 1 when shifted right, -1 when shifted left,
	 * 0 when closed.
	 */
	private int scrollDirection = 0;
	/**
	 * Running total in pixels of the current gesture's horizontal scroll distances, clamped in
	 * onScroll and reset in onDown.
	 */
	private int scrollOffset = 0;
	
	private ModuleInfo channelGroup;
	private HorizontalScrollView subTabScroll;
	private LinearLayout subTabContainer;
	/**
	 * One tab per channel, with indexes matching channelList.items, or channelGroup.items when
	 * channelList is null.
	 */
	private SubTabItem[] subTabs;
	/**
	 * Index of the highlighted tab; selectSubTab reads it as the previous selection before
	 * overwriting it.
	 */
	private int selectedIndex = 0;
	
	private ModulePageInfo modulePageInfo;
	private ActionModel apiFormShowList;
	/**
	 * Holds the last view passed to onTouch; this class only writes it.
	 */
	private View touchedView = null;
	private GalleryPageData galleryInfo;
	
	public RelativeLayout tipLayout;
	/**
	 * Created on the thread that builds the activity and used to hide the tip layer after a delay.
	 */
	private Handler handler = new Handler();
	/**
	 * Taken from the "isExtends" extra; when true, onCreate shows no page at all.
	 */
	private boolean extendsMode = false;
	public Bitmap iconBitmap;
	public Bitmap smallIconBitmap;
	
	// 公共变量
	public ActivityHelper activityHelper;
	public LayoutRelative mainView;
	public BaseMenuBar menuBar;
	public int screenWidth;
	public int screenHeight;
	public TextView titleView;
	public ImageView menuButton;
	private InnerItem innerItem;
	private ContentData htmlPageInfo;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);
		// Must come before setContentView; Android rejects window features that are requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.con_baseview);
        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        
        activityHelper = new ActivityHelper(this);

        // Either extra may be absent, so actionItem and innerItem can be null; the branches below
        // check for that.
        actionItem = (ActionItem)this.getIntent().getSerializableExtra("ActionItem");
        innerItem = (InnerItem)this.getIntent().getSerializableExtra("InnerItem");
        extendsMode = this.getIntent().getBooleanExtra("isExtends", false);
        
        // Both icons are converted to bitmaps once and kept in public fields for other code that
        // holds this activity.
        iconBitmap = DisplayUtil.toBitmap(DisplayUtil.fromDrawable(getResources().getDrawable(R.drawable.icon)));
        smallIconBitmap = DisplayUtil.toBitmap(DisplayUtil.fromDrawable(getResources().getDrawable(R.drawable.icon32x32)));
        
        contentLayout = (RelativeLayout)findViewById(R.id.mainLayout);  
        mainView = (com.dordaria.client1998107.component.LayoutRelative)findViewById(R.id.mainview);
        mainView.setBasetouch(true);      
        
        // Backs appSettings, which stores the showtip flag read just below.
        sharedPreferences = this.getBaseContext().getSharedPreferences("com.dordaria.client1998107_preferences", MODE_PRIVATE);
        appSettings = new AppSettings(sharedPreferences);

        leftLayout = (RelativeLayout)findViewById(R.id.leftLayout);
        listHeaderLayout = (RelativeLayout)findViewById(R.id.listHeader);
        menuBar = (BaseMenuBar)findViewById(R.id.menubar);
        titleView = (TextView)findViewById(R.id.title);
        backButton = (ImageView)findViewById(R.id.btn_left);
        menuButton = (ImageView)findViewById(R.id.btn_menu);
        backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        leftLayout.setVisibility(View.VISIBLE);
        listHeaderLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnTouchListener(this);
        mainView.setOnTouchListener(this);
        mainView.setOndispatchTouchEvent(new ActivityWrapper(this));
        
        // The activity is its own OnGestureListener. Long press is turned off because a detected
        // long press makes GestureDetector stop reporting scrolls for the rest of that touch,
        // which would freeze a slow drag.
        gestureDetector = new GestureDetector(this);
        gestureDetector.setIsLongpressEnabled(false);  
        
        // 菜单区宽度控制
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
        // Pins the content to the screen width, so that changing its margins in shiftMargins moves
        // it instead of resizing it.
        contentLayoutParams.width = displayMetrics.widthPixels;
        contentLayout.setLayoutParams(contentLayoutParams);
        RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams)leftLayout.getLayoutParams();
        // Puts the panel just off the left edge. For example, width 200 gives leftMargin -200;
        // shiftMargins moves both views by the same offset, so the panel is fully visible when the
        // content's left margin reaches 200.
        leftLayoutParams.leftMargin = -leftLayoutParams.width;
        leftLayout.setLayoutParams(leftLayoutParams);

        // 教程
        if (!appSettings.getBoolean("showtip")) {
        	tipLayout = (RelativeLayout)findViewById(R.id.tiplayout);
        	tipLayout.setVisibility(View.VISIBLE);
        	appSettings.putBoolean("showtip", true);
        	handler.postDelayed(new HideViewRunnable(this), 2000);
        	tipLayout.setOnClickListener(new HideViewClickListener(this));
        }
        
        backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        
        backButton.setOnClickListener(new FinishClickListener(this));
        menuButton.setOnClickListener(new ActionClickListener(this));
        listHeaderLayout.setOnTouchListener(new ActionTouchListener(this));
 
        // In extends mode the activity builds its frame and stops here, leaving mainView empty.
        if (!extendsMode) {
	        // 如果是频道组
	        if ((innerItem != null) && (innerItem.isChannelGroup)) {
	        	subTabScroll = (HorizontalScrollView)findViewById(R.id.subtabscrollview);
	        	subTabContainer = (LinearLayout)findViewById(R.id.subtabview);

	        	subTabScroll.setSmoothScrollingEnabled(true);
	        	subTabScroll.setVisibility(View.VISIBLE);

	        	channelList = innerItem.channelList;
	        	channelGroup = innerItem.channelGroup;

	        	selectedIndex = 0;
	        	
	        	// Tabs come from channelList when it exists, otherwise from channelGroup, whose
	        	// items are cast to ActionItem; selectSubTab makes the same choice, so the two
	        	// stay consistent.
	        	if (channelList != null) {
	        		subTabs = new SubTabItem[channelList.items.size()];
	        		
	        		for (int i = 0; i < channelList.items.size(); i++) {
	        			subTabs[i] = new SubTabItem(this, this);
	        			
	        			RelativeLayout.LayoutParams subTabParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        			subTabs[i].setLayoutParams(subTabParams);
	        			
	        			// An empty title is replaced inside the shared item itself, so later code
	        			// that reads the item also sees the default channel string.
	        			if (channelList.items.get(i).title.equals("")) {
	        				channelList.items.get(i).title = this.getResources().getString(R.string.channel);
	        			}
	        			
	        			subTabs[i].titleView.setText(channelList.items.get(i).title);
	        			
	        			// selectedIndex was just set to 0, so only the first tab starts
	        			// highlighted.
	        			if (selectedIndex == i) {
	        				subTabs[i].titleView.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
	        				subTabs[i].underlineView.setBackgroundColor(this.getResources().getColor(R.color.submenuCurrentColor));
	        			} else {
	        				subTabs[i].underlineView.setBackgroundColor(this.getResources().getColor(R.color.navitemunpressColor));
	        				subTabs[i].titleView.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
	        			}
	        			
	        			// Each listener is given its tab index i, which links the tab to the
	        			// matching item.
	        			subTabs[i].setOnClickListener(new IndexedClickListener(this, i));
	        			subTabContainer.addView(subTabs[i]);
	        		}
	        	} else {
	        		subTabs = new SubTabItem[channelGroup.items.size()];
	        		for (int i = 0; i < channelGroup.items.size(); i++) {
	        			subTabs[i] = new SubTabItem(this, this);
	        			
	        			RelativeLayout.LayoutParams subTabParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        			subTabs[i].setLayoutParams(subTabParams);
	        			
	        			if (((ActionItem)channelGroup.items.get(i)).title.equals("")) {
	        				((ActionItem)channelGroup.items.get(i)).title = (String)this.getResources().getString(R.string.channel);
	        			}
	        			
	        			subTabs[i].titleView.setText(((ActionItem)channelGroup.items.get(i)).title);
	        			
	        			if (selectedIndex == i) {
	        				subTabs[i].titleView.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
	        				subTabs[i].underlineView.setBackgroundColor(this.getResources().getColor(R.color.submenuCurrentColor));
	        			} else {
	        				subTabs[i].underlineView.setBackgroundColor(this.getResources().getColor(R.color.navitemunpressColor));
	        				subTabs[i].titleView.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
	        			}
	        			
	        			subTabs[i].setOnClickListener(new SubChannelClickListener(this, i));
	        			subTabContainer.addView(subTabs[i]);
	        		}
	        	}
	        	
	        	// Shows the first channel with slide false, so its page is built from the data
	        	// already in the Intent rather than loaded.
	        	selectSubTab(selectedIndex, false);

	        	// 如果不是频道组
	        } else {
	        	// Without a channel group, a null actionItem leaves mainView empty.
	        	if (actionItem != null) {
	        		showPage(actionItem, false);
	        	}
	        }
        }
    }
    
    /**
     * @param position 选中某一频道
     * @param slide 切换频道时是否显示Slide动画
     */
    public final void selectSubTab(int position, boolean slide) {
    	// Resets the menu bar before another channel's page replaces the current one.
    	menuBar.reset();
    	// The old index is kept so its styling can be cleared. When position equals the old index,
    	// the tab is cleared and then highlighted again, so it ends up highlighted.
    	int lastSelected = selectedIndex;
    	
    	int scrollX = 0;
    	// The scroll target is the sum of the widths of all earlier tabs, the selected tab's left
    	// edge. Example: widths 80, 90 and 70 with position 3 give 240. Before layout every width
    	// is 0.
    	for (int i = 0; i < position; i++) {
    		scrollX += subTabs[i].getWidth();
    	}

    	// smoothScrollTo brings the selected tab to the strip's left edge, as far as the scroll
    	// range allows.
    	subTabScroll.smoothScrollTo(scrollX, 0);
    	
    	subTabs[lastSelected].underlineView.setBackgroundColor(this.getResources().getColor(R.color.navitemunpressColor));
		subTabs[lastSelected].titleView.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
		
		subTabs[position].titleView.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
		subTabs[position].underlineView.setBackgroundColor(this.getResources().getColor(R.color.submenuCurrentColor));
		
		// position must lie in 0..subTabs.length-1; any other value throws on the array access
		// above.
		selectedIndex = position;
		
		if (channelList != null) {
			showPage(channelList.items.get(position), slide);
		} else {
			showPage((ActionItem)channelGroup.items.get(position), slide);
		}
    }
    
    /**
     * Picks what to show from info. A module id above 0 wins over the type; otherwise type, then
     * style, selects the branch. With slide false, views are built from data serialized in the
     * Intent; with slide true, a load task is started and handed mainView and the layout params,
     * and nothing is added here. Other types start activities or intents.
     */
    @SuppressWarnings("unchecked")
	private void showPage(ActionItem info, boolean slide) {

		// Cleared before every branch, so branches that only start another activity or a share,
		// and unknown types, leave the area empty.
		mainView.removeAllViews();
		
        RelativeLayout.LayoutParams mainViewLayouParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (info.moduleId > 0) {
        	if (!slide) {
        		// Reads the "ModulePage" extra each time, so a non-sliding call always shows the
        		// launch data and never data fetched later.
        		modulePageInfo = (ModulePageInfo)getIntent().getSerializableExtra("ModulePage");
        		
        		ModulePageView moduleView = new ModulePageView(this);
        		moduleView.setLayoutParams(mainViewLayouParams);
        		moduleView.init(this, info, modulePageInfo);
        		
        		mainView.addView(moduleView);
        	} else {
        		// This path adds no view itself; mainView and its layout params are handed to the
        		// task.
        		ModulePageLoadTask firstTask = new ModulePageLoadTask(this, 
        				info, null, "", -1, innerItem, mainView, mainViewLayouParams);
        		
        		firstTask.execute();
        	}
        } else {
	        switch (info.type) {
				case 1: { // 列表数据
					if (!slide) {
						// One "ListInfo" payload is shared by every list style below.
						galleryInfo = (GalleryPageData)getIntent().getSerializableExtra("ListInfo");
						
						// Styles 5, 6 and the default all produce CListView, and styles 11, 12, 18
						// and 19 produce a shake view that gets no gallery data.
						switch (info.style) {
							case 1: { // 瀑布流
								CListGridView listGridView = new CListGridView(this);
								listGridView.setLayoutParams(mainViewLayouParams);
								listGridView.init(this, info, this.galleryInfo);
								mainView.addView(listGridView);
								break;
							}
							case 2: { // 图片浏览
								CListGalleryView listGalleryView = new CListGalleryView(this);
								listGalleryView.setLayoutParams(mainViewLayouParams);
								listGalleryView.init(this, info, this.galleryInfo);
								mainView.addView(listGalleryView);
								break;	
							}
							case 3: { // 图片列表
								CListGridImgTxtView listGridImgTxtView = new CListGridImgTxtView(this);
								listGridImgTxtView.setLayoutParams(mainViewLayouParams);
								listGridImgTxtView.init(this, info, this.galleryInfo);
								mainView.addView(listGridImgTxtView);
								break;
							}
							case 4: { // 图片详细列表（adtop）
								CListFullView listFullView = new CListFullView(this);
								listFullView.setLayoutParams(mainViewLayouParams);
								listFullView.init(this, info, this.galleryInfo);
								mainView.addView(listFullView);
								break;
							}
							case 5: { // 普通列表
								CListView listView = new CListView(this);
								listView.setLayoutParams(mainViewLayouParams);
								listView.init(this, info, this.galleryInfo);
								mainView.addView(listView);
								break;
							}
							case 6: { // 图片列表（adtop保险）
								CListView listView = new CListView(this);
								listView.setLayoutParams(mainViewLayouParams);
								listView.init(this, info, this.galleryInfo);
								mainView.addView(listView);
								break;
							}
							case 10: { // 图文列表
								// The showMap string resource must equal "1" to use the map view,
								// whose init gets no ActionItem; any other value falls back to the
								// plain list.
								if (this.getString(R.string.showMap).equals("1")) {
									CListMapView listMapView = new CListMapView(this);
									listMapView.setLayoutParams(mainViewLayouParams);
									listMapView.init(this, this.galleryInfo);
									mainView.addView(listMapView);
									break;
								} else {
									CListView listView = new CListView(this);
									listView.setLayoutParams(mainViewLayouParams);
									listView.init(this, info, this.galleryInfo);
									mainView.addView(listView);
								}
								break;
							}
							case 11:
							case 12:
							case 18:
							case 19: {	
								CShakeView shakeView = new CShakeView(this);
								shakeView.setLayoutParams(mainViewLayouParams);
								shakeView.init(this, info);
								mainView.addView(shakeView);
								break;
							}
							default: {
								CListView listView = new CListView(this);
								listView.setLayoutParams(mainViewLayouParams);
								listView.init(this, info, this.galleryInfo);
								mainView.addView(listView);
								break;
							}
						}
					} else {
						ListLoadTask firstTask = new ListLoadTask(this, info, null, "", -1, innerItem, mainView, mainViewLayouParams);
						firstTask.execute();
					}
					break;
				}
				case 2: {
					// Read before the slide check and stored in the field, so the type 14 fallback
					// view can reuse whatever an earlier type 2 page loaded; otherwise the field
					// is null there.
					htmlPageInfo = (ContentData)getIntent().getSerializableExtra("HtmlPageInfo");
					if (!slide) {
						// Styles 0 and any unlisted style both use ContentShowView; 2, 3 and 301
						// each select a dedicated detail view.
						switch (info.style) {
							case 0: {
								ContentShowView showView = new ContentShowView(this);
								showView.setLayoutParams(mainViewLayouParams);
								showView.init(this, info, this.htmlPageInfo);
								mainView.addView(showView);
								break;
							}
							case 2: {
								CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(this);
								commodityDetailPageView.setLayoutParams(mainViewLayouParams);
								commodityDetailPageView.init(this, info, this.htmlPageInfo);
								mainView.addView(commodityDetailPageView);
								break;
							}
							case 3: {
								WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(this);
								weiboDetailPageView.setLayoutParams(mainViewLayouParams);
								weiboDetailPageView.init(this, info, this.htmlPageInfo);
								mainView.addView(weiboDetailPageView);
								break;
							}
							case 301: {
								PersonDetailPageView personDetailPageView = new PersonDetailPageView(this);
								personDetailPageView.setLayoutParams(mainViewLayouParams);
								personDetailPageView.init(this, info, this.htmlPageInfo);
								mainView.addView(personDetailPageView);
								break;
							}
							default: {
								ContentShowView showView = new ContentShowView(this);
								showView.setLayoutParams(mainViewLayouParams);
								showView.init(this, info, this.htmlPageInfo);
								mainView.addView(showView);
								break;
							}
						}
					} else {
						HtmlPageLoadTask firstTask = new HtmlPageLoadTask(this, info, null, "", -1, innerItem, mainView, mainViewLayouParams);
						firstTask.execute();
					}
					break;
				}
				case 3: {
				//显示普通Activity
					apiFormShowList = (ActionModel)getIntent().getSerializableExtra("ApiFormShowList");
					// Defaults to 0 when absent and is passed the same way to the direct view and
					// to the load task.
					int shareType = this.getIntent().getIntExtra("ShareType", 0);
					if (!slide) {
						ActionView actionView = new ActionView(this);
						actionView.setLayoutParams(mainViewLayouParams);
						actionView.init(this, info, this.apiFormShowList, shareType);
						mainView.addView(actionView);
					} else {
						ApiFormLoadTask firstTask = new ApiFormLoadTask(this, info, null, "", shareType, -1, innerItem, mainView, mainViewLayouParams);
						firstTask.execute();
					}
					break;
				}
				case 10: {
					// Each "{0}" in the url is replaced with the stored login username, or with an
					// empty string when none is saved. For example, "page?u={0}" with username
					// "user1" becomes "page?u=user1". The result is written back into info.url, so
					// a later call finds no placeholder.
					String linkString = info.url;
					if (linkString.indexOf("{0}") >= 0) {
						SharedPreferences sp = this.getSharedPreferences("login", MODE_PRIVATE);
						String userId = sp.getString("username", "");
						
						info.url = linkString.replace("{0}", userId);
					}
					
					InnerWebView innerView = new InnerWebView(this);
					innerView.setLayoutParams(mainViewLayouParams);
					innerView.init(this, info);
					mainView.addView(innerView);
					
					break;
				}
				case 11: {
					// Opens the image viewer, passing the item's url as "SourceID".
					Intent intent = new Intent(this, ImageViewerActivity.class);
					intent.putExtra("SourceID", info.url);
					startActivity(intent);
					break;
				}
				case 14: { // 验证Package是否存在
					// The package name is extraParams with "&PackageID=" removed; for example,
					// "&PackageID=com.example.app" gives "com.example.app".
					String packageName = info.extraParams.replace("&PackageID=", "");
			        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			 
			        String className = "";
			        // Scans every launcher activity, logs each package name, and stops at the
			        // first activity whose package matches.
			        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(resolveIntent, 0);
			        Iterator<ResolveInfo> iterator = apps.iterator();     
			        while(iterator.hasNext()){
			            ResolveInfo ri = iterator.next();       
			            AppHelper.logDebug("CheckNewService", ri.activityInfo.packageName);
			            if (ri.activityInfo.packageName.equals(packageName)) {
			            	className = ri.activityInfo.name;
			            	break;
			            }
			        }
			
					// If an activity was found, an explicit intent starts it; otherwise a content
					// view is shown instead.
					if (!className.equals("")) {
						Intent intent = new Intent();
			            intent.setClassName(packageName,className);
			            startActivity(intent);
					} else {
						ContentShowView showView = new ContentShowView(this);
						showView.setLayoutParams(mainViewLayouParams);
						showView.init(this, info, this.htmlPageInfo);
						mainView.addView(showView);
					}
					break;	
				}
				case 15: {
					// Hands the whole ActionItem to the pay-list activity as a serializable extra.
					Intent intent = new Intent(this, PaylistActivity.class);
					Bundle extras = new Bundle();
					extras.putSerializable("ActionItem", info);
					intent.putExtras(extras);
					startActivity(intent);
					break;
				}
				case 100: {
					// ACTION_DIAL opens the dialer with the number filled in; it does not place
					// the call.
					Uri uri = Uri.parse("tel:" + info.url);
					startActivity(new Intent(Intent.ACTION_DIAL, uri));
					break;
				}
				case 101:
				case 102: {
					// Types 101 and 102 both open the url with whatever app handles ACTION_VIEW
					// for it.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(info.url));
					startActivity(intent);
					break;
				}
				case 103: {
				// Starts the barcode capture screen and passes the ActionItem along.
				Intent intent = new Intent(this, CaptureActivity.class);
					Bundle extras = new Bundle();
					extras.putSerializable("ActionItem", info);
					intent.putExtras(extras);
					startActivity(intent);
					break;
				}
				case 104:
				case 105: {
					// The prompt appears only when wxApi exists and reports its app is not
					// installed. When wxApi is null, the share still runs. The last ShareTask
					// argument is true only for type 105.
					if ((MyApplication.wxApi != null) && (!MyApplication.wxApi.isWXAppInstalled())) {
						new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
						.setMessage(getString(R.string.msg_share_installwx))
						.setNegativeButton(R.string.close, new ShareDialogCancelListener(this)).show();
					} else {
						ShareTask share = new ShareTask(info.imageUrl, info.url, info.description, info.title, info.type == 105);
						share.execute();
					}
					break;
				}
				default: {
					break;
				}	
	        }
        }
    }
    
  /**
   * A title is rendered as HTML; a null title leaves the current text alone. The list is always
   * passed to the menu bar.
   */
  public final void showTitleAndList(String title, ArrayList list) {
	  if (title != null) {
		  titleView.setText(Html.fromHtml(title));
	  }
      menuBar.setlistAdapter(this, list, null);
  }

  /**
   * Sets the title and menu from a loaded list page, with the title rendered as HTML.
   */
  public final void showListInfo(GalleryPageData data) {
	  titleView.setText(Html.fromHtml(data.title));
	  menuBar.setlistAdapter(this, data.menuList, null);
  }
  
  /**
   * Does the same as showListInfo, but for a loaded HTML content page.
   */
  public final void showHtmlInfo(ContentData data) {
	  titleView.setText(Html.fromHtml(data.title));
	  menuBar.setlistAdapter(this, data.menuList, null);
  }
    
    // 恢复界面
    private RestoreStateListener restoreStateListener;
	/**
	 * Each setter stores a single listener, so a second call replaces the first and null turns the
	 * callback off.
	 */
	public final void setRestoreStateListener(RestoreStateListener listener){
		this.restoreStateListener = listener;
	}
    /**
     * The listener runs before super, so it gets the bundle before the default restore of the
     * views.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	
    	if (this.restoreStateListener != null)
    		this.restoreStateListener.onRestoreState(savedInstanceState);
    	 
    	super.onRestoreInstanceState(savedInstanceState);
    }
	
    // 保存界面
    private SaveStateCallback saveStateListener;
	public final void setSaveStateListener(SaveStateCallback listener){
		this.saveStateListener = listener;
	}
    /**
     * The listener writes into outState before super adds the default view state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	
    	if (this.saveStateListener != null)
    		this.saveStateListener.saveState(outState);
    	
        super.onSaveInstanceState(outState);
    }  	

	// 暂停
	private PauseListener pauseListener;
	public final void setPauseListener(PauseListener listener){
		this.pauseListener = listener;
	}
	/**
	 * The listener runs after super. The AnalyticsType string selects the analytics call: "1"
	 * stops the NdAnalytics session, "2" calls AppHelper.trackPause, and any other value does
	 * nothing. This mirrors onResume.
	 */
	@Override
	protected void onPause(){
		super.onPause();
		if (this.pauseListener != null)
			this.pauseListener.onPause();
		
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppHelper.trackPause(this);
		}
	}
	
	// 返回
	private BackListener backListener;
	/**
	 * The back listener is invoked only for result code 2 of request 60234 and can be read through
	 * getBackListener.
	 */
	public final void setBackListener(BackListener listener){
		this.backListener = listener;
	}
	
	// 选项菜单
	private OptionsMenuListener optionsMenuListener;
	public final void setOptionsMenuListener(OptionsMenuListener listener){
		this.optionsMenuListener = listener;
	}
	/**
	 * The listener can add items to the menu, while the return value still comes from super.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		
		if (this.optionsMenuListener != null){
			this.optionsMenuListener.onCreateOptionsMenu(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	// 启动返回
	private ActivityResultCallback activityResultListener;
	public final void setActivityResultListener(ActivityResultCallback listener){
		this.activityResultListener = listener;
	}
	/**
	 * Only request code 60234 is acted on. Result 1 finishes this activity; 2 calls the back
	 * listener; 6 sets result 2 and finishes. For example, a caller that started this activity
	 * with 60234 and is itself one of these activities then gets result 2 and calls its own back
	 * listener. Results 7 and 8 start main, and any other result does nothing here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
			case 60234:{
				switch(resultCode)
				{
					case 1:{
						this.finish();
						break;
					}
					case 2:{
						if (this.backListener != null)
							this.backListener.onBack();
						break;
					}
					case 6:{
			    		this.setResult(2);
			    		this.finish();
						break;
					}
					case 7:{
						// CLEAR_TOP with SINGLE_TOP brings an existing main to the front,
						// finishing the activities above it.
						Intent intent = new Intent(this, main.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						this.startActivity(intent);
						break;
					}
					case 8:{
						// Differs from result 7 by leaving out SINGLE_TOP and adding the extra
						// RELOAD set to true.
						Intent intent = new Intent(this, main.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("RELOAD", true);
						this.startActivity(intent);
						break;
					}
				}
				break;
			}
		}
		
		// 所有request code的回调都会执行此callback
		if (this.activityResultListener != null)
			this.activityResultListener.onActivityResult(requestCode, resultCode, data);	
		
	}
	
	// 恢复
	private ActionCallback resumeListener;
	public final void setResumeListener(ActionCallback listener){
		this.resumeListener = listener;
	}
	/**
	 * The listener runs after super, followed by the same AnalyticsType choice as onPause, here
	 * starting a session or tracking the resume.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		if (this.resumeListener != null) {
			this.resumeListener.onAction();
		}
		
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppHelper.trackResume(this);
		}
	}
    
    // 结束
    private StopListener stopListener;
    public final void setStopListener(StopListener listener){
    	this.stopListener = listener;
    }
    /**
     * The stop listener runs after super.
     */
    @Override
    protected void onStop(){
    	super.onStop();
    	if (this.stopListener != null) {
    		this.stopListener.onStop();
    	}
    }

	@Override
	protected void onStart() {
		super.onStart();
	}
	    
    
    // 销毁
    private DestroyCallback destroyListener;
    public final void setDestroyListener(DestroyCallback listener){
    	this.destroyListener = listener;
    }
    /**
     * The destroy listener runs after super, at the end of teardown.
     */
    @Override
   	protected void onDestroy() {
   		super.onDestroy();
   		if (this.destroyListener != null) {
   			this.destroyListener.onDestroy();	
   		}
   	}

   	public final void resetMenuBar() {
   		menuBar.reset();
   	}
   	
	/**
	 * Only the first back-key event counts, not repeats. While the content is shifted, the key is
	 * consumed. If the shift is to the right, a SlideAnimTask is given the margin and -30; if it
	 * is to the left, nothing moves. When the content is not shifted, super handles the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 左菜单状态
	        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
	        if (contentLayoutParams.leftMargin != 0) {
	        	// 在左菜单或右菜单
	        	if (contentLayoutParams.leftMargin > 0) {
					SlideAnimTask slideAnimTask = new SlideAnimTask(this);
					slideAnimTask.execute(contentLayoutParams.leftMargin, -30);
	        	}
        		
        		return true;
	        }
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 控制菜单位置<br/>
	 * @param offset 正值：左菜单滑出，负值：左菜单滑入
	 */
	private void shiftMargins(int offset) {
        // 内容区滑动
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
        contentLayoutParams.leftMargin += offset;
        contentLayoutParams.rightMargin -= offset;
        contentLayout.setLayoutParams(contentLayoutParams);
        
        // 左菜单滑动
        RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams)leftLayout.getLayoutParams();
        leftLayoutParams.leftMargin += offset;
        leftLayout.setLayoutParams(leftLayoutParams);
	}
	
	/**
	 * The snap check runs before the detector sees ACTION_UP, so scrolling still holds this
	 * gesture's value; onDown resets it only on the next touch. The detector's result becomes the
	 * return value, which decides whether the touched view's own handling runs.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		this.touchedView = view;
		// When a drag that moved the content ends, the content snaps one
		// way or the other. Nothing happens while touchLocked is set.
		if ((MotionEvent.ACTION_UP == event.getAction()) && scrolling && !touchLocked) {
	        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
			// Example with a 200 px panel: a margin of 120 gives execute(120, -30). A margin of
			// 200 gives execute(0, 30), and finish() is called straight away, so a fully revealed
			// panel closes the activity.
			if (contentLayoutParams.leftMargin > 0) {
                if (!touchLocked) {
                	// 滑入判断
	                if (Math.abs(contentLayoutParams.leftMargin) >= leftLayout.getLayoutParams().width) {
	                	SlideAnimTask slideAnimTask = new SlideAnimTask(this);
	                	slideAnimTask.execute(leftLayout.getLayoutParams().width - Math.abs(contentLayoutParams.leftMargin), 30);
	                	this.finish();
	                } else {
	                	SlideAnimTask slideAnimTask = new SlideAnimTask(this);
	                	slideAnimTask.execute(Math.abs(contentLayoutParams.leftMargin), -30);
	                }
                }
			}
		}
		return gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * 点下
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		scrolling = false;
		
		scrollOffset = 0;
		scrollDirection = 0;
		
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
		
        if(contentLayoutParams.leftMargin > 0){
        	scrollDirection = 1;
		} else if(contentLayoutParams.leftMargin < 0){
			scrollDirection = -1;
		}
		
		return true;
	}

	
	/**
	 * 滑字
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	/**
	 * 长按
	 */
	@Override
	public void onLongPress(MotionEvent e) {}

	/**
	 * 滑动
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (!touchLocked) {
			scrolling = true;
			
	        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
	        RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams)leftLayout.getLayoutParams();
	        
	        // A single step wider than the panel is ignored completely.
	        if (Math.abs(distanceX) <= leftLayoutParams.width) {
		        scrollOffset += distanceX;
		        
		        // Dragging left is limited to the current rightward shift. For example, at margin
		        // 0 a distanceX of 15 clamps scrollOffset to 0, so nothing moves.
		        if(scrollOffset > 0){
		        	int limit = 0;
		        	if (contentLayoutParams.leftMargin > 0){					
		        		limit = contentLayoutParams.leftMargin;
		        	}
		        	if(scrollOffset >= limit){					
		        		scrollOffset = limit;
		        	}
		        }
		        else if(scrollOffset < 0){
		        	int limit = 0;
		        	if(contentLayoutParams.leftMargin >= 0){
		        		// When the content was shifted left at touch down but the margin is no
		        		// longer negative, the event is dropped and nothing moves.
		        		if(scrollDirection < 0){
		        			return false;
		        		}
		        		limit = leftLayoutParams.width - Math.abs(contentLayoutParams.leftMargin);
		        	}
		        	if(scrollOffset <= -limit){					
		        		scrollOffset = -limit;
		        	}
		        }
		        
		        if(scrollOffset != 0){
		        	shiftMargins(-scrollOffset);
				}
	        }		
		}
        
		// Always false, so onTouch returns false during moves and the touched view still handles
		// them itself.
		return false;
	}

	/**
	 * 按下后触笔未移动并且未立即释放
	 */
	@Override
	public void onShowPress(MotionEvent e) {}

	/**
	 * 释放触笔时的一次Tap
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
        // Returning true marks a tap's ACTION_UP as handled, so onTouch returns true and the
        // touched view's onTouchEvent is skipped for that event.
        return true;
	}
	
	/**
	 * Gives outside code access to the private shiftMargins, with the same sign rule: positive
	 * values slide the panel out.
	 */
	public static void slideBy(BaseActivity activity,int slide){
		activity.shiftMargins(slide);
	}

	/**
	 * Returns the value it was given, so the call can be used inside a condition.
	 */
	public static boolean setTouchLocked(BaseActivity activity, boolean isLocked){
		activity.touchLocked = isLocked;
		return isLocked;
	}

	public static ActionItem getActionItem(BaseActivity activity) {
		return activity.actionItem;
	}

	public static BackListener getBackListener(BaseActivity activity) {
		return activity.backListener;
	}
}
