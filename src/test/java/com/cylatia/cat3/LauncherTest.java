/*
 * Robolectric tests of the launcher activity. Each test gets a freshly set-up ActivityMain, clicks
 * a view through click, and checks either the activity that was started, the logs written under
 * the AppBrain and Flurry tags, or the view tree. SettingsTest reuses logs.
 */
package com.cylatia.cat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * setup drives the activity through create, start and resume, so its views and session-start
	 * logs exist before each test body runs.
	 */
	ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
	ActivityMain activity = controller.get();

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/**
	 * Clears the log first so only this click's entries are checked, and returns null when the
	 * click started no activity.
	 */
	Intent click(int id) {
		ShadowLog.clear();
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherShowsButtonsAndBannerAndRunsItsSession() {
		for (int id : new int[] { R.id.main_setting_btn, R.id.main_use_btn, R.id.app_devid, R.id.app_wall }) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertTrue(((ViewGroup) activity.findViewById(R.id.adview_id)).getChildAt(0) instanceof AdView);
		assertTrue(logs("AppBrain").contains("start"));
		assertTrue(logs("Flurry").contains("start ActivityMain"));
		// Stopping the activity must end the analytics session opened on start.
		controller.stop();
		assertTrue(logs("Flurry").contains("end ActivityMain"));
	}

	@Test
	public void settingsButtonOpensSettings() {
		assertEquals(ActivitySetting.class.getName(), click(R.id.main_setting_btn).getComponent().getClassName());
	}

	@Test
	public void useButtonOpensThisWallpapersPreviewAndFinishes() {
		Intent intent = click(R.id.main_use_btn);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The preview intent must name this package's LiveWallpaper component.
		assertEquals(new ComponentName(activity, LiveWallpaper.class), intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void developerButtonListsNodeEntriesThatOpenTheirUrl() {
		// The developer button's intent is handed to a new AdList, so its list is built as it
		// would be when launched.
		AdList list = Robolectric.buildActivity(AdList.class, click(R.id.app_devid)).setup().get();
		TextView row = (TextView) list.getListView().getChildAt(2);
		assertEquals("More apps by the developer", row.getText().toString());
		// Icon width follows screen density: at 160 dpi it is 160 / 3 = 53 pixels, integer
		// division dropping the remainder.
		assertEquals(list.getResources().getDisplayMetrics().densityDpi / 3, row.getCompoundDrawables()[0].getBounds().width());
		assertEquals(3, list.getListView().getCount());
		list.getListView().performItemClick(row, 2, 0);
		assertEquals(Uri.parse(Utils.getMoreAppsUrl()), shadowOf(list).getNextStartedActivity().getData());
	}

	@Test
	public void wallButtonShowsTheOffer() {
		click(R.id.app_wall);
		assertTrue(logs("AppBrain").contains("offer"));
	}
}
