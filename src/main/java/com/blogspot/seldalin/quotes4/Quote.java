/*
 * Shows one quote at a time from the local quotetb table, tracked by the activity's rowid field.
 * Next and previous buttons and left or right swipes ask quote_next or quote_prev for the
 * neighbouring _id. quote_display then reads that row, fills the title and content views, sets the
 * favourite star and saves the id in the sys table so a later launch resumes there. onCreate loads
 * the layout first, then wires buttons, applies preferences and fills an empty table from the
 * quotes.txt asset. The list and settings screens return through onActivityResult, and each
 * quote_next or quote_prev call passes through ad_show, which rations interstitial ads.
 */
package com.blogspot.seldalin.quotes4;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SimpleGestureListener so the detector built in onCreate can call onSwipe and
 * onDoubleTap back on this activity.
 */
public class Quote extends Activity implements SimpleGestureFilter.SimpleGestureListener {
	
	/**
	 * Set to this in onCreate; the anonymous listeners use it to build intents, because inside
	 * them this means the listener.
	 */
	public Context MainContext;

	private InterstitialAd iAD;
	private Boolean iADShown=false;
	/**
	 * Request code for the Main list screens; onActivityResult acts on it only with RESULT_OK.
	 */
	private Integer MY_REQUEST_ID = 1;
	/**
	 * Request code for Settings; its result reapplies background and font size whatever the result
	 * code.
	 */
	private Integer REQUEST_SETTINGS = 2; 
	/**
	 * Opacity from 0 to 255, applied by quote_display to the backgrounds of both text views; every
	 * recognised background preference sets it to 150.
	 */
	private Integer alpha = 150;
	/**
	 * These four margins are applied to the scroll view by quote_display; BackgroundSet replaces
	 * them with 10, 20, 10, 10 whenever the preference starts with a digit from 1 to 8.
	 */
	private Integer LeftMargin=20;
	private Integer RightMargin=20;
	private Integer TopMargin=60;
	private Integer BottomMargin=30;
	ProgressDialog mProgressDialog;
	/**
	 * Shared by the category and author dialogs; each dialog resets it to 0 to match its initial
	 * checked item.
	 */
	private int selectedItem;
	/**
	 * The _id of the quote on screen. -1 means no id came with the intent, and 0 is what
	 * quote_next and quote_prev return when no neighbour exists.
	 */
	int rowid = -1;
	/**
	 * Taken from the intent; when it starts with "list", the RowId passed in is shown instead of
	 * the saved last quote.
	 */
	String caller = "";
	boolean debug = false;
	/**
	 * Counts interstitials shown by this activity instance; ad_show stops showing them once it
	 * reaches 2.
	 */
	private Integer AD_ShowCount = 0;
	/**
	 * Counts navigation steps in a cycle from 1 to 10, see ad_show.
	 */
	private Integer AD_Action = 0;


	/**
	 * Used as the window title, passed through farsi.Convert each time quote_display shows a row.
	 */
	public final static String APP_NAME="اقوال وحكم ستغير حياتك 4";


	 private LinearLayout layout;
	 private SimpleGestureFilter detector;
		 
	
    /**
     * The listener reads the rowid field at click time, so it always shares the quote on screen,
     * not the one present at wiring time.
     */
    public void addListenerOnButton_share() {  
        ImageButton imageButton = (ImageButton) findViewById(R.id.btshare);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	quote_share(rowid);
            }
        });
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainContext = this;

		// Locks the screen to portrait, so the activity is not recreated on rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// On Honeycomb and later the farsi flag is cleared before any farsi call in this activity
		// runs.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			farsi.isFarsiConversionNeeded = false; 
		}
		// Needs to exist before the first touch, because dispatchTouchEvent feeds every event to
		// it.
		detector = new SimpleGestureFilter(this, this);
 
		mProgressDialog = new ProgressDialog(MainContext);
		
		setTitle(APP_NAME);

		// Lifts StrictMode thread checks for this thread, so database, asset and network reads
		// done directly on the UI thread, as throughout this class, raise no StrictMode penalty.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Must come before every findViewById call below; the ad views, buttons and text views all
		// come from this layout.
		setContentView(R.layout.activity_quote);
		ad_load();
	     AdView mAdView = (AdView) findViewById(R.id.adView);
	      AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	        mAdView.loadAd(adRequest);

		// With no extras, rowid stays -1 and caller is empty, so the saved last quote is used.
		if (getIntent() != null) {
			Bundle extras = getIntent().getExtras();
			rowid = extras != null ? extras.getInt("RowId") : -1;
			caller = extras != null ? extras.getString("caller") : "";
		}
		addListenerOnButton_next();
	 	addListenerOnButton_prev();
	    addListenerOnButton_favorite();
	    addListenerOnButton_share();
	    // BackgroundSet ends with quote_display, so if no row exists for the incoming id, the
	    // rowid field can already move here to the next existing row or to 0.
	    BackgroundSet();
	    FontSizeSet();
	    // Must run before quote_getlast and quote_display, which read the table it fills on first
	    // launch.
	    Populate_Local();
	    if(!caller.startsWith("list")){
	    	// quote_getlast falls back to the first quote when nothing has been saved yet.
	    	rowid = quote_getlast(rowid);	
	    }
	    quote_display(rowid);
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String sFrequency = prefs.getString("prefSyncFrequency", "");
		// An empty value means the preference was never written. The first launch stores 360 and
		// opens AlarmSetup once, and later launches find the value and skip this.
		if (sFrequency.length()==0){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("prefSyncFrequency", "360");
			editor.commit();
	     	Intent as = new Intent(this,AlarmSetup.class);      
	        startActivity(as);		
		}
	}
	
	@Override
	public void onBackPressed() {
		// Finishes the activity directly rather than relying on the default back handling.
		finish();
	}
	
	/**
	 * Builds a plain-text share of the app itself: subject, then the converted body, then the Play
	 * Store link built from this package name, offered through a chooser.
	 */
	public void App_Share(){

		String shareBody = " حمل التطبيق من الرابط التالي"; 
		Intent sharingIntent = new Intent(Intent.ACTION_SEND); 
		sharingIntent.setType("text/plain"); 
		String shareSub = "اقوال قد تغير حياتك"; 
		shareBody = farsi.Convert(shareBody);
		shareSub = farsi.Convert(shareSub);
		shareBody = shareSub  + " \n " + shareBody + "\n " + "https://play.google.com/store/apps/details?id="+getPackageName(); 
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub+": "); 
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody); 
		startActivity(Intent.createChooser(sharingIntent, "Share via")); 
	}

	/**
	 * Reads prefbackground, default "6". bak1 is set first, so values matching no branch still get
	 * a background. Example: "3" gives bak3, alpha 150 and margins 10, 20, 10, 10. A value such as
	 * "10" matches the "1" branch, because each test only checks the first character.
	 */
	public void BackgroundSet(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String background = prefs.getString("prefbackground", "6");
		RelativeLayout ll=(RelativeLayout)findViewById(R.id.lyBanner0);
		ll.setBackgroundResource(R.drawable.bak1);
		
		if (background.startsWith("1")) { 
			ll.setBackgroundResource(R.drawable.bak1);
			alpha = 150;
			LeftMargin=10;
			TopMargin=20;
			RightMargin=10;
			BottomMargin=10;
		};
		if (background.startsWith("2")) { 
			ll.setBackgroundResource(R.drawable.bak2);
			alpha = 150;
			LeftMargin=10;
			TopMargin=20;
			RightMargin=10;
			BottomMargin=10;	
		};
		if (background.startsWith("3")) { 
			ll.setBackgroundResource(R.drawable.bak3); 
			alpha = 150;
			LeftMargin=10;
			TopMargin=20;
			RightMargin=10;
			BottomMargin=10;
		};
		if (background.startsWith("4")) { 
			ll.setBackgroundResource(R.drawable.bak4);
			alpha = 150;
			LeftMargin=10;
			TopMargin=20;
			RightMargin=10;
			BottomMargin=10;
		};
		if (background.startsWith("5")) { 
			ll.setBackgroundResource(R.drawable.bak5); 
			alpha = 150;
			LeftMargin=10;
			TopMargin=20;
			RightMargin=10;
			BottomMargin=10;
		};
		if (background.startsWith("6")) { 
			ll.setBackgroundResource(R.drawable.bak6);
			alpha = 150;
			LeftMargin=10;
			TopMargin=20;
			RightMargin=10;
			BottomMargin=10;
		};
		if (background.startsWith("7")) { 
			ll.setBackgroundResource(R.drawable.bak7); 
			alpha = 150;
			LeftMargin=10;
			TopMargin=20;
			RightMargin=10;
			BottomMargin=10;
		};
		if (background.startsWith("8")) { 
			ll.setBackgroundResource(R.drawable.bak8); 
			alpha = 150;
			LeftMargin=10;
			TopMargin=20;
			RightMargin=10;
			BottomMargin=10;
		};
		
		// Alpha and margins only reach the views inside quote_display, so the current quote is
		// redrawn to apply them.
		quote_display(rowid);
	}
    
	/**
	 * Maps preffontsize "1" to "5" onto 10, 14, 18, 22 and 26 sp, four apart, default "3" giving
	 * 18. Any other value leaves the size unchanged. The same mapping is repeated for the content
	 * view below.
	 */
	public void FontSizeSet(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String fontsize = prefs.getString("preffontsize", "3");
		TextView tv = (TextView) findViewById(R.id.txTitle);
		
		if (fontsize.startsWith("1")) { tv.setTextSize(10); };
		if (fontsize.startsWith("2")) { tv.setTextSize(14); };
		if (fontsize.startsWith("3")) { tv.setTextSize(18); };
		if (fontsize.startsWith("4")) { tv.setTextSize(22); };
		if (fontsize.startsWith("5")) { tv.setTextSize(26); };
		// Adds 10 px of extra line spacing with a multiplier of 1.
		tv.setLineSpacing(10, 1);
		
		tv = (TextView) findViewById(R.id.txContent);
		if (fontsize.startsWith("1")) { tv.setTextSize(10); };
		if (fontsize.startsWith("2")) { tv.setTextSize(14); };
		if (fontsize.startsWith("3")) { tv.setTextSize(18); };
		if (fontsize.startsWith("4")) { tv.setTextSize(22); };
		if (fontsize.startsWith("5")) { tv.setTextSize(26); };
		tv.setLineSpacing(10, 1);
	}
	
	/**
	 * Raises the stored level by one, for example "3" to "4", which is 22 sp. "5" has no branch,
	 * so it is the ceiling. It only writes the preference; FontSizeSet must run afterwards to
	 * change the views, as the menu does.
	 */
	public void FontSizeIncrease(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String fontsize = prefs.getString("preffontsize", "3");
		SharedPreferences.Editor editor = prefs.edit();
		if (fontsize.startsWith("1")) { editor.putString("preffontsize", "2"); };
		if (fontsize.startsWith("2")) { editor.putString("preffontsize", "3"); };
		if (fontsize.startsWith("3")) { editor.putString("preffontsize", "4"); };
		if (fontsize.startsWith("4")) { editor.putString("preffontsize", "5"); };
		editor.commit();
	}
	
	/**
	 * Lowers the stored level by one; "1" has no branch, so it is the floor.
	 */
	public void FontSizeDecrease(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String fontsize = prefs.getString("preffontsize", "3");
		SharedPreferences.Editor editor = prefs.edit();
		if (fontsize.startsWith("2")) { editor.putString("preffontsize", "1"); };
		if (fontsize.startsWith("3")) { editor.putString("preffontsize", "2"); };
		if (fontsize.startsWith("4")) { editor.putString("preffontsize", "3"); };
		if (fontsize.startsWith("5")) { editor.putString("preffontsize", "4"); };
		editor.commit();
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle menu item selection
	    switch (item.getItemId()) 
	    { 
	    	case R.id.menu_settings:
	        	// Opened for a result so that returning from Settings reapplies background and
	        	// font size in onActivityResult.
	        	Intent i1 = new Intent(this, Settings.class);
	        	startActivityForResult(i1,REQUEST_SETTINGS);
	        	return true;
	    	case R.id.menu_list:
	    		Display_All();
	    		return true;
	    	case R.id.menu_listfav:
	    		Display_Favorites();
	    		return true;
	    	case R.id.menu_zoom:
	    		FontSizeIncrease();
	    		FontSizeSet();
	    		return true;
	    	case R.id.menu_unzoom:
	    		FontSizeDecrease();
	    		FontSizeSet();
	    		return true;
	    	case R.id.menu_clipcopy:
	    		quote_clipcopy(rowid);
	        	return true;
	    	case R.id.menu_share:
	            quote_share(rowid);
	        	return true;
	    	case R.id.menu_about:
	        	Intent i = new Intent(this, About.class);      
	        	startActivity(i);
	        	return true;
	    	case R.id.menu_rateapp:
	    		Uri uri = Uri.parse("market://details?id=" + getPackageName());
	    		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        try {
		            startActivity(goToMarket);
		        } catch (ActivityNotFoundException e) {
			          Toast.makeText(this, "Can not access the market", Toast.LENGTH_LONG).show();
		        }
	    		return true;
	    	case R.id.menu_ourapps:
	    		 uri = Uri.parse("market://search?q=pub:Sample Publisher");
	    		 goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        try {
		            startActivity(goToMarket);
		        } catch (ActivityNotFoundException e) {
			        Toast.makeText(this, "Can not access the market", Toast.LENGTH_LONG).show();
		        }
	    		return true;
	        default:
	            // Unhandled items go to the default handling, which returns false.
	            return super.onOptionsItemSelected(item);
	    }
	  }

	/**
	 * Reads the row by column position: 2 is the title, 3 the content, 6 the favourite flag. The
	 * parameter hides the field of the same name; only the missing-row branch writes both.
	 */
	public void quote_display(int rowid){
	 	SQLiteAdapter mySQLiteAdapter  = new SQLiteAdapter(this);
		mySQLiteAdapter.openToRead();
		Cursor cursor  = mySQLiteAdapter.quote_edit_cursor(rowid);
		
		if (cursor != null){
			if (cursor.moveToFirst()) {
				String value = cursor.getString(2);
				TextView text = (TextView) findViewById(R.id.txTitle);
				// This raw text is replaced by the converted text set a few lines below.
				text.setText(value);
				Typeface tf = farsi.GetFarsiFont(this);
				setTitle(farsi.Convert(APP_NAME));
				text.setTypeface(tf);
				text.setText(farsi.Convert(value));
				// Opacity is set on the view's background drawable, so it has to be reapplied each
				// time it changes.
				text.getBackground().setAlpha(alpha);

				value = cursor.getString(3);
				text = (TextView) findViewById(R.id.txContent);
			    text.getBackground().setAlpha(alpha);
				value = farsi.Convert(value);
				text.setTypeface(tf);
				text.setText(value);
				ImageButton imageButton = (ImageButton) findViewById(R.id.btFavorite); 
				// Only a flag of exactly 1 lights the star; any other value shows it off.
				if(cursor.getInt(6)==1){
					imageButton.setImageResource(android.R.drawable.btn_star_big_on);
				}else{
					imageButton.setImageResource(android.R.drawable.btn_star_big_off);            	
				}
			}else{
		        // A missing row, such as 0 past the last quote, moves on to the next row, or wraps
		        // to the first; on an empty table next gives 0 and nothing is shown.
		        rowid = this.rowid = quote_next(rowid);
		        if (rowid!=0) quote_display(rowid);
			}
		}
		 
	    cursor.close();
        mySQLiteAdapter.close();
	    // quote_savelast ignores 0 and -1, so an empty table or missing row never overwrites the
	    // saved position.
	    quote_savelast(rowid);
	    
	    ScrollView scrollView = (ScrollView) findViewById(R.id.scroller);
	    ViewGroup.MarginLayoutParams lpt = (ViewGroup.MarginLayoutParams)scrollView.getLayoutParams();
	    lpt.setMargins(LeftMargin, TopMargin, RightMargin, BottomMargin);
	    scrollView.setLayoutParams(lpt);
	    // Each newly shown quote starts scrolled to the top.
	    scrollView.scrollTo(0, 0);
	}
	
	/**
	 * Returns the smallest _id above id, or 0 when none is larger. Example with ids 3, 7, 9: next
	 * of 7 is 9 and next of 9 is 0. quote_display(0) finds no row and calls next of 0, which is 3,
	 * so the list wraps.
	 */
	public int quote_next(int id){
		ad_show();
	    int value = 0; 
    	SQLiteAdapter vSQLiteAdapter  = new SQLiteAdapter(this);
	    vSQLiteAdapter.openToRead();     
	    Cursor vcursor = vSQLiteAdapter.query("Select  _id From  quotetb  where _id > "+Integer.toString(id)+" Order by _id Asc ");
		if (vcursor!=null){
			if (vcursor.moveToFirst()){
				value = vcursor.getInt(0);
			}
		}    	
    	vcursor.close();
    	vSQLiteAdapter.close(); 
		return value;	
	}

	/**
	 * Returns the largest _id below id, or 0 and a toast when none is smaller. Example with ids 3,
	 * 7, 9: prev of 3 gives 0, quote_display(0) then falls through to next of 0, which is 3, so
	 * going back at the start stays on the first quote.
	 */
	public int quote_prev(int id){
		ad_show();
	    int value = 0; 
    	SQLiteAdapter vSQLiteAdapter  = new SQLiteAdapter(this);
	    vSQLiteAdapter.openToRead();     
	    Cursor vcursor = vSQLiteAdapter.query("Select  _id From  quotetb  where _id < "+Integer.toString(id)+" Order by _id Desc ");
		if (vcursor!=null){
			if (vcursor.moveToFirst()){
				value = vcursor.getInt(0);
			}
		}    	
		// An Android cursor reports isBeforeFirst when it has no rows, so the toast appears only
		// when no smaller id exists.
		if (vcursor.isBeforeFirst()){
			Toast.makeText(this, "اول اللائحة", Toast.LENGTH_LONG).show();
		}
	    vcursor.close();
    	vSQLiteAdapter.close(); 
		return value;	
	}
	
	public void quote_favorite(int id){
    	SQLiteAdapter vSQLiteAdapter  = new SQLiteAdapter(this);
	    // Flips the flag: 1 becomes 0, and any other value, null included, becomes 1.
	    vSQLiteAdapter.exec("update quotetb set favorite=(case favorite when 1 then 0 else 1 end)   where _id = "+Integer.toString(id));
	    vSQLiteAdapter.close();
	}
	
	/**
	 * The update has no WHERE clause, so every row of sys gets the new value.
	 */
	public void quote_savelast(int id){
	   if (id!=0 && id!=-1){
		   SQLiteAdapter vSQLiteAdapter  = new SQLiteAdapter(this);
		   
		   vSQLiteAdapter.exec("update sys set lastquote="+Integer.toString(id));
		   vSQLiteAdapter.close();
	   }  
    }

	/**
	 * The parameter is not read. Returns the saved lastquote; if that is 0, -1 or no sys row
	 * exists, it falls back to the first _id the unordered quotetb query returns, or 0 when the
	 * table is empty.
	 */
	public int quote_getlast(int id){
		int value=0;
		SQLiteAdapter vSQLiteAdapter  = new SQLiteAdapter(this);
	    vSQLiteAdapter.openToRead();     
		Cursor vcursor = vSQLiteAdapter.query(" select lastquote from sys ");
	    if (vcursor!=null && vcursor.moveToFirst()) {
	           value= vcursor.getInt(0);
	    }     
	    vcursor.close();
		vSQLiteAdapter.close();
		if(value==0 || value==-1){
				vSQLiteAdapter.openToRead();     
				vcursor = vSQLiteAdapter.query(" select _id from quotetb ");
			    if (vcursor!=null && vcursor.moveToFirst()) {
			           value= vcursor.getInt(0);
			    }
			    vcursor.close();
				vSQLiteAdapter.close();			
		}
		return value;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_quote, menu);
		return true;
	}

	/**
	 * The click handlers read and write the rowid field, so buttons, swipes and list results all
	 * move the same position.
	 */
	public void addListenerOnButton_next() {  
		ImageButton imageButton = (ImageButton) findViewById(R.id.btNext);
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				rowid = quote_next(rowid);
				quote_display(rowid);
			}
		});
	}

    public void addListenerOnButton_prev() {  
        ImageButton imageButton = (ImageButton) findViewById(R.id.btPrev);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	rowid = quote_prev(rowid);
            	quote_display(rowid);
            }
        });
    }

    public void addListenerOnButton_favorite() {  
        ImageButton imageButton = (ImageButton) findViewById(R.id.btFavorite);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	// Toggles first and then redraws, so the star reflects the updated flag.
            	quote_favorite(rowid);
            	quote_display(rowid);
            }
        });
    }

    /**
     * Returns the first column of the first row as text, or "" when the query returns no row.
     */
    public String queryString(String sql){
       	SQLiteAdapter vSQLiteAdapter  = new SQLiteAdapter(this);
	    vSQLiteAdapter.openToRead();
	    Cursor vcursor = vSQLiteAdapter.query(sql);
	    String value="";
		if (vcursor!=null && vcursor.moveToFirst()) {
			value = vcursor.getString(0);
		}
	    vcursor.close();
    	vSQLiteAdapter.close(); 
		return value;
    	
    }
    
    /**
     * Reads content and title with two queries, strips the listed formatting tags and sends
     * subject and body through a chooser.
     */
    public void quote_share(int id){
    	String shareBody = queryString("Select  content From  quotetb  where _id = "+Integer.toString(id));
    	String shareSub = queryString("Select  title From  quotetb  where _id = "+Integer.toString(id));
	    Intent sharingIntent = new Intent(Intent.ACTION_SEND); 
	    sharingIntent.setType("text/plain"); 

		// The patterns contain no regex metacharacters, so replaceAll removes them literally. Line
		// breaks are dropped rather than replaced, so the lines they separated are joined.
		shareBody = shareBody.replaceAll("<font color='#1D831D' >","");
		shareBody = shareBody.replaceAll("</font>","");
		shareBody = shareBody.replaceAll("<br><br>","");
		shareBody = shareBody.replaceAll("<br>","");
		
		shareBody = farsi.Convert(shareBody);
		shareSub = farsi.Convert(shareSub);
		// Appends a fixed line and the Play Store link for this package after a blank line.
		shareBody = shareBody + "\n\n" + " \u00e1\u00e1\u00e3\u00d2\u00ed\u00cf \u00c7\u00d6\u00db\u00d8 "+" https://play.google.com/store/apps/details?id="+getPackageName(); 
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub+": "); 
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody); 
		startActivity(Intent.createChooser(sharingIntent, "Share via")); 
	}

	/**
	 * Cleans the text as quote_share does, then copies "title: body" using the legacy android.text
	 * ClipboardManager and confirms with a toast.
	 */
	public void quote_clipcopy(int id){
    	String shareBody = queryString("Select  content From  quotetb  where _id = "+Integer.toString(id));
    	String shareSub = queryString("Select  title From  quotetb  where _id = "+Integer.toString(id));

		shareBody = shareBody.replaceAll("<font color='#1D831D' >","");
		shareBody = shareBody.replaceAll("</font>","");
		shareBody = shareBody.replaceAll("<br><br>","");
		shareBody = shareBody.replaceAll("<br>","");
		
		shareBody = farsi.Convert(shareBody);
		shareSub = farsi.Convert(shareSub);

		String tocopy = (shareSub+": "+shareBody);
        
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(tocopy);
		Toast.makeText(this, "تم نسخ النص", Toast.LENGTH_LONG).show();
	}
	
    public void quote_shareBack(){
	    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    String pathToImage="screenshot.jpg"; 
	    sharingIntent.setType("image/jpeg");
	    Uri uri = Uri.fromFile(getFileStreamPath(pathToImage));
	    sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
	    startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	
	/**
	 * Returns the first column of the first row, or 0 when the query returns no row.
	 */
	public Integer queryInt(String sql){
       	SQLiteAdapter vSQLiteAdapter  = new SQLiteAdapter(this);
	    vSQLiteAdapter.openToRead();
	    Cursor vcursor = vSQLiteAdapter.query(sql);
	    Integer value=0;
		if (vcursor!=null && vcursor.moveToFirst()) {
			value = vcursor.getInt(0);
		}
	    vcursor.close();
    	vSQLiteAdapter.close(); 
		return value;		
	}

	/**
	 * Reads the remote text file line by line on the calling thread, showing each line as a toast.
	 * Any exception, network failure included, is shown as a toast instead.
	 */
	public void ReadOnlineFile(){
		try{
			URL textUrl = new URL("http://quotes.example/wsite/QuotesOnline.txt");
			BufferedReader bufferReader = new BufferedReader(new InputStreamReader(textUrl.openStream()));
			for(;;){
		        String line = bufferReader.readLine();
		        if(line==null){break;};
		        Toast.makeText(this, line, Toast.LENGTH_LONG).show();
		    }
			bufferReader.close(); 
		}catch(Exception e){
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Runs only when queryInt finds no rows, or when the first _id happens to be 0. It clears the
	 * table and loads quotes.txt, then calls sys_init. In the asset a "---" line starts a record,
	 * the next line is its title, the next its content, and further lines are appended without a
	 * separator until the next "---". "---STOP" ends the load.
	 */
	private void Populate_Local(){
	    if(queryInt("select _id from quotetb")==0){	
	        SQLiteAdapter mySQLiteAdapter = new SQLiteAdapter(this);
			mySQLiteAdapter.openToWrite();
			mySQLiteAdapter.deleteAll();
	    	try{
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(getAssets().open("quotes.txt")));
				Toast.makeText(this, "Initializing", Toast.LENGTH_LONG).show();
		        String mTitle="Start", mCode="Start", mContent="Start";
		        Integer counter=0;
		        String mLine = reader.readLine(); 
		        // Trace: "---", "T1", "C1", "more", "---", "T2", "C2", "---STOP" inserts T1 with
		        // "C1more" and then T2 with "C2". Lines before the first "---" are appended to the
		        // starting "Start" values and inserted as a row.
		        while ((mLine !=null) && !mLine.startsWith("---STOP") ){
		        	counter++;
		        	if (mLine.startsWith("---") && !mLine.startsWith("---STOP")){ 
		        		mTitle = reader.readLine();
		        		mContent = reader.readLine();
		        	};
		        	mLine = reader.readLine(); 
		        	while (mLine!=null && !mLine.startsWith("---") && !mLine.startsWith("---STOP") ){
		        		mContent = mContent +mLine;
		        		mLine = reader.readLine(); 
		        	}
		        	// The content is null when the file ends right after a title, and then no row
		        	// is inserted.
		        	if (mContent != null){
						mySQLiteAdapter.insert(mTitle,mCode,mContent,"","");
		        	}
		        }
		        reader.close();
	    	}catch(IOException ex){
	    	}
			mySQLiteAdapter.close();
			mySQLiteAdapter.sys_init(this);
			mySQLiteAdapter.close();
	    }
	}

	/**
	 * Configures mProgressDialog as a non-cancelable spinner with a message; this method does not
	 * show or dismiss it.
	 */
	private void Populate_Online(){
        mProgressDialog.setMessage("Updating Quote List");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}
  
	/**
	 * Opens Main with no filter extra; the chosen row comes back as RowId in onActivityResult.
	 */
	public void Display_All(){
		Intent i = new Intent(MainContext, Main.class);
		startActivityForResult(i,MY_REQUEST_ID);
	}

	public void Display_Favorites(){
		Intent i = new Intent(MainContext, Main.class);
		i.putExtra("filter","favorites");
		startActivityForResult(i,MY_REQUEST_ID);
	}

	public void Display_Category(){
		List<String> listItems = new ArrayList<String>();
		SQLiteAdapter mySQLiteAdapter = new SQLiteAdapter(this);
		mySQLiteAdapter.openToRead(); 
		// rtrim merges categories differing only in trailing spaces, while the sort is on the
		// untrimmed column.
		Cursor mCursor = mySQLiteAdapter.query ( "Select DISTINCT (rtrim(category)) as c From  quotetb order by category ");
		// "All" sits at index 0. Null categories are skipped, so the list indexes match choiceList.
		listItems.add("All");
		mCursor.moveToFirst();
		int numRows = mCursor.getCount();	    
		if (numRows > 0) {
		    for (int i = 0; i < numRows; ++i) {
				if (mCursor.getString(0) != null){
					listItems.add(mCursor.getString(0));
				}
				mCursor.moveToNext();
		    }
		}
		mCursor.close();
		mySQLiteAdapter.close();

		final CharSequence[] choiceList = listItems.toArray(new CharSequence[listItems.size()]);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this); 
		alt_bld.setIcon(R.drawable.ic_launcher);
		alt_bld.setTitle("Select Category");
		selectedItem = 0;
		  alt_bld.setSingleChoiceItems(choiceList, 0,
		    new DialogInterface.OnClickListener() {
		     public void onClick(DialogInterface dialog, int item) {
		      selectedItem = item;
		     }
		  });
		  alt_bld.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int which) {
		    Intent i = new Intent(MainContext, Main.class);
		    // Sends the chosen text as the category, including the literal "All" when index 0 is
		    // kept.
		    i.putExtra("category",choiceList[selectedItem]);
		    i.putExtra("filter","category");
			startActivityForResult(i,MY_REQUEST_ID);
		  }
		});
		
		alt_bld.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int which) {
		  }
		});
		AlertDialog alert = alt_bld.create();
		alert.show();
	}

	public void Display_Author(){
		List<String> listItems = new ArrayList<String>();
		SQLiteAdapter mySQLiteAdapter = new SQLiteAdapter(this);
		mySQLiteAdapter.openToRead(); 
		// Trims both sides, so authors differing only in outer spaces appear once.
		Cursor mCursor = mySQLiteAdapter.query ( "Select DISTINCT (rtrim(ltrim(author))) From  quotetb order by rtrim(ltrim(author)) ");
		listItems.add("All");
		mCursor.moveToFirst();
		int numRows = mCursor.getCount();	    
		if (numRows > 0) {
		    for (int i = 0; i < numRows; ++i) {
				if (mCursor.getString(0) != null){
					listItems.add(mCursor.getString(0));
				}
				mCursor.moveToNext();
		    }
		}
		mCursor.close();
		mySQLiteAdapter.close();

		final CharSequence[] choiceList = listItems.toArray(new CharSequence[listItems.size()]);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this); 
		alt_bld.setIcon(R.drawable.ic_launcher);
		alt_bld.setTitle("Select Author");
		selectedItem = 0;
		  alt_bld.setSingleChoiceItems(choiceList, 0,
		    new DialogInterface.OnClickListener() {
		     public void onClick(DialogInterface dialog, int item) {
		      selectedItem = item;
		     }
		  });
		  alt_bld.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int which) {
		    Intent i = new Intent(MainContext, Main.class);
		    // As with categories, choosing index 0 sends the literal "All" as the author.
		    i.putExtra("author",choiceList[selectedItem]);
		    i.putExtra("filter","author");
			startActivityForResult(i,MY_REQUEST_ID);
		  }
		});
		
		alt_bld.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int which) {
		  }
		});
		AlertDialog alert = alt_bld.create();
		alert.show();
	}
	
    @Override 
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data){
    	try {
    		if (requestCode==MY_REQUEST_ID && resultCode==RESULT_OK) {
	    		// A missing RowId gives -1; quote_display finds no such row and moves to the first
	    		// quote through quote_next.
	    		rowid = data.getIntExtra("RowId", -1); 
	    		quote_display(rowid);
        	}
    		if (requestCode==REQUEST_SETTINGS) {	    					
    			BackgroundSet();	    			
    			FontSizeSet();
    		}
    	} catch (Exception e) {
    		Toast.makeText(MainContext, "onActivityResult: " + e.getMessage(), Toast.LENGTH_LONG).show();
    	}
    }

    @Override
	public boolean dispatchTouchEvent(MotionEvent me){
	  // Call onTouchEvent of SimpleGestureFilter class
	   this.detector.onTouchEvent(me);
	   // The detector only observes the event; passing it on keeps buttons and scrolling working.
	   return super.dispatchTouchEvent(me);
	}
    @Override
    public void onSwipe(int direction) {
        // direction codes come from SimpleGestureFilter
        switch (direction) {
		    // A left swipe moves to the previous row and a right swipe to the next one. Every other
		    // direction code is ignored.
		    case SimpleGestureFilter.SWIPE_LEFT :
		        rowid = quote_prev(rowid);
		        quote_display(rowid);
		        break;
		    case SimpleGestureFilter.SWIPE_RIGHT :
		        rowid = quote_next(rowid);
		        quote_display(rowid);
		        break;
		    default :
		        break;
	   }
    }
    @Override
    public void onDoubleTap() {
    }

	@Override
	protected void onDestroy() {
		 super.onDestroy();
	}

    
    /**
     * Creates a fresh interstitial and starts loading it. ad_show calls this again after each
     * show, because a shown interstitial is not shown a second time.
     */
    public void ad_load(){

        iAD = new InterstitialAd(this);
        iAD.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
      	 AdRequest adRequest2 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        iAD.loadAd(adRequest2);
        
        iAD.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			@Override
			public void onAdLoaded() {
			}
        });    
    }
	/**
	 * Counts each navigation step from 1 to 10, and only the first step of each cycle may show an
	 * ad. For example, calls 1, 11 and 21 qualify, and the ad shows only if it has finished
	 * loading by then. Shows stop after 2, because the counter is never reset while the activity
	 * lives.
	 */
	public void ad_show(){
		AD_Action = AD_Action+1;
    	if(AD_Action==11){AD_Action=1;}
    	if(AD_Action==1 && AD_ShowCount<2){
	         if(iAD!=null){  
		          if (iAD.isLoaded()){
		        	  iAD.show();
		        	  AD_ShowCount++;
		        	  ad_load();
		          }
	          }
    	}
	}
    
}
