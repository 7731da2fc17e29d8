/*
 * Stand-in for the ad service's listener, which no registry here serves; an ad service is not
 * rebuilt.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
