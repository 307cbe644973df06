/*
 * Runs the main screen: a ViewPager of six pages under a row of six text tabs with a sliding
 * indicator image, plus a title bar with listeners on its menu and back slots. onCreate starts
 * DownloadApkService, enables push, reports device activation on first launch and requests
 * configs. init measures the screen and the tab labels into fields that the tab code and the page
 * change listener share. Each onResume looks for a downloaded APK, deletes the folder once the
 * recorded update is no longer newer, and offers an install dialog one second later when it is. It
 * also refreshes the title avatar from UserDB, while onPause cancels any dialog still pending.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.update.ApkUtils;
import com.obvanix.trailer.service.update.Constant;
import com.obvanix.trailer.service.update.DownloadApkService;
import com.obvanix.trailer.service.update.UpdateApkDialog;
import com.obvanix.trailer.widget.TitleLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
	private static final String TAG = "MainActivity";
	Context mContext;

	private static final int TAB_INDEX_0 = 0;
	private static final int TAB_INDEX_1 = 1;
	private static final int TAB_INDEX_2 = 2;
	private static final int TAB_INDEX_3 = 3;
	private static final int TAB_INDEX_4 = 4;
	private static final int TAB_INDEX_5 = 5;
	
	/**
	 * Must equal the number of tab views and the length of tabTextWidths, since tabWidth divides
	 * the screen width by it.
	 */
	static final int TAB_COUNT = 6;
	private MainPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	TextView tabView1;
	TextView tabView2;
	TextView tabView3;
	TextView tabView4;
	TextView tabView5;
	TextView tabView6;
	ImageView indicatorImage;
	RelativeLayout.LayoutParams indicatorParams;

	// we will need these widths again and again...
	float[] tabTextWidths = { 0, 0, 0, 0, 0, 0 };
	/**
	 * Width of one tab slot in pixels, recomputed in onConfigurationChanged; fields without
	 * private, like this one, are reachable from the listener classes in this package that receive
	 * the activity.
	 */
	int tabWidth;
	int offset = 0;
	
	private float minTabWidth = 84.0f;
	private int leftMargin = 0;
	private int screenWidth = 0;
	private MainPageChangeListener pageChangeListener;
	
	private TitleLayout titleLayout;
	
	String apkPath = null;
	private final Handler handler = new Handler();
	private UpdateApkDialog apkDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		mContext = this;
		
		// The action "ACTION_START" rides in the intent; setClass makes it explicit, so only
		// DownloadApkService receives it.
		Intent intent = new Intent("ACTION_START");
		intent.setClass(mContext, DownloadApkService.class);
		mContext.startService(intent);
		Log.e(TAG,"ACTION_START");
		
		PushAgent.getInstance(this).enable();
		PushAgent.getInstance(this).onAppStart();
		
		titleLayout = (TitleLayout) findViewById(R.id.main_activity_title);

		titleLayout.setMenuClickListener(new SearchNavigationClickListener(this));
		
		titleLayout.setBackResource(R.drawable.avatar_bg);
		titleLayout.setBackClickListener(new UserInfoNavigationClickListener(this));
		titleLayout.setTitleImage(R.drawable.main_title_bg);

		// find the ViewPager and set its PagerAdapter so that it can display
		// items
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.main_pager);
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new MainPageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
		// init runs after the adapter and listener are attached but before setCurrentItem(0), so
		// screenWidth, tabWidth, indicatorParams and the label widths are set before the first
		// page is selected.
		init();
        viewPager.setCurrentItem(0);
        
        // Reports the IMEI, model and Wi-Fi MAC address, then clears the flag in UserDB so later
        // launches skip this block.
        if (UserDB.isFirstIn()){
        	//get IMEI which is used for device id
        	TelephonyManager telephonyManager = (TelephonyManager)(this.getSystemService(Context.TELEPHONY_SERVICE));
        	String deviceId = telephonyManager.getDeviceId();
        	
        	//get Model number which is used for device type
        	String deviceType = Build.MODEL;
        	
        	WifiManager wifiMgr = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
        	WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        	String terminalId = wifiInfo.getMacAddress();
        	QCMovieProxy.NotifyDeviceActivated(this, deviceId,terminalId,deviceType);	
        	UserDB.setFirstIn(false);
        }
        
        loadConfigs();
	}
	
	
	private void loadConfigs() {
		QCMovieProxy.GetConfigs(
				this, 
				0, 
				new VersionConfigCallback(this));
	}
	
	private void init() {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenWidth = mDisplayMetrics.widthPixels;
        // Integer division drops the remainder, e.g. 1080 px gives 180 per tab and 1000 px gives
        // 166.
        tabWidth = screenWidth / TAB_COUNT;
        indicatorImage = (ImageView) findViewById(R.id.main_indicator);
        indicatorParams = (RelativeLayout.LayoutParams) indicatorImage.getLayoutParams();
        // Keeps the left margin the layout gave the indicator.
        leftMargin = indicatorParams.leftMargin;
		tabView1 = (TextView) findViewById(R.id.main_tab1);
		tabView2 = (TextView) findViewById(R.id.main_tab2);
		tabView3 = (TextView) findViewById(R.id.main_tab3);
		tabView4 = (TextView) findViewById(R.id.main_tab4);
		tabView5 = (TextView) findViewById(R.id.main_tab5);
		tabView6 = (TextView) findViewById(R.id.main_tab6);
        // All six labels are measured with the first tab's paint, so the widths hold only while
        // the tabs share text size and typeface.
        TextPaint paint = tabView1.getPaint();
        tabTextWidths[0] = paint.measureText(String.valueOf(tabView1.getText()));
        tabTextWidths[1] = paint.measureText(String.valueOf(tabView2.getText()));
        tabTextWidths[2] = paint.measureText(String.valueOf(tabView3.getText()));
        tabTextWidths[3] = paint.measureText(String.valueOf(tabView4.getText()));
        tabTextWidths[4] = paint.measureText(String.valueOf(tabView5.getText()));
        tabTextWidths[5] = paint.measureText(String.valueOf(tabView6.getText()));
        tabView1.setOnClickListener(this);
        tabView2.setOnClickListener(this);
        tabView3.setOnClickListener(this);
        tabView4.setOnClickListener(this);
        tabView5.setOnClickListener(this);
        tabView6.setOnClickListener(this);
	}
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenWidth = mDisplayMetrics.widthPixels;
        tabWidth = screenWidth / TAB_COUNT;
        // Replays onPageScrolled at the current page with zero offset, so the listener's
        // positioning code runs again with the new tabWidth after a rotation or resize.
        pageChangeListener.onPageScrolled(viewPager.getCurrentItem(), 0, 0);
    }

	@Override
	public void onClick(View v) {
		// Maps the six tab ids to pages 0 to 5; other ids do nothing.
		switch(v.getId()) {
		case R.id.main_tab1:
			viewPager.setCurrentItem(TAB_INDEX_0);
			break;
		case R.id.main_tab2:
			viewPager.setCurrentItem(TAB_INDEX_1);
			break;
		case R.id.main_tab3:
			viewPager.setCurrentItem(TAB_INDEX_2);
			break;
		case R.id.main_tab4:
			viewPager.setCurrentItem(TAB_INDEX_3);
		
			break;
		case R.id.main_tab5:
			viewPager.setCurrentItem(TAB_INDEX_4);
			break;
		case R.id.main_tab6:
			viewPager.setCurrentItem(TAB_INDEX_5);
			break;
		default:
			break;
		}
	}
	
	@Override 
	public void onResume() { 
	    super.onResume();
	    
	    // 判断apk目录是否存在，并获取目录下apk的名称
		File apkDir = Constant.MEDIA_TYPE_APK;
		if (apkDir.exists()) {
			// Takes the first entry of the listing; File.list gives no fixed order, so with
			// several files any one may be picked, and a null or empty listing leaves apkPath as
			// it was.
			String[] apkNames = apkDir.list();
			if (apkNames != null && apkNames.length > 0)
				apkPath = apkDir.getAbsolutePath() + "/" + apkNames[0];
		}
		
		final SharedPreferences prefs = getSharedPreferences("apk_info", MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		// A stored version code of 0 means no update version was recorded.
		boolean isExist = prefs.getBoolean(DownloadApkService.KEY_APK_EXIST, false);
		int versionCode = prefs.getInt(DownloadApkService.KEY_UPDATE_VERSION_CODE, 0);
		int installedVersionCode = ApkUtils.getVersion(mContext);
		
		// Deletes the APK folder when the recorded update is not newer than the installed build,
		// e.g. recorded 12 with 12 installed.
		if(versionCode!=0&&versionCode<=installedVersionCode&&apkDir.exists()){
			DownloadApkService.deleteSDCardFolder(apkDir);
		}
		
		// Offers the install only when the stored flag says the file exists, a file was found and
		// the recorded version is newer, e.g. 13 over an installed 12.
		if(isExist&&apkPath!=null&&versionCode>installedVersionCode){
			// apkDialog keeps the dialog so onPause can dismiss it.
			final UpdateApkDialog dialog = apkDialog = new UpdateApkDialog(MainActivity.this);
			// 设置确认按钮
			dialog.setOnPositiveListener(new InstallApkClickListener(MainActivity.this, editor ,dialog));
			// 设置取消按钮
			dialog.setOnNegativeListener(new DismissApkDialogClickListener(MainActivity.this, dialog ,editor));
			
			// show the dialog after a delay of one second
			handler.postDelayed(new ShowApkDialogRunnable(MainActivity.this, dialog), 1000);
			// Set after posting, which still comes before the show because the runnable runs on
			// this thread no sooner than a second later.
			dialog.setCanceledOnTouchOutside(false);
		}
		if (UserDB.getToken() != null && !UserDB.getToken().equals("")) {
			String url = UserDB.getAvatar();
			if (url != null && !url.equals(""))
				titleLayout.setAvatarURI(Uri.parse(url));
			else {
				Uri uri = Uri.parse("res://" + getPackageName() + "/" + R.drawable.avatar_default);
				titleLayout.setAvatarURI(uri);
			}
		} else {
			titleLayout.setAvatarURI(null);
		}
		MobclickAgent.onResume(this);
	}
	
	  
	@Override 
	public void onPause() { 
	    super.onPause(); 
	    // The prompt is made anew on the next resume.
	    handler.removeCallbacksAndMessages(null);
	    if (apkDialog != null)
	    	apkDialog.dismiss();
	    MobclickAgent.onPause(this);
	}
	
	
	private String getVersionName() {
		PackageManager pm = getPackageManager();
		// Returned when the package lookup throws NameNotFoundException.
		String versionName = "V0.1.0";
		try {
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

}
