package com.blogspot.seldalin.quotes4;

import android.content.Context;
import android.graphics.Typeface;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;
import com.ibm.icu.text.Bidi;

/**
 * Arabic text for devices that draw it neither joined nor right to left (before Android 3.0):
 * Convert gives the letters their joined presentation forms and puts each line in visual order.
 */
public class farsi {

	/** Quote.onCreate clears this on SDK 11 and later, where the system shapes Arabic itself. */
	public static boolean isFarsiConversionNeeded = true;

	public static Typeface GetFarsiFont(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "DejaVuSans.ttf");
	}

	public static String Convert(String text) {
		if (!isFarsiConversionNeeded)
			return text;
		ArabicShaping shaping = new ArabicShaping(ArabicShaping.LETTERS_SHAPE);
		// Bidi reorders a text with line breaks as one line, so each line goes through on its own.
		String[] lines = text.split("\n", -1);
		StringBuilder result = new StringBuilder();
		try {
			for (int i = 0; i < lines.length; i++) {
				if (i > 0)
					result.append('\n');
				Bidi bidi = new Bidi(shaping.shape(lines[i]), Bidi.LEVEL_DEFAULT_LTR);
				result.append(bidi.writeReordered(Bidi.DO_MIRRORING));
			}
		} catch (ArabicShapingException e) {
			return text;
		}
		return result.toString();
	}
}
