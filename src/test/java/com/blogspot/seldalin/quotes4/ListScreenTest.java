/*
 * Tests the list screen, Main, opened either from the quote screen's menu or straight from a
 * filter intent. Each test begins on StartedApp's freshly launched quote screen. The tests check
 * how many rows the adapter holds, the text in a row, favourites, the result that a picked row
 * sends back to the quote screen, and the row text size stored in preferences. The opened Main is
 * then driven through its own menu.
 */
package com.blogspot.seldalin.quotes4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ListScreenTest extends StartedApp {

	/**
	 * Clicks a menu item on the quote screen and builds Main from the intent that the click
	 * started, so the list gets exactly the extras that the menu put in.
	 */
	private Main open(int menuId) {
		screen.clickMenuItem(menuId);
		return Robolectric.buildActivity(Main.class, screen.peekNextStartedActivity()).setup().get();
	}

	/**
	 * The "filter" extra names the kind of list, and a second extra keyed by that same kind
	 * carries the value, e.g. "category" → "حكمة".
	 */
	private Main open(String filter, String name) {
		Intent intent = new Intent(quote, Main.class).putExtra("filter", filter).putExtra(filter, name);
		return Robolectric.buildActivity(Main.class, intent).setup().get();
	}

	private int rows(Main main) {
		return main.getListAdapter().getCount();
	}

	/**
	 * Passes null as the recycled view, so the adapter builds a new row on each call before the
	 * cell is looked up by id.
	 */
	private TextView cell(Main main, int position, int id) {
		ListView list = main.getListView();
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
	}

	@Test
	public void listShowsEveryQuoteWithTitleAndContent() {
		Main main = open(R.id.menu_list);
		// 12 rows, the same as the row count of quotetb that StartTest checks.
		assertEquals(12, rows(main));
		assertEquals("الصبر", cell(main, 0, android.R.id.text1).getText().toString());
		assertEquals("الصبر مفتاح الفرج.", cell(main, 0, android.R.id.text2).getText().toString());
	}

	@Test
	public void favoritesListShowsMarkedQuotesAndMenuSwitchesLists() {
		// The quote screen starts on the first quote, so this marks that quote before the
		// favourites list is opened.
		quote.findViewById(R.id.btFavorite).performClick();
		Main main = open(R.id.menu_listfav);
		assertEquals(1, rows(main));
		assertEquals("الصبر", cell(main, 0, android.R.id.text1).getText().toString());
		// The menu swaps lists inside the same Main, and the favourites count is unchanged after
		// the round trip.
		shadowOf(main).clickMenuItem(R.id.menu_listall);
		assertEquals(12, rows(main));
		shadowOf(main).clickMenuItem(R.id.menu_listfav);
		assertEquals(1, rows(main));
	}

	@Test
	public void favoriteToggledOffLeavesFavoritesList() {
		View star = quote.findViewById(R.id.btFavorite);
		star.performClick();
		quote.findViewById(R.id.btNext).performClick();
		// Two taps on the second quote turn its mark on and then off, so only the first quote
		// should remain a favourite.
		star.performClick();
		star.performClick();
		Main main = open(R.id.menu_listfav);
		assertEquals(1, rows(main));
		assertEquals("الصبر", cell(main, 0, android.R.id.text1).getText().toString());
	}

	@Test
	public void pickedRowIsShownOnQuoteScreen() {
		Main main = open(R.id.menu_list);
		ListView list = main.getListView();
		// Picking position 2 has to finish Main. Its result is then handed back to the quote
		// screen, together with the intent that the menu started, as if the list had returned.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		assertTrue(main.isFinishing());
		ShadowActivity picked = shadowOf(main);
		screen.receiveResult(screen.getNextStartedActivity(), picked.getResultCode(), picked.getResultIntent());
		assertEquals("الصديق", title(quote));
	}

	private void assertListTextSize(Main main, String level, float size) {
		assertEquals(level, PreferenceManager.getDefaultSharedPreferences(main).getString("preflistfontsize", ""));
		assertEquals(size, cell(main, 0, android.R.id.text2).getTextSize(), 0);
	}

	@Test
	public void listZoomStepsRowTextBetweenFloorAndCap() {
		Main main = open(R.id.menu_list);
		ShadowActivity list = shadowOf(main);
		list.clickMenuItem(R.id.menu_zoom);
		assertListTextSize(main, "4", 22);
		list.clickMenuItem(R.id.menu_zoom);
		list.clickMenuItem(R.id.menu_zoom);
		assertListTextSize(main, "5", 26);
		for (int i = 0; i < 5; i++)
			list.clickMenuItem(R.id.menu_unzoom);
		assertListTextSize(main, "1", 10);
	}

	@Test
	public void categoryOrAuthorListsOnlyItsRowsKeptOnZoomAndAllListsEvery() {
		// Adds three rows with one category and one author. The author name holds an apostrophe,
		// and the author filter must still match all three rows.
		SQLiteAdapter adapter = new SQLiteAdapter(quote).openToWrite();
		for (int i = 0; i < 3; i++)
			adapter.insert("عنوان", "code", "نص", "O'Neil", "حكمة");
		adapter.close();
		Main category = open("category", "حكمة");
		assertEquals(3, rows(category));
		// A zoom or an unzoom must keep the filtered list at 3 rows.
		shadowOf(category).clickMenuItem(R.id.menu_zoom);
		assertEquals(3, rows(category));
		Main author = open("author", "O'Neil");
		assertEquals(3, rows(author));
		shadowOf(author).clickMenuItem(R.id.menu_unzoom);
		assertEquals(3, rows(author));
		// "All" and "All authors" each list every row: the 12 starting quotes plus the 3 inserted
		// = 15.
		assertEquals(15, rows(open("category", "All")));
		assertEquals(15, rows(open("author", "All authors")));
	}
}
