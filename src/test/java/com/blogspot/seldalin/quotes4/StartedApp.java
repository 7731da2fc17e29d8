package com.blogspot.seldalin.quotes4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app started as the phone's launcher starts it; each test of a screen begins there. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {

	protected Quote quote;
	protected ShadowActivity screen;
	/** What the start opened over the quote screen. */
	protected Intent firstStarted;

	/** Takes the package's launch intent and starts the activity that it names. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(main, launch).setup().get();
	}

	@Before
	public void startApp() throws Exception {
		quote = (Quote) launch();
		screen = shadowOf(quote);
		firstStarted = screen.getNextStartedActivity();
		screen.clearNextStartedActivities();
	}

	static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.txTitle)).getText().toString();
	}
}
