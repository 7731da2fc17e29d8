/*
 * Checks the state after the first launch: the first quote is on screen, the title bar shows
 * APP_NAME, quotetb holds the parsed quotes file, and farsi.Convert behaves both with its flag on
 * and with it off.
 */
package com.blogspot.seldalin.quotes4;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

public class StartTest extends StartedApp {

	@Test
	public void launcherOpensQuoteScreenOnFirstSaying() throws Exception {
		assertEquals("الصبر", title(quote));
		assertEquals("الصبر مفتاح الفرج.", ((TextView) quote.findViewById(R.id.txContent)).getText().toString());
		assertEquals(Quote.APP_NAME, quote.getTitle().toString());
	}

	@Test
	public void quotesFileGivesTitleLineJoinedContentAndStopsAtStop() throws Exception {
		assertEquals(Integer.valueOf(12), quote.queryInt("select count(*) from quotetb"));
		assertEquals("العلم", quote.queryString("select title from quotetb where _id=2"));
		assertEquals("العلم في الصغر كالنقش على الحجر.", quote.queryString("select content from quotetb where _id=2"));
		// The content of _id 8 keeps its two lines, joined by a line break.
		assertEquals("أعلل النفس بالآمال أرقبها\nما أضيق العيش لولا فسحة الأمل", quote.queryString("select content from quotetb where _id=8"));
		// The highest _id holds the last quote, the one the wrap tests reach after 11 Next clicks.
		assertEquals("القناعة", quote.queryString("select title from quotetb order by _id desc"));
	}

	@Test
	public void convertShapesAndOrdersEachLineOnlyWhileNeeded() {
		farsi.isFarsiConversionNeeded = false;
		assertEquals("سلام", farsi.Convert("سلام"));
		farsi.isFarsiConversionNeeded = true;
		try {
			// Each line is converted on its own, so the break stays where it was and a Latin-only
			// line comes back unchanged.
			assertEquals("\uFEE1\uFEFC\uFEB3\nabc", farsi.Convert("سلام\nabc"));
			assertEquals("QuotesSite.example", farsi.Convert("QuotesSite.example"));
		} finally {
			// The flag is static, so resetting it keeps later tests in the same process from
			// getting converted text.
			farsi.isFarsiConversionNeeded = false;
		}
	}
}
