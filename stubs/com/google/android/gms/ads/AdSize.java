package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, an ad service not served here: the banner sizes the project names. */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
	public static final AdSize SMART_BANNER = new AdSize();
}
