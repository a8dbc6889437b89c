/*
 * Checks the app-rating prompt that the Arabic news screen starts, by writing a launch count and a
 * first-launch time into the "apprater" preferences and then reading which activity the screen
 * starts. Feed tasks go to an executor that is never run, so only the launch logic acts.
 */
package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The rate prompt shows after enough launches and days, and not again once rated. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

	/**
	 * A day in milliseconds; the 24L makes the product a long.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// The sources were chosen on an earlier run; the home feed load is held back (not needed here).
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("secondtime", true).commit();
		ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
	}

	private void counted(long launches, long firstLaunchAgo) {
		// The first launch is stored as now minus its age, so 3 * DAY places it three days back.
		app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", launches)
				.putLong("date_firstlaunch", System.currentTimeMillis() - firstLaunchAgo).commit();
	}

	/** Opens the Arabic news screen and returns the activity it started, or null. */
	private Intent launch() {
		Arabic_Fragment a = Robolectric.buildActivity(Arabic_Fragment.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity gives null when the screen started nothing.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void promptShowsAndRateNowStopsIt() {
		// Two launches with three days gone is enough for the prompt to show.
		counted(2, 3 * DAY);
		Intent prompt = launch();
		assertEquals(ArabicRateView.class.getName(), prompt.getComponent().getClassName());

		ArabicRateView rate = Robolectric.buildActivity(ArabicRateView.class, prompt).setup().get();
		rate.findViewById(R.id.rateNow).performClick();
		Intent market = shadowOf(rate).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.renvovik.enarnews", market.getDataString());
		assertTrue(rate.isFinishing());

		// A second launch starts nothing, so the rate-now choice is saved in the preferences.
		assertNull(launch());
	}

	@Test
	public void rateNowWithoutAStoreAppClosesThePrompt() {
		// With checkActivities on, starting an intent that no activity resolves fails, as it does
		// on a device with no store app; the prompt must still finish.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ArabicRateView rate = Robolectric.buildActivity(ArabicRateView.class).setup().get();
		rate.findViewById(R.id.rateNow).performClick();
		assertTrue(rate.isFinishing());
	}

	@Test
	public void noPromptBeforeTheDaysHavePassed() {
		// Twenty launches but only one day gone starts nothing, so the day count alone holds the
		// prompt back.
		counted(20, DAY);
		assertNull(launch());
	}
}
