/*
 * A preference row that shows one ad entry: an icon and a title from its public fields, which the
 * caller fills in. Clicking it opens the url field through an ACTION_VIEW intent. The row layout
 * comes from R.layout.ad.
 */
package com.cylatia.cat3;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Ad extends Preference implements Preference.OnPreferenceClickListener
{
	public String title;
	public Drawable icon;
	public String url;

	public Ad(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The row handles its own clicks.
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent)
	{
		LayoutInflater layoutInflater  = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(R.layout.ad, null);
	}

	public boolean onPreferenceClick(Preference preference)
	{
		try
		{
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			getContext().startActivity(i);
		}
		catch (Exception e)
		{
		}
		// The click counts as handled even when no activity could open the url.
		return true;
	}

	@Override
	public void onBindView(View view)
	{
		super.onBindView(view);

		TextView titleTV = (TextView)view.findViewById(R.id.ad_title_label);
		if (icon != null)
		{
			// Square bounds from the static Utils.iconSize, which each activity sets before
			// loading its list.
			icon.setBounds(0, 0, Utils.iconSize, Utils.iconSize);
			titleTV.setCompoundDrawablePadding(8);
			titleTV.setCompoundDrawables(icon, null, null, null);
		}
		if (titleTV != null)
		{
			titleTV.setText(title);
			titleTV.setGravity(Gravity.CENTER_VERTICAL);
		}
	}
}
