/*
 * Shows one web page in a WebView set up from the WebModeInfo passed as the "WebModeInfo" intent
 * extra. Its flags choose fullscreen, a fixed orientation, and whether the toolbar buttons get
 * listeners or are hidden. Listener and client classes receive this activity and reach its private
 * drag state, upload callback and toolbar views through the static accessors. onActivityResult
 * hands a picked file to the waiting upload callback and acts on result codes returned for request
 * 0x0000EB4A. Back steps through WebView history before asking to leave.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;

import unnamed.AppHelper;
import unnamed.BackButtonListener;
import unnamed.BackNavigationListener;
import unnamed.DialogCancelListener;
import unnamed.DownloadStartListener;
import unnamed.GoBackButtonDragListener;
import unnamed.MenuButtonDragListener;
import unnamed.ExitDialogListener;
import unnamed.FileChooserChromeClient;
import unnamed.ForwardClickListener;
import unnamed.HtmlModeInitializer;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlWebViewClient;
import unnamed.ReloadClickListener;
import unnamed.WebModeInfo;

public class  HtmlModeActivity extends Activity {
	
	private String url;
	public WebView webView;
	private ImageView backButton;
	public String title="";
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView shareButton;
	private ImageView goBackButton;
	private ImageView menuButton;
	private LinearLayout toolbar;
    public Handler handler=new Handler();
	public WebModeInfo webModeInfo;
	public Stack history=new Stack();
	/**
	 * Holds the callback a file chooser is waiting on; onActivityResult for request 1 delivers one
	 * Uri or null to it, then clears it.
	 */
	private ValueCallback uploadCallback;
	/**
	 * startY, dragging and moved are touch state kept for other classes, which reach them only
	 * through the static accessors below.
	 */
	private int startY;
	private boolean dragging=false;
	private boolean moved=false;
	/**
	 * Screen height in pixels minus 70, computed in onCreate; a 1920-pixel display gives 1850.
	 */
	private int contentHeight;

	/**
	 * Each setter below returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static int getStartY(HtmlModeActivity activity){
		return activity.startY;
	}

	public static int setStartY(HtmlModeActivity activity, int startY){
		activity.startY = startY;
		return startY;
	}

	public static ValueCallback setUploadCallback(HtmlModeActivity activity, ValueCallback uploadCallback){
		activity.uploadCallback = uploadCallback;
		return uploadCallback;
	}

	public static boolean setDragging(HtmlModeActivity activity, boolean dragging){
		activity.dragging = dragging;
		return dragging;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity){
		return activity.menuButton;
	}

	public static boolean setMoved(HtmlModeActivity activity, boolean moved){
		activity.moved = moved;
		return moved;
	}

	public static boolean isDragging(HtmlModeActivity activity){
		return activity.dragging;
	}

	public static int getContentHeight(HtmlModeActivity activity){
		return activity.contentHeight;
	}

	public static boolean isMoved(HtmlModeActivity activity){
		return activity.moved;
	}

	public static ImageView getGoBackButton(HtmlModeActivity activity){
		return activity.goBackButton;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity){
		return activity.toolbar;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity){
		return activity.uploadCallback;
	}

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication.instance.addActivity(this);
    if(getString(R.string.AnalyticsType).equals("2")){
		AppHelper.trackCreate(this);
	}
    // Must be present: the many reads of webModeInfo fields below throw if the extra is missing.
    this.webModeInfo=(WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
    this.contentHeight=getResources().getDisplayMetrics().heightPixels-70;
	// The window feature and flags are set before setContentView because requestWindowFeature must
	// be called before content is added.
	if(webModeInfo.fullscreen){
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);   
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, 
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}
	else{
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		this.setTitle(R.string.loadcontent);
	}
	// landscape wins when both orientation flags are set; with neither, the requested orientation
	// is left as it was.
	if(webModeInfo.landscape){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	else if(webModeInfo.portrait){
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
    setContentView(R.layout.htmlshow);
	url=this.webModeInfo.url;
	this.toolbar=(LinearLayout) this.findViewById(R.id.toolbar);
	this.backButton=(ImageView) this.findViewById(R.id.back);
	this.forwardButton=(ImageView) this.findViewById(R.id.forward);
	this.menuButton=(ImageView) this.findViewById(R.id.menu);
	this.refreshButton=(ImageView) this.findViewById(R.id.refresh);
	this.goBackButton=(ImageView) this.findViewById(R.id.goback);
	this.shareButton=(ImageView) this.findViewById(R.id.share);
	// The share button is hidden whatever the toolbar setting.
	this.shareButton.setVisibility(View.GONE);
	if(webModeInfo.showToolbar){
		this.backButton.setOnClickListener(new BackButtonListener(this));
		this.forwardButton.setOnClickListener(new ForwardClickListener(this));
		this.refreshButton.setOnClickListener(new ReloadClickListener(this));
		this.goBackButton.setOnClickListener(new BackNavigationListener(this));
		// goBackButton gets both a click and a touch listener, while menuButton gets only a touch
		// listener.
		this.goBackButton.setOnTouchListener(new GoBackButtonDragListener(this));
		this.menuButton.setOnTouchListener(new MenuButtonDragListener(this));
	}
	else{
		// Without the toolbar, the go-back and menu buttons are hidden as well as the bar itself.
		this.goBackButton.setVisibility(View.GONE);
		this.menuButton.setVisibility(View.GONE);
		this.toolbar.setVisibility(View.GONE);
	}
	this.webView = (WebView)this.findViewById(R.id.contentwebview);
	this.webView.getSettings().setJavaScriptEnabled(true);
	this.webView.getSettings().setSaveFormData(false);
	this.webView.getSettings().setSavePassword(false);
	this.webView.getSettings().setSupportZoom(false);
	this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	this.webView.requestFocus(View.FOCUS_DOWN);
	this.webView.getSettings().setDatabaseEnabled(true);
	this.webView.getSettings().setDomStorageEnabled(true);
    // The default WebChromeClient is wrapped, together with this activity, by
    // FileChooserChromeClient.
    this.webView.setWebChromeClient(new FileChooserChromeClient(this,new WebChromeClient()));
	this.webView.setOnTouchListener(new HtmlModeTouchListener(this));
	this.webView.setDownloadListener(new DownloadStartListener(this));
	this.webView.getSettings().setSupportMultipleWindows(false);
	this.webView.getSettings().setUseWideViewPort(true);
	this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
	this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	// Pages loaded here can call the HtmlModeInitializer's exposed methods through the JavaScript
	// object named "zhuievent".
	this.webView.addJavascriptInterface(new HtmlModeInitializer(this), "zhuievent");
	this.webView.setWebViewClient(new HtmlWebViewClient(this));
	// Network images stay blocked from the first load onward unless this setting is later cleared.
	this.webView.getSettings().setBlockNetworkImage(true);
	this.webView.loadUrl(url);
	AppHelper.logDebug("ZhuiDebug", url);
  }
  
	@Override
	protected void onPause(){
		super.onPause();
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.AnalyticsType).equals("2")){
			AppHelper.trackPause(this);
		}
	}
	
	  @Override
	  public void onConfigurationChanged(Configuration newConfig) {
	     super.onConfigurationChanged(newConfig);
	     if(this.getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE){
			 int abc=this.getResources().getConfiguration().orientation;
	     }
	  }
	  
	  @Override
	  protected void onResume() {
		super.onResume();
		try{
			if(getString(R.string.AnalyticsType).equals("1")){
				NdAnalytics.onStartSession(this);
			}
			else if(getString(R.string.AnalyticsType).equals("2")){
				AppHelper.trackResume(this);
			}
			// Runs on each resume. Any exception here, such as from a null getParent() when the
			// activity has no parent, is swallowed and the rest of the block is skipped.
			if(webModeInfo.fullscreen){
		    		this.requestWindowFeature(Window.FEATURE_NO_TITLE);   
					this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        }
		    else{
		        // The title is the app name, a hyphen and the page title, parsed as HTML; an app
		        // name "App" and title "News" give "App-News".
		        this.getParent().setTitle(Html.fromHtml(this.getString(R.string.app_name)+"-"+this.title));
		    }
		}
		catch(Exception e){
		}
	  }

	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event)
	  {
	     boolean ret=true; 
	     switch(keyCode)
	     {   
			case KeyEvent.KEYCODE_BACK:
				// Back first walks the WebView's own history; only when there is none does the
				// exit dialog appear.
				if (this.webView.canGoBack()) {
					this.webView.goBack();
				} else {
					  new AlertDialog.Builder(HtmlModeActivity.this)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure, new ExitDialogListener(this))
						.setNegativeButton(R.string.cancel, new DialogCancelListener(this))
						.show();
					// Returns false, reporting the key as not consumed, after the dialog has been
					// shown.
					ret = false;
				}
				break;
			  default: ret=super.onKeyDown(keyCode, event);
	     }
	     return ret;

	  }
	  @Override 
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		  super.onActivityResult(requestCode, resultCode, data); 
		  switch (requestCode) { 
	  	    	case 1: 
	  	    		// A null result on cancel or failure still answers the chooser, and clearing
	  	    		// the field keeps one callback from being answered twice.
	  	    		if (uploadCallback != null) { 
	  	    			Uri uploadData = null; 
	  	    			if(data != null && resultCode == RESULT_OK) { 
	  	    				uploadData = data.getData(); 
	  	    			} 
	  	    			uploadCallback.onReceiveValue(uploadData); 
	  	    			uploadCallback = null; 
	  	    		} 
	  	    		break;
	  	    	case 0x0000EB4A:
	  	    	switch(resultCode){
	  	    		// Result codes: 1 closes this page, 2 reloads it, 6 closes it and reports
	  	    		// result 2 to its own caller, and 7 and 8 return to main; other codes do
	  	    		// nothing.
	  	    		case 1:
	  	    			this.finish();
	  	    			break;
	  	    		case 2:
	  	    			this.webView.reload();
	  	    			break;
	  	    		case 6:
	  					setResult(2);
	  					this.finish();
	  					break;
	  	    		case 7:
		  	    		// CLEAR_TOP with SINGLE_TOP removes activities above an existing main and
		  	    		// delivers this intent to it rather than creating a new one.
		  	    		Intent newIntent = new Intent(HtmlModeActivity.this,main.class); 
						newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
						newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);  
				        startActivity(newIntent);
	  	    			break;
	  	    		case 8:
	  	    			// Unlike case 7, this leaves out SINGLE_TOP and adds the RELOAD extra set
	  	    			// to true.
	  	    			Intent newIntent2 = new Intent(HtmlModeActivity.this,main.class);
						newIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						newIntent2.putExtra("RELOAD",true);
			  	        startActivity(newIntent2);
	  	    			break;
	  	    	}
	    	default:
	    		break;
	  	   } 
	}

}
