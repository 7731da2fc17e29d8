/*
 * On each alarm broadcast, picks the next quote in _id order, stores its id in SYS and posts it as
 * a notification that opens Quote. quote_read fills the title field that onReceive uses
 * afterwards, and it reads the database through MainContext, which must be stored first.
 */
package com.blogspot.seldalin.quotes4;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

public class TimeAlarm extends BroadcastReceiver
{
	Context MainContext;
	NotificationManager nm; 
	String title;
	@Override
    public void onReceive(Context context, Intent intent) 
    {
		MainContext=context;	
		nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE); 
		CharSequence from = "";
		 
        // The message that to be displayed in the notification
        CharSequence message = quote_read();
        
        Intent notificationIntent = new Intent();
        // This PendingIntent wraps an empty intent and is replaced by the second
        // setLatestEventInfo call below.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
 
        // Creating new notification
		Notification notif = new Notification(R.drawable.icon_s2, message, System.currentTimeMillis());
		notif.setLatestEventInfo(context, from, message, contentIntent);
		
		// Tapping the notification opens the quote screen
		Intent notificationIntent2 = new Intent(context, Quote.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing Quote to the front and does not stack a new
		// one.
		notificationIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent2 = PendingIntent.getActivity(context, 0, notificationIntent2, 0);
		notif.setLatestEventInfo(context, title, message ,intent2);
		
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		
		// Because the id is always 1, each new quote replaces the previous notification.
		nm.notify(1, notif);
		
    }
	// Returns the quote after the last shown one (wrapping to the first) and remembers it
	public String  quote_read()
	{
		String value="";	 			
		int  vID=0;
		SQLiteAdapter vSQLiteAdapter=new SQLiteAdapter(MainContext);
		vSQLiteAdapter.openToRead();
		Cursor vcursor = vSQLiteAdapter.query("Select lastquote from sys ");
		if (vcursor != null) 
  	    {
			if (vcursor.moveToFirst()) 
			{
				vID = vcursor.getInt(0);
			} 
			else 
			{
				vID=0;
			}
		}
		vcursor.close();
		// With lastquote 5 and ids 3, 5, 8 this picks 8; with lastquote 8 no id is larger, so the
		// fallback below restarts at 3.
		vcursor = vSQLiteAdapter.query("Select  _id,content,title From  quotetb  where _id > "+Integer.toString(vID)+ " Order by _id Asc ");
		if (vcursor.getCount()==0){
		vcursor.close();
		vcursor = vSQLiteAdapter.query("Select  _id,content,title From  quotetb  Order by _id Asc ");
		}
 	    if (vcursor != null) 
 	    {
 	      if (vcursor.moveToFirst()) 
 	      {
 	    	value=vcursor.getString(1);
 	    	title=vcursor.getString(2);
 	    	// If quotetb is empty, vID keeps the stored value, value stays empty and title keeps
 	    	// its previous value.
 	    	vID=vcursor.getInt(0);
 	      } 
 	    } 
 	    vcursor.close();	
 	    vSQLiteAdapter.close();
 	    // exec opens its own writable connection, hence the second close.
 	    vSQLiteAdapter.exec("update sys set lastquote="+Integer.toString(vID));
 	    vSQLiteAdapter.close();
		return value;
 	
	}
}
