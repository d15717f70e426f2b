/*
 * Robolectric tests of the settings screen. Each test taps a preference by key through click, then
 * checks one of four things: the started intent, the picked-image copy in the files directory, the
 * launcher component's enabled state, or the static flags in SettingsState. Tests reset those
 * flags first, since static fields outlive a single activity.
 */
package com.cylatia.cat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
	ShadowActivity shadow = shadowOf(activity);
	String packageName = activity.getPackageName();

	/**
	 * Calls onPreferenceTreeClick as a tap on the keyed preference would, after clearing the log,
	 * and returns the started intent or null.
	 */
	Intent click(String key) {
		ShadowLog.clear();
		activity.onPreferenceTreeClick(activity.getPreferenceScreen(), activity.findPreference(key));
		return shadow.getNextStartedActivity();
	}

	@Test
	public void recommendedCategoryHoldsTheNodeRceEntries() {
		assertEquals(2, ((PreferenceCategory) activity.findPreference("recommended_title")).getPreferenceCount());
		assertEquals("More apps by the developer", ((TextView) activity.getListView().getChildAt(2)).getText().toString());
	}

	@Test
	public void pickedImageIsCopiedScaled() throws Exception {
		File source = new File(activity.getCacheDir(), "picked.png");
		// Writes a 100 by 50 PNG to disk using the JVM's own image API.
		ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", source);
		Intent pick = click("load_image_key");
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertTrue(ClipDescription.compareMimeTypes("image/jpeg", pick.getType()));
		// Both flags are reset so the checks below see only what handling the result sets.
		SettingsState.imageLoaded = SettingsState.settingsChanged = false;
		// receiveResult delivers the pick's result to the activity's onActivityResult.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
		BufferedImage copy = ImageIO.read(new File(activity.getFilesDir(), "xxoo_p.jpg"));
		// The 100 by 50 source becomes 512 by 512: both sides are scaled to one size, so the
		// aspect ratio is not kept.
		assertEquals(512, copy.getWidth());
		assertEquals(512, copy.getHeight());
		assertTrue(SettingsState.imageLoaded && SettingsState.settingsChanged);
	}

	@Test
	public void missingPickedFileOnlyMarksSettingsChanged() {
		SettingsState.imageLoaded = SettingsState.settingsChanged = false;
		// A file that doesn't exist can't be decoded. No copy is written and imageLoaded stays
		// false, yet the change is still flagged.
		shadow.receiveResult(click("load_image_key"), Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///missing.jpg")));
		assertTrue(SettingsState.settingsChanged);
		assertFalse(SettingsState.imageLoaded);
		assertFalse(new File(activity.getFilesDir(), "xxoo_p.jpg").exists());
	}

	@Test
	public void removeIconCheckboxDisablesAndEnablesTheLauncher() {
		CheckBoxPreference box = (CheckBoxPreference) activity.findPreference("settings_remove_icon_key");
		ComponentName launcher = new ComponentName(activity, ActivityMain.class);
		// The box's state is set before each click because the click handler acts on it: checked
		// disables the launcher component, unchecked enables it.
		box.setChecked(true);
		click("settings_remove_icon_key");
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.getPackageManager().getComponentEnabledSetting(launcher));
		box.setChecked(false);
		click("settings_remove_icon_key");
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.getPackageManager().getComponentEnabledSetting(launcher));
	}

	@Test
	public void moreFreeAppsShowTheOffer() {
		for (String key : new String[] { "more_free_apps_top", "more_free_apps" }) {
			// click clears the log, so each check sees only the offer logged for this key.
			click(key);
			assertTrue(LauncherTest.logs("AppBrain").contains("offer"));
		}
	}

	@Test
	public void moreDeveloperAppsOpensTheStore() {
		Intent intent = click("more_devid_apps");
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(Utils.getMoreAppsUrl()), intent.getData());
	}

	@Test
	public void shareOffersAChooserWithTheStoreLink() {
		Intent chooser = click("share_this_app");
		// The share intent travels inside the chooser as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Utils.getShareText(packageName), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		assertEquals(Uri.parse(Utils.getRateUrl(packageName)), click("comment_this_app").getData());
	}

	@Test
	public void anyPreferenceChangeMarksSettingsChanged() {
		// setChecked alone changes the preference here, with no click, so the flag must come from
		// the change itself.
		SettingsState.settingsChanged = false;
		((CheckBoxPreference) activity.findPreference("daydream_key")).setChecked(false);
		assertTrue(SettingsState.settingsChanged);
	}
}
