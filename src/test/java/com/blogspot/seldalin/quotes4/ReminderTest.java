/*
 * Tests the reminder chain. The first start stores an interval of "360" and opens AlarmSetup.
 * AlarmSetup reads prefSyncFrequency to set a repeating alarm aimed at TimeAlarm, or to cancel it.
 * A firing alarm posts notification 1 with the quote after the one last shown, and tapping it
 * opens the quote screen there. The boot broadcast redoes the alarm. Settings changes also apply
 * to the quote screen once the settings screen returns.
 */
package com.blogspot.seldalin.quotes4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

public class ReminderTest extends StartedApp {

	private void setPref(String key, String value) {
		// commit writes at once, so an activity built next reads the new value.
		PreferenceManager.getDefaultSharedPreferences(quote).edit().putString(key, value).commit();
	}

	private List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) quote.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	/**
	 * Stores the interval in minutes before AlarmSetup is built, because the tests expect setup to
	 * act on it straight away.
	 */
	private AlarmSetup setUpReminder(String minutes) {
		setPref("prefSyncFrequency", minutes);
		return Robolectric.buildActivity(AlarmSetup.class).setup().get();
	}

	@Test
	public void settingsChosenBackgroundAndTextSizeApplyOnReturn() {
		screen.clickMenuItem(R.id.menu_settings);
		Intent intent = screen.getNextStartedActivity();
		ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class, intent).setup();
		assertEquals("الخلفية", settings.get().findPreference("prefbackground").getTitle().toString());
		setPref("prefbackground", "2");
		setPref("preffontsize", "5");
		// Closing Settings must start AlarmSetup. The cancelled result then reaches the quote
		// screen, which still picks up background "2" (bak2) and font level 5 (26).
		settings.pause().stop().destroy();
		assertEquals(AlarmSetup.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
		screen.receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertEquals(R.drawable.bak2, shadowOf(quote.findViewById(R.id.lyBanner0).getBackground()).getCreatedFromResId());
		assertEquals(26, ((TextView) quote.findViewById(R.id.txContent)).getTextSize(), 0);
	}

	@Test
	public void firstStartStoresIntervalAndOpensReminderSetup() {
		assertEquals("360", PreferenceManager.getDefaultSharedPreferences(quote).getString("prefSyncFrequency", ""));
		assertEquals(AlarmSetup.class.getName(), firstStarted.getComponent().getClassName());
	}

	@Test
	public void reminderSetupRepeatsAlarmToTimeAlarmAndCloses() {
		AlarmSetup setup = setUpReminder("1440");
		assertEquals(1, alarms().size());
		// 1440 minutes × 60,000 ms = 86,400,000 ms, one day.
		assertEquals(86400000L, alarms().get(0).interval);
		assertEquals(TimeAlarm.class.getName(), shadowOf(alarms().get(0).operation).getSavedIntent().getComponent().getClassName());
		assertEquals("تم تحديث فترة التذكير", ShadowToast.getTextOfLatestToast());
		assertTrue(setup.isFinishing());
	}

	@Test
	public void zeroOrEmptyIntervalCancelsReminder() {
		// An alarm is set first, so "0" and later "" each have one to remove.
		setUpReminder("60");
		setUpReminder("0");
		assertEquals(0, alarms().size());
		assertEquals("تم الغاء التذكير", ShadowToast.getTextOfLatestToast());
		setUpReminder("60");
		setUpReminder("");
		assertEquals(0, alarms().size());
	}

	private Notification fireReminder() {
		// Runs the main looper's queued work so the receiver can post before notification 1 is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) quote.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	@Test
	public void alarmPostsNextQuoteThatOpensQuoteScreenOnIt() throws Exception {
		setUpReminder("360");
		// Fires the scheduled PendingIntent. The first quote was shown last, so the notification
		// carries the second.
		alarms().get(0).operation.send();
		Notification notification = fireReminder();
		assertEquals("العلم", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("العلم في الصغر كالنقش على الحجر.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals("العلم", title(Robolectric.buildActivity(Quote.class, tap).setup().get()));
	}

	@Test
	public void reminderAfterLastQuoteWrapsToFirst() {
		// With quote 12 saved as last shown, the next one wraps to quote 1.
		quote.quote_savelast(12);
		new TimeAlarm().onReceive(quote, new Intent(quote, TimeAlarm.class));
		assertEquals("الصبر", fireReminder().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	@Test
	public void bootSetsAlarmFromIntervalOrCancelsIt() {
		setPref("prefSyncFrequency", "60");
		quote.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// 60 minutes × 60,000 ms = 3,600,000 ms. The looper is idled after each broadcast so the
		// receiver has run.
		assertEquals(3600000L, alarms().get(0).interval);
		setPref("prefSyncFrequency", "0");
		quote.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, alarms().size());
	}
}
