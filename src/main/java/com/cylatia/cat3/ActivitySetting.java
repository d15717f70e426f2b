/*
 * Shows the wallpaper settings as a preference screen and handles its action entries. onCreate
 * loads the settings XML, puts a banner above the list and has AdListLoader fill the recommended
 * category. Any stored preference change sets SettingsState.settingsChanged through the listener
 * registered here. onPreferenceTreeClick dispatches on the clicked key. The image-picker result
 * comes back through onActivityResult, which scales the picked image into the app's files
 * directory.
 */
package com.cylatia.cat3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.appbrain.AppBrain;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class ActivitySetting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{
	/**
	 * Static and assigned in onCreate; onPreferenceTreeClick reads the icon toggle from it.
	 */
	public static SharedPreferences prefs = null;
	/**
	 * Longer display side in pixels; 800 until onCreate measures it, and onActivityResult uses it
	 * to choose the scaled image size.
	 */
	int screenSize = 800;
	AdRequest adRequest;
	AdView adView = null;
	
	
	private String packageName;
	PreferenceCategory recommendedCategory;	
	
	PackageManager packageManager;
	ComponentName componentName;
	InterstitialAd interstitialAd = null;
	boolean adShown = false;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	packageName = getPackageName();
    	
    	DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		Utils.iconSize = dm.densityDpi / 3;
		
		
		// Takes the longer side, so 1080x1920 gives 1920.
		screenSize = dm.heightPixels > dm.widthPixels ? dm.heightPixels : dm.widthPixels;
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Registered here and unregistered in onDestroy, so changes are reported only while this
		// screen exists.
		prefs.registerOnSharedPreferenceChangeListener(this);
		
		addPreferencesFromResource(R.xml.settings);
		
		
		// Replaces the default content view; a PreferenceActivity layout must include a ListView
		// with id android.R.id.list to show the preferences loaded above.
		setContentView(R.layout.adview_banners);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adview_top);
        
        recommendedCategory = (PreferenceCategory) findPreference("recommended_title");
        // Fills the category found by key with entries from the NodeRce source.
        AdListLoader.load(this, recommendedCategory, AdSource.NodeRce);
        
        packageManager = getPackageManager();
        // Points at the launcher activity so the icon toggle can enable or disable its launcher
        // entry.
        componentName = new ComponentName(this, ActivityMain.class);
        
        try {
			AppBrain.init(this);
		} catch (Exception e) {
		}
        
        try {
        	adView = new AdView(this);
    		adContainer.addView(adView);
    		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    		// SMART_BANNER sizes itself to the screen width, unlike the fixed BANNER on the
    		// launcher screen.
    		adView.setAdSize(AdSize.SMART_BANNER);        		
    		adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
        } catch (Exception e) {
			
		}
		
		try{
			// Interstitial is only loaded once two weeks have passed since the reference time
			long curTimeLong = System.currentTimeMillis();
        	long oldTimeLong = 1404180446098L;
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
	protected void onResume() {
		super.onResume();
		
		if(adView != null) { adView.resume(); }
		
		// The cast gives 0 to 4, so about one resume in five shows an AppBrain interstitial.
		if ((int)(Math.random()*5) == 2){
			try{
				AppBrain.getAds().showInterstitial(this);
			}catch (Exception e) {
				
			}
        }
	}
	
    @Override
    public void onPause() { 
    	if(adView != null) { adView.pause(); }
        super.onPause(); 
    }
    

	@Override
	protected void onDestroy(){
		// The listener is removed first so no change callbacks arrive during teardown.
		getPreferenceManager().
        getSharedPreferences().
        unregisterOnSharedPreferenceChangeListener(this);
		if(adView != null) { adView.destroy(); }
		
		// On about one close in five, the preloaded interstitial is shown, and only if it exists
		// and has finished loading.
		if ((int)(Math.random()*5) == 3){
			try{
				if (interstitialAd != null && interstitialAd.isLoaded()) {
	        		interstitialAd.show();
	        	}
			}catch (Exception e){}
				 
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY");
	}
	@Override
	protected void onStop() {
		FlurryAgent.onEndSession( this );
		super.onStop();
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the image picker started in onPreferenceTreeClick; a null result
		// is skipped.
		if (requestCode == 0 && data != null) {
	       String imagePath = ImageUtils.getPath(this, data.getData());
	       File imageFile = new File(imagePath);
	       boolean success = false;
	       // The image is scaled to 1024 on large screens and 512 otherwise: a longer side of 1920
	       // gives 1024, and 480 gives 512.
	       int realImageSize = screenSize > 700 ? 1024 : 512;
	       
	       // A fixed name in the private files directory, so each picked image replaces the
	       // previous one.
	       File dstFile = new File(getFilesDir().getPath() + "/" + "xxoo_p.jpg");
	       if(imageFile.exists()) {
	    	   // The old copy is deleted only when the source exists, so a missing source keeps
	    	   // the previous image.
	    	   if(dstFile.exists()) { dstFile.delete(); }
	    	   success = ImageUtils.saveScaled(imagePath, dstFile, realImageSize);
	       }
	       
	       // imageLoaded is set only on a successful save, but settingsChanged is set even when
	       // the save failed.
	       if(success) SettingsState.imageLoaded = true;
	       SettingsState.settingsChanged = true;
	    }
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Any key change raises the flag, whatever the key or the new value.
		SettingsState.settingsChanged = true;
		
	}
	
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		// Each key is checked in its own try block so an exception in one action is ignored, and
		// every click still reaches the default handling at the end.
		if(preference.getKey() != null) {
			try {
				if(preference.getKey().equals("load_image_key")) {
					Intent intent = new Intent();
					intent.setType("image/*");
					// Limits the picker to JPEG and PNG where the picker honours this extra; the
					// type above still allows any image.
					intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/jpeg", "image/png"});
					intent.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(intent, 0);
				}
			} catch(Exception e2) {}
			
			try {
				if(preference.getKey().equals("settings_remove_icon_key")) {
					// Reads the value already saved by the checkbox click, so a checked box hides
					// the launcher icon and an unchecked box restores it.
					boolean is_remove = prefs.getBoolean("settings_remove_icon_key", false);
					if(is_remove) {
						// DONT_KILL_APP keeps the running process alive while the component state
						// changes.
						packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
					} else packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}
			} catch(Exception e2) {}
			
			try {
				if(preference.getKey().equals("more_free_apps_top")) {
					AppBrain.getAds().showInterstitial(this);
				}
			} catch(Exception e2) {}
			
			try {
				if(preference.getKey().equals("more_free_apps")) {
					AppBrain.getAds().showInterstitial(this);
				}
			} catch(Exception e2) {}
			
			try {
				if(preference.getKey().equals("more_devid_apps")) {
					Uri uri = Uri.parse(Utils.getMoreAppsUrl());
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			} catch(Exception e2) {}
			
			try {
				if(preference.getKey().equals("share_this_app")) {
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
					sendIntent.putExtra(Intent.EXTRA_TEXT, Utils.getShareText(packageName));
					// The chooser lets the user pick the app that sends the share text.
					startActivity(Intent.createChooser(sendIntent, getText(R.string.app_name)));	
				}
			} catch(Exception e2) {}
			
			try {
				if(preference.getKey().equals("comment_this_app")) {
					Uri uri = Uri.parse(Utils.getRateUrl(packageName));
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			} catch(Exception e) {}
		}
		// The return value always comes from the default handling, even when a key above was acted
		// on.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
}
