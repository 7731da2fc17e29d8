/*
 * Rebuilds the TimeAlarm reminder from the stored interval each time this receiver gets a
 * broadcast. It parses, schedules and cancels the same way as AlarmSetup but shows no toast.
 */
package com.blogspot.seldalin.quotes4;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BootCompleteReceiver extends BroadcastReceiver {

	AlarmManager am;
	private Context mContext;	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Stored first because AlarmSetup() reads the preferences and the alarm service through
		// this context.
		mContext = context;
		
		AlarmSetup();
		
	}
	
	public void AlarmSetup(){
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		String sFrequency = prefs.getString("prefSyncFrequency", "1440"); //1440 = 24 hours
		
		int iFrequency;
		if (sFrequency.length() == 0)
			iFrequency = 0;
		else
			iFrequency = Integer.parseInt(sFrequency);
		
		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(mContext, TimeAlarm.class);
		// It uses the same request code, target and flag as AlarmSetup, so this PendingIntent
		// matches the one that activity scheduled and cancel() here removes it.
		PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		if ( iFrequency != 0){
			am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), iFrequency*60*1000, pi);
		}else{
			am.cancel(pi);
		}		
	}
}
