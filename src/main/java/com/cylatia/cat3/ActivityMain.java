/*
 * Hosts the launcher screen and wires it to ads and analytics. onCreate measures the display to
 * set the shared icon size and the banner's minimum width, then binds the four buttons to one
 * click listener. After that it starts AppBrain, the banner and the optional interstitial, each in
 * its own try block, so one failing does not stop the others. The lifecycle methods forward pause,
 * resume and destroy to the banner, and open or close the analytics session on start and stop.
 */
package com.cylatia.cat3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher screen. It shows a banner and may preload an interstitial. Its four buttons go to
 * settings, the wallpaper picker, the ad list and AppBrain.
 */
public class ActivityMain extends Activity {
	
    Button settingButton;
    Button useButton;
    Button devButton;
    Button wallButton;
    
    /**
     * Shorter side of the display in pixels, used as the banner container's minimum width.
     */
    int minWidth;
    
    LinearLayout adContainer;
    
    String packageName;
    
    AdRequest adRequest;
	AdView adView = null;
	
	
	/**
	 * Stays null unless the elapsed-time check in onCreate passes.
	 */
	InterstitialAd interstitialAd = null;
	boolean adShown = false;
    
    /** Called when the activity is first created. */
    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getPackageName();
        
        DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Shared static read by Ad.onBindView to size list icons; a 480 dpi screen gives 160
		// pixels.
		Utils.iconSize = dm.densityDpi / 3;
		
        // Picks the shorter side, so a 1080x1920 screen gives 1080 in either orientation.
        this.minWidth = dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
        
        // Must come before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.main_launcher);
        
        adContainer = (LinearLayout)findViewById(R.id.adview_id);
        adContainer.setMinimumWidth(minWidth);
        
        settingButton = (Button)findViewById(R.id.main_setting_btn);
        useButton = (Button)findViewById(R.id.main_use_btn);
        devButton = (Button)findViewById(R.id.app_devid);
        wallButton = (Button)findViewById(R.id.app_wall);
        
        settingButton.setOnClickListener(clickListener);
        useButton.setOnClickListener(clickListener);
        devButton.setOnClickListener(clickListener);
        wallButton.setOnClickListener(clickListener);
        
        // AppBrain must be set up before the showInterstitial calls in onResume and the click
        // listener; a failure here is ignored and those calls are wrapped in their own try blocks.
        try {
			AppBrain.init(this);
		} catch (Exception e) {
		}

        // If any step throws, adView may already be created and attached, so the lifecycle methods
        // still forward to it.
        try {
        	adView = new AdView(this);
    		adContainer.addView(adView);
    		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    		adView.setAdSize(AdSize.BANNER);        		
    		adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
        } catch (Exception e) {
			
		}
		
		try{
			// Interstitial is only loaded once two weeks have passed since the reference time
			long curTimeLong = System.currentTimeMillis();
        	long oldTimeLong = 1404180446098L;
        	// 14*86400*1000 is 1,209,600,000 ms, which fits in an int, so the comparison with this
        	// long is exact.
        	long duration = curTimeLong - oldTimeLong;
    		if (duration > 14*86400*1000){
    			interstitialAd = new InterstitialAd(this);
    			interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");       			
    			AdRequest request = new AdRequest.Builder().build();
    			interstitialAd.loadAd(request);
    			
    		}
			
		}catch (Exception e){
		}
         
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	
    	if(adView != null) { adView.resume(); }
    	
    	// The cast gives 0 to 4, so matching 2 shows an AppBrain interstitial on about one resume
    	// in five.
    	if ((int)(Math.random()*5) == 2){
    		try{
        		AppBrain.getAds().showInterstitial(this);
        	}catch (Exception e) {
        		
        	}
        }
    }

    @Override
    public void onPause() { 
    	// The banner is paused before the activity itself pauses.
    	if(adView != null) { adView.pause(); }
        super.onPause(); 
    }
    
    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down; adView is null only if the
        // constructor never returned.
        if(adView != null) { adView.destroy(); }
        super.onDestroy();
    }
    
    
	/**
	 * One listener serves all four buttons and chooses the action by view id; each action catches
	 * its own exceptions so a failed launch leaves the screen open.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch(v.getId()) {
				case R.id.main_setting_btn:
					try{
		        		startActivity(new Intent(ActivityMain.this, ActivitySetting.class));
		        	}catch (Exception e) {
						
					}
					
					
	                break;
	            case R.id.main_use_btn:
	            	try {
	            		// From Jelly Bean the picker can be opened directly on this app's
	            		// LiveWallpaper component; older versions get the generic chooser and a
	            		// toast naming the app to pick.
	            		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
	            			Intent intent = new Intent();
            	            ComponentName cn = new ComponentName(ActivityMain.this, LiveWallpaper.class);
            	            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            	            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn);
            	            startActivity(intent);
            	            // The launcher closes once the picker has started, so it is not left
            	            // behind it.
            	            ActivityMain.this.finish();
	            		}else{
	            			Toast.makeText(ActivityMain.this, "Please Choose [" + getText(R.string.app_name) + "]", 5).show();
	            			Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	            			startActivity(intent);
				            ActivityMain.this.finish();
	            		}
		            } catch (Exception e) {
		            	// Reached when either branch throws, for example when no activity handles
		            	// the picker intent; the launcher then stays open.
		            	Toast.makeText(ActivityMain.this, "No live wallpaper picker found", 5).show();
		            }
	            	
	            	break;
	            case R.id.app_devid:
	            	try{
		        		startActivity(new Intent(ActivityMain.this, AdList.class));
		        	}catch (Exception e) {
						
					}
	            	break;
	            	
	            	

				
				case R.id.app_wall:
					try{
						// Unlike onResume, this button shows the AppBrain interstitial on every
						// press.
						AppBrain.getAds().showInterstitial(ActivityMain.this);
					}catch (Exception e) {
						
					}
	                break;

				default:
					break;
			}
		}
	};


@Override
protected void onStart() {
	super.onStart();
	// The session opens here and closes in onStop, so each visible period counts as one session.
	FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY");
}
@Override
protected void onStop() {
	FlurryAgent.onEndSession( this );
	super.onStop();
}

	
	}
