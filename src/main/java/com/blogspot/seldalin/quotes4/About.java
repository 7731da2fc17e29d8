/*
 * Fills the about screen: it locks the screen to portrait, gives the web-address view, text1 and
 * the version label the font from farsi.GetFarsiFont, runs each fixed text through farsi.Convert
 * before showing it, and turns the address into a tappable link.
 */
package com.blogspot.seldalin.quotes4;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.regex.Pattern;

public class About extends Activity {
	
	public static final String APP_NAME = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_about);

		TextView txWeb = (TextView) findViewById(R.id.txweb);		
		Typeface typeface = farsi.GetFarsiFont(this);
		txWeb.setTypeface(typeface);
        String text = "QuotesSite.example";
        text = farsi.Convert(text);
        txWeb.setText(text);
        Pattern pattern = Pattern.compile("QuotesSite.example");
        Linkify.addLinks(txWeb, pattern, "http://");
        
		TextView text1= (TextView) findViewById(R.id.text1);
		text1.setTypeface(typeface);
		
		TextView txVersionLabel= (TextView) findViewById(R.id.txVersionLabel);
		txVersionLabel.setTypeface(typeface);
		text = "الاصدار";
        text = farsi.Convert(text);
        txVersionLabel.setText(text);
		
		text = "حول البرنامج";
        text = farsi.Convert(text);
        setTitle(text);
	}

}
