/*
 * Stand-in for the ad service's banner view, which no registry here serves; an ad service is not
 * rebuilt. A plain View that a layout can hold; it has no network and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
