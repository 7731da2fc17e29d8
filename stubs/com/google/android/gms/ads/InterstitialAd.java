/*
 * Stand-in for the ad service's full-screen ad, which no registry here serves; an ad service is
 * not rebuilt. It has no network: loadAd makes the ad ready at once, and show draws nothing and
 * uses the ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.listener = adListener;
	}

	public void loadAd(AdRequest request) {
		this.loaded = true;
		if (this.listener != null)
			this.listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	public void show() {
		this.loaded = false;
	}
}
