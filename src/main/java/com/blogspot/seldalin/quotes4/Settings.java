/*
 * Shows the settings screen from R.xml.settings in portrait and calls farsi.GetFarsiFont. It then
 * passes the title and summary of the background, font-size and list-font-size preferences through
 * farsi.Convert. AlarmSetup starts whenever the screen is destroyed.
 */
package com.blogspot.seldalin.quotes4;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		addPreferencesFromResource(R.xml.settings);
		farsi.GetFarsiFont(this);
		// findPreference returns null for a key absent from the settings XML, so these three keys
		// must match it.
		Preference customPref =	findPreference("prefbackground");
		String Sum = (String) customPref.getSummary();
		Sum=farsi.Convert(Sum);
		customPref.setSummary(Sum);
		Sum = (String) customPref.getTitle() ;
		Sum=farsi.Convert(Sum);
		customPref.setTitle(Sum);
		customPref = findPreference("preffontsize");
		Sum = (String) customPref.getSummary();
		Sum=farsi.Convert(Sum);
		customPref.setSummary(Sum);
		Sum = (String) customPref.getTitle() ;
		Sum=farsi.Convert(Sum);
		customPref.setTitle(Sum);
		
		customPref = findPreference("preflistfontsize");
		Sum = (String) customPref.getSummary();
		Sum=farsi.Convert(Sum);
		customPref.setSummary(Sum);
		Sum = (String) customPref.getTitle() ;
		Sum=farsi.Convert(Sum);
		customPref.setTitle(Sum);
	
	}
 
 @Override
 protected void onDestroy() {
 super.onDestroy();	
	
		// Runs on each destruction of this screen, so leaving settings always goes on to
		// AlarmSetup.
		Intent intent = new Intent(this,AlarmSetup.class);
		startActivity(intent);
 }
}
