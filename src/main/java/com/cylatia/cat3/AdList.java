/*
 * Shows a list of ad entries: it sets the shared icon size from screen density, loads the adlist
 * XML and has AdListLoader fill its category from the Node source.
 */
package com.cylatia.cat3;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.util.DisplayMetrics;

public class AdList extends PreferenceActivity
{
	PreferenceCategory category;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		Utils.iconSize = dm.densityDpi / 3;
		
		addPreferencesFromResource(R.xml.adlist);
		category = (PreferenceCategory)findPreference("adlist_title");
		AdListLoader.load(this, category, AdSource.Node);
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference)
	{
		// No key is handled here; every click goes to the default handling.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
}
