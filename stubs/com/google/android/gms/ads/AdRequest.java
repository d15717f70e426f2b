package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, an ad service not served here: a request that is never sent. */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
