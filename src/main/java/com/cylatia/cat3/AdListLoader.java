/*
 * Walks the ads XML resource event by event. For each start tag whose source attribute equals the
 * given AdSource's name, it appends an Ad row to the category, in document order.
 */
package com.cylatia.cat3;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceCategory;

import org.xmlpull.v1.XmlPullParser;

/**
 * Adds an Ad row to a category for each entry of res/xml/ads.xml whose source matches.
 */
public class AdListLoader {
	public static void load(Context context, PreferenceCategory category, AdSource source) {
		XmlResourceParser parser = context.getResources().getXml(R.xml.ads);
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && source.name().equals(parser.getAttributeValue(null, "source"))) {
					Ad ad = new Ad(context, null);
					ad.title = parser.getAttributeValue(null, "title");
					// Without an icon attribute the id is 0, so the lookup throws and the loop
					// ends, keeping the rows already added.
					ad.icon = context.getResources().getDrawable(parser.getAttributeResourceValue(null, "icon", 0));
					ad.url = parser.getAttributeValue(null, "url");
					category.addPreference(ad);
				}
			}
		} catch (Exception e) {
		} finally {
			parser.close();
		}
	}
}
