package com.blogspot.seldalin.quotes4;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensQuoteScreenOnFirstSaying() throws Exception {
		Quote quote = (Quote) Launcher.start();
		assertEquals("الصبر", ((TextView) quote.findViewById(R.id.txTitle)).getText().toString());
		assertEquals("الصبر مفتاح الفرج.", ((TextView) quote.findViewById(R.id.txContent)).getText().toString());
		assertEquals(Quote.APP_NAME, quote.getTitle().toString());
	}
}
