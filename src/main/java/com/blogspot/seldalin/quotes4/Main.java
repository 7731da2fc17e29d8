/*
 * Shows quotes from quotetb in a list and hands the one the user picks back to the caller as a
 * result that carries its row id. The intent extras choose the first list: all rows, favorites, or
 * rows for one category or author. Each list method opens a new SQLiteAdapter and keeps its cursor
 * for click handling. It also records in filter which list is shown, so the zoom items can rebuild
 * that list after they change the font-size preference that HtmlCursorAdapter reads.
 */
package com.blogspot.seldalin.quotes4;

import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

public class Main extends ListActivity {

  private static final int ACTIVITY_EDIT = 1;

  	private Notification myNotification;
    /**
     * Tag of the list on screen: ALL, FAV, CATEGORY or AUTHOR. onOptionsItemSelected compares it
     * with ==, and that matches because every value assigned here is a string literal.
     */
    private String filter="ALL";
  	private SQLiteAdapter mySQLiteAdapter;
  	/**
  	 * Cursor behind the current list. onListItemClick reads the tapped row's _id from it, so it
  	 * must be the same cursor the adapter shows.
  	 */
  	private Cursor cursor;
  	private RelativeLayout layout;
  	Context context;
  
    private NotificationManager notificationManager;
    private static final int MY_NOTIFICATION_ID=1;
  
  	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.reminder_list);
        ListView mlist =(ListView) findViewById(R.id.contentlist);

        // The extras choose the list: filter names the kind, and a category or author that starts
        // with All falls back to the full list. Without extras every string is empty, so the full
        // list is shown.
        if ( getIntent() != null ) {
      		Bundle  extra= getIntent().getExtras();
      		String lCategory = extra != null ? extra.getString("category") : "";
    		String lAuthor = extra != null ? extra.getString("author") : "";
    		String lFilter = extra != null ? extra.getString("filter") : "";
    		
    		if ( lFilter.startsWith("category")) {
    			if (lCategory.startsWith("All")) listall(); else ListCategory(lCategory);
    		} else  if ( lFilter.startsWith("author")) {
    			if (lAuthor.startsWith("All")) listall(); else ListAuthor(lAuthor);
    		} else  if ( lFilter.startsWith("favorites")) {
    			listfav();
    		} else {
    			listall();	
    		}
      	} else {
      		listall();
      	}
            
    }

  	/**
  	 * Steps the stored size code up by one, turning 1..4 into 2..5. The value is read once, so
  	 * only one branch matches, and 5 or any other code stays unchanged. A missing preference
  	 * counts as 3, so the first zoom stores 4.
  	 */
  	public void FontSizeIncrease() {
		SharedPreferences prefs;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	
    	String fontsize = prefs.getString("preflistfontsize", "3");
    	SharedPreferences.Editor editor = prefs.edit();
    	if (fontsize.startsWith("1")) {editor.putString("preflistfontsize", "2");}
    	if (fontsize.startsWith("2")) {editor.putString("preflistfontsize", "3");}
    	if (fontsize.startsWith("3")) {editor.putString("preflistfontsize", "4");}
    	if (fontsize.startsWith("4")) {editor.putString("preflistfontsize", "5");}
    	editor.commit();
	}
  	
  	/**
  	 * Mirror of FontSizeIncrease: codes 5..2 become 4..1, and 1 stays 1.
  	 */
  	public void FontSizeDecrease() {
		SharedPreferences prefs;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	
    	String fontsize = prefs.getString("preflistfontsize", "3");
    	SharedPreferences.Editor editor = prefs.edit();
    	if (fontsize.startsWith("2")) {editor.putString("preflistfontsize", "1");}
    	if (fontsize.startsWith("3")) {editor.putString("preflistfontsize", "2");}
    	if (fontsize.startsWith("4")) {editor.putString("preflistfontsize", "3");}
    	if (fontsize.startsWith("5")) {editor.putString("preflistfontsize", "4");}
    	editor.commit();
	}

  	
	private void listall(){
  	
  		mySQLiteAdapter = new SQLiteAdapter(this);
  		mySQLiteAdapter.openToRead();
    
        // Selecting every column brings in _id, which SimpleCursorAdapter and onListItemClick both
        // need.
        cursor = mySQLiteAdapter.query("Select  * From  quotetb ");
  		startManagingCursor(cursor);
  
  		String[] from = new String[] {
			"title",  "content" };
  			
		// Maps title to text1 and content to text2 of R.layout.row, and HtmlCursorAdapter styles
		// each cell.
		HtmlCursorAdapter adapter = new HtmlCursorAdapter(this, R.layout.row, cursor, from,  new int[]{android.R.id.text1, android.R.id.text2});
		
		setListAdapter(adapter);
		
		filter = "ALL";
  	}

  	
 	private void listfav(){
  	
  		mySQLiteAdapter = new SQLiteAdapter(this);
  		mySQLiteAdapter.openToRead();
    
        cursor = mySQLiteAdapter.query("Select  * From  quotetb  where favorite=1 ");
  		startManagingCursor(cursor);
  
  		String[] from = new String[] {
			"title",  "content" };
  			
		HtmlCursorAdapter adapter = new HtmlCursorAdapter(this, R.layout.row, cursor, from,  new int[]{android.R.id.text1, android.R.id.text2});
		
		setListAdapter(adapter);
		
		filter = "FAV";		
  	}

	private void ListCategory(String pCategory){
	  	  	
	  		mySQLiteAdapter = new SQLiteAdapter(this);
	  		mySQLiteAdapter.openToRead();
	  		
	  		// Doubles each single quote so the value stays inside the SQL string literal, e.g.
	  		// O'Brien becomes O''Brien.
	  		String s = pCategory.replace("'", "''");
	    
	        cursor = mySQLiteAdapter.query("Select  * From  quotetb  where category='" + s + "'" );
	  		startManagingCursor(cursor);
	  
	  		String[] from = new String[] {
				"title",  "content" };
	  			  		
			// Cells show the raw column text, so HTML markup in title or content is not rendered
			// in this list.
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.row, cursor, from, new int[]{android.R.id.text1, android.R.id.text2});
			
			setListAdapter(adapter);
			filter = "CATEGORY";
	  	}
	  	 
	private void ListAuthor(String pAuthor){
  	
  		mySQLiteAdapter = new SQLiteAdapter(this);
  		mySQLiteAdapter.openToRead();
  		
  		String s = pAuthor.replace("'", "''");
    
        cursor = mySQLiteAdapter.query("Select  * From  quotetb  where author='" + s + "'" );
  		startManagingCursor(cursor);
  
  		String[] from = new String[] {
			"title",  "content" };

		
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.row, cursor, from, new int[]{android.R.id.text1, android.R.id.text2});
		
		setListAdapter(adapter);
		filter = "AUTHOR";
	}
    
  	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);        		
  		return true;
  	}
	
  	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		try {
			// A list position equals the cursor row, so the tapped row's _id is read from the
			// current cursor.
			cursor.moveToPosition(position);
			int RowId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			// Quote.class only names the intent. The intent goes back through setResult to the
			// activity that started this one for a result, with RowId as the chosen quote.
			Intent i = new Intent(this, Quote.class);
		    i.putExtra("RowId", RowId);
		    setResult(RESULT_OK, i);
		    finish();
		} catch(Exception e) {
			Toast.makeText(context, "onListItemClick: " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
		
	}	
  	
  	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
    }
  	
    @Override
  	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.menu_listfav:
			listfav();
			break;
		case R.id.menu_zoom:
			FontSizeIncrease();
			// Rebuilds the current list so the new size takes effect. Category and author lists
			// have no font handling, so they stay as they are.
			if ( filter == "ALL"){ listall(); } else if ( filter == "FAV"){ listfav(); }
			break;
		case R.id.menu_unzoom:
			FontSizeDecrease();
			if ( filter == "ALL"){ listall(); } else if ( filter == "FAV"){ listfav(); }	
			break;
		case R.id.menu_listall:
			listall();
			break;		default :
			result = super.onOptionsItemSelected(item);
		}
		return result;
    }
    
    
     /**
      * Posts a notification with the default sound that clears itself when tapped and reopens
      * Main. Its fixed id 1 means a repeat replaces the earlier notification instead of adding
      * another one.
      */
     public void createNotification(View view) {

      //Get the notification manager instance.
      notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

      //Create a new Notification
      myNotification = new Notification(R.drawable.ic_launcher, "Notification!",
       System.currentTimeMillis());

      /*
       * Though we created the object we have to configure it
       * before showing the notification
       */
      Context context = getApplicationContext();
      String notificationTitle = "Exercise of Notification!";
      String notificationText = "http://sample-site.example/";
      Intent myIntent = new Intent(this, Main.class);
      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, myIntent,PendingIntent.FLAG_CANCEL_CURRENT);

      myNotification.defaults |= Notification.DEFAULT_SOUND;
      myNotification.flags |= Notification.FLAG_AUTO_CANCEL;
      myNotification.setLatestEventInfo(context, notificationTitle,  notificationText, pendingIntent);

      notificationManager.notify(MY_NOTIFICATION_ID, myNotification);

     }
     	  
    /**
     * Renders each cell as HTML after farsi.Convert and applies the farsi font, the size from
     * preflistfontsize and extra line spacing. The preference is read for each cell, so a new size
     * shows once the rows are bound again.
     */
    private class HtmlCursorAdapter extends SimpleCursorAdapter {
    	
    	public HtmlCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
            super(context, layout, c, from, to);
        }

        @Override
        public void setViewText(TextView v, String text) {
            Typeface tf = farsi.GetFarsiFont(context);
           
        	v.setText(Html.fromHtml(farsi.Convert(text)), TextView.BufferType.SPANNABLE);
            
			v.setTypeface(tf);
			
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String fontsize = prefs.getString("preflistfontsize", "3");
            // Size codes 1..5 map to 10, 14, 18, 22 and 26 sp, in steps of 4. A missing preference
            // gives 18, and an unknown code keeps the view's current size.
            if (fontsize.startsWith("1")) { v.setTextSize(10); }
            if (fontsize.startsWith("2")) { v.setTextSize(14); }
            if (fontsize.startsWith("3")) { v.setTextSize(18); }
            if (fontsize.startsWith("4")) { v.setTextSize(22); }
            if (fontsize.startsWith("5")) { v.setTextSize(26); }
            // Adds 10 pixels between lines and keeps the spacing multiplier at 1.
            v.setLineSpacing(10, 1);
            
        }
    }
	   
}
