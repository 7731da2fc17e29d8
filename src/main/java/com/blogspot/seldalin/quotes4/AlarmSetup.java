/*
 * Applies the reminder interval stored in preferences and then closes at once. A non-zero
 * interval, in minutes, schedules a repeating wake-up broadcast to TimeAlarm that starts now. An
 * empty setting cancels that broadcast, and a toast reports which of the two happened.
 */
package com.blogspot.seldalin.quotes4;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.Toast;

public class AlarmSetup extends Activity {
	
	public static final String APP_NAME = "أقوال قد تغير حياتك 4";
	AlarmManager am;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(APP_NAME);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String sFrequency = prefs.getString("prefSyncFrequency", "1440"); //1440 = 24 hours
		
		int iFrequency;
		// An empty preference means reminders are off, and any other value must parse as a whole
		// number of minutes.
		if (sFrequency.length() == 0)
			iFrequency = 0;
		else
			iFrequency = Integer.parseInt(sFrequency);
		
		setContentView(R.layout.alarmsetup);
		
		am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent(this, TimeAlarm.class);
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		if ( iFrequency != 0){
			// Minutes become milliseconds in int arithmetic, e.g. 1440 × 60 × 1000 = 86,400,000,
			// which is one day. The first broadcast fires immediately.
			am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), iFrequency*60*1000, pi);
			Toast.makeText(this, "تم تحديث فترة التذكير", Toast.LENGTH_LONG).show();
		}else{
			am.cancel(pi);
			Toast.makeText(this, "تم الغاء التذكير", Toast.LENGTH_LONG).show();
		}
		
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.alarmsetup, menu);
		return true;
	}
}
