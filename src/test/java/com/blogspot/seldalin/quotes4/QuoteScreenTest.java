/*
 * Drives the quote screen through button clicks, menu items and synthetic touch swipes, starting
 * from StartedApp's launch on the first quote. It checks which quote is shown, the favourite flag
 * in quotetb, what share and copy send, zoomed text sizes, the quote shown after a restart, the
 * market intents and their failure toast, and the About screen. A private ad counter is read by
 * reflection to follow when the interstitial is shown.
 */
package com.blogspot.seldalin.quotes4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class QuoteScreenTest extends StartedApp {

	private void click(int id) {
		quote.findViewById(id).performClick();
	}

	/**
	 * Sends DOWN, three MOVEs 10 ms apart and UP at 40 ms, all at y = 300, so the gesture detector
	 * sees a purely horizontal fling. For 100 → 400 the moves pass x = 175, 250 and 325.
	 */
	private void swipe(float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		quote.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		for (int i = 1; i <= 3; i++)
			quote.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 300, 0));
		quote.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void buttonsAndSwipesMoveBetweenQuotes() {
		click(R.id.btNext);
		assertEquals("العلم", title(quote));
		// A swipe to the right goes forward from the second quote to the third, and a swipe to the
		// left goes back.
		swipe(100, 400);
		assertEquals("الصديق", title(quote));
		swipe(400, 100);
		assertEquals("العلم", title(quote));
		click(R.id.btPrev);
		assertEquals("الصبر", title(quote));
	}

	@Test
	public void backAtFirstQuoteStaysAndSaysSo() {
		click(R.id.btPrev);
		assertEquals("اول اللائحة", ShadowToast.getTextOfLatestToast());
		assertEquals("الصبر", title(quote));
	}

	@Test
	public void nextPastLastQuoteWrapsToFirstAndActsOnIt() {
		// Eleven Next clicks from quote 1 reach quote 12, the last. One more wraps to quote 1, and
		// the favourite write then lands on _id 1, the wrapped position.
		for (int i = 0; i < 11; i++)
			click(R.id.btNext);
		assertEquals("القناعة", title(quote));
		click(R.id.btNext);
		assertEquals("الصبر", title(quote));
		click(R.id.btFavorite);
		assertEquals("1", quote.queryString("select favorite from quotetb where _id=1"));
	}

	@Test
	public void favoriteTogglesMarkAndStar() {
		ImageButton star = (ImageButton) quote.findViewById(R.id.btFavorite);
		click(R.id.btFavorite);
		// The star is identified by the resource its drawable was created from.
		assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals("1", quote.queryString("select favorite from quotetb where _id=1"));
		click(R.id.btFavorite);
		assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals("0", quote.queryString("select favorite from quotetb where _id=1"));
	}

	@Test
	public void shareButtonAndMenuSendTitleAndContent() {
		click(R.id.btshare);
		screen.clickMenuItem(R.id.menu_share);
		// The button and the menu item each start a chooser, and the loop reads both in order. The
		// subject is "title: " and the text begins with the content followed by a blank line.
		for (int i = 0; i < 2; i++) {
			Intent chooser = screen.getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("الصبر: ", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("الصبر مفتاح الفرج.\n\n"));
		}
	}

	@Test
	public void copyPutsTitleAndContentOnClipboard() {
		screen.clickMenuItem(R.id.menu_clipcopy);
		ClipboardManager clipboard = (ClipboardManager) quote.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("الصبر: الصبر مفتاح الفرج.", clipboard.getText().toString());
		assertEquals("تم نسخ النص", ShadowToast.getTextOfLatestToast());
	}

	private void assertTextSize(String level, float size) {
		assertEquals(level, PreferenceManager.getDefaultSharedPreferences(quote).getString("preffontsize", ""));
		assertEquals(size, ((TextView) quote.findViewById(R.id.txTitle)).getTextSize(), 0);
		assertEquals(size, ((TextView) quote.findViewById(R.id.txContent)).getTextSize(), 0);
	}

	@Test
	public void zoomStepsTextSizeBetweenFloorAndCap() {
		// The same steps as the list zoom: 4 → 22, capped at 5 → 26, floored at 1 → 10.
		screen.clickMenuItem(R.id.menu_zoom);
		assertTextSize("4", 22);
		screen.clickMenuItem(R.id.menu_zoom);
		screen.clickMenuItem(R.id.menu_zoom);
		assertTextSize("5", 26);
		for (int i = 0; i < 5; i++)
			screen.clickMenuItem(R.id.menu_unzoom);
		assertTextSize("1", 10);
	}

	@Test
	public void restartShowsQuoteShownLast() throws Exception {
		// Two Next clicks reach the third quote. A fresh launch must show that quote again, so the
		// position outlives the activity.
		click(R.id.btNext);
		click(R.id.btNext);
		quote = (Quote) launch();
		assertEquals("الصديق", title(quote));
	}

	@Test
	public void marketLinksOpenOrSayMarketIsUnreachable() {
		screen.clickMenuItem(R.id.menu_rateapp);
		assertEquals("market://details?id=com.blogspot.seldalin.quotes4", screen.getNextStartedActivity().getDataString());
		screen.clickMenuItem(R.id.menu_ourapps);
		assertEquals("market://search?q=pub:Sample Publisher", screen.getNextStartedActivity().getDataString());
		// From here Robolectric starts only intents that some activity resolves. With no market
		// app present, both menu items must fall back to the toast.
		shadowOf(quote.getApplication()).checkActivities(true);
		screen.clickMenuItem(R.id.menu_rateapp);
		assertEquals("Can not access the market", ShadowToast.getTextOfLatestToast());
		// Clears the first toast so that the second assertion can't pass on a leftover.
		ShadowToast.reset();
		screen.clickMenuItem(R.id.menu_ourapps);
		assertEquals("Can not access the market", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsLinkVersionAndTitle() {
		screen.clickMenuItem(R.id.menu_about);
		Intent intent = screen.getNextStartedActivity();
		Activity about = Robolectric.buildActivity(About.class, intent).setup().get();
		TextView web = (TextView) about.findViewById(R.id.txweb);
		URLSpan[] links = ((Spannable) web.getText()).getSpans(0, web.length(), URLSpan.class);
		assertEquals("http://QuotesSite.example", links[0].getURL());
		assertEquals("الاصدار", ((TextView) about.findViewById(R.id.txVersionLabel)).getText().toString());
		assertEquals("حول البرنامج", about.getTitle().toString());
	}

	/**
	 * AD_ShowCount is private, so it is read by reflection on the current quote instance.
	 */
	private int adsShown() throws Exception {
		Field count = Quote.class.getDeclaredField("AD_ShowCount");
		count.setAccessible(true);
		return (Integer) count.get(quote);
	}

	@Test
	public void interstitialShowsOnFirstAndEleventhMoveAtMostTwice() throws Exception {
		// The first start moves once on its still empty table, which shows the first ad.
		assertEquals(1, adsShown());
		// Nine Next clicks are moves 2–10 and leave the count at 1. The Prev click is move 11 and
		// shows the second ad. Twenty more moves add nothing, so two is the most.
		for (int i = 0; i < 9; i++)
			click(R.id.btNext);
		assertEquals(1, adsShown());
		click(R.id.btPrev);
		assertEquals(2, adsShown());
		for (int i = 0; i < 20; i++)
			click(R.id.btNext);
		assertEquals(2, adsShown());
		// A new Quote instance starts its counter over, so its first move counts 1.
		quote = (Quote) launch();
		click(R.id.btNext);
		assertEquals(1, adsShown());
	}
}
