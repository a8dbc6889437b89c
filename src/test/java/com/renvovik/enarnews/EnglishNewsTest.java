/*
 * Drives English_Fragment with a paused executor. Each test starts the screen with "The Guardian"
 * saved as a source and runs the start-up feed tasks. It then picks sources through side-menu rows
 * and sections through the action bar, calling NewsScreen.load after each choice so queued fetches
 * complete. Assertions read rows through NewsScreen.rows or check the Guardian list's visibility.
 */
package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovik.enarnews.theguardian.GuardianListFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;

/** English news. Sources are chosen in the side menu, sections in the action bar's dropdown. */
@RunWith(RobolectricTestRunner.class)
public class EnglishNewsTest {

	private English_Fragment screen;
	/**
	 * Holds the feed tasks the screen starts until NewsScreen.load runs them; made fresh in
	 * startScreen.
	 */
	private PausedExecutorService executor;

	@Before
	public void startScreen() throws Exception {
		executor = NewsScreen.queueFeeds();
		screen = NewsScreen.start(English_Fragment.class, "The Guardian").get();
		NewsScreen.load(executor); // Google News, loaded on start
	}

	/** Taps the side-menu row with this title. */
	private void chooseSource(String title) throws Exception {
		// Unlike a scan of child views, getCount and adapter.getView also reach rows the list has
		// not laid out.
		ListView menu = (ListView) screen.findViewById(R.id.actions);
		for (int i = 0; i < menu.getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) {
				// The position doubles as the item id passed to the click listener.
				menu.performItemClick(row, i, i);
				NewsScreen.load(executor);
				return;
			}
		}
		// An unknown title fails the test instead of silently choosing nothing.
		throw new AssertionError("no menu row " + title);
	}

	/** The texts of the TextViews with this id in each row the list shows. */
	private static List<String> rows(ListView lv, int id) {
		return Arrays.asList(NewsScreen.rows(lv, id));
	}

	@Test
	public void sourceShowsItsFeedAndDropdownLoadsSection() throws Exception {
		chooseSource("The Guardian");
		ListView lv = GuardianListFragment.lv;
		assertEquals(View.VISIBLE, lv.getVisibility());
		// The first title is the Arabic one from the shared two-item feed, so the list shows
		// mixed-script titles as given.
		assertEquals(Arrays.asList("الخبر الأول", "Second story"), rows(lv, R.id.title));
		// The second date keeps its EDT zone and the first has none, matching the Guardian row of
		// FeedParsersTest.
		assertEquals(Arrays.asList("Wed, 11 Jul 2012 13:12:59", "Thu, 12 Jul 2012 08:30:00 EDT"), rows(lv, R.id.date));

		screen.getSupportActionBar().setSelectedNavigationItem(1); // "UK News", served another feed
		NewsScreen.load(executor);
		// Both dates differ from the first feed's, so the list was replaced by the section's own
		// items, not left as before.
		assertEquals(Arrays.asList("Wed, 11 Jul 2012 13:12:59 +0000", "Thu, 12 Jul 2012 08:30:00"), rows(lv, R.id.date));
	}

	@Test
	public void sourceChosenOfflineGetsNoEarlierFeed() throws Exception {
		// This starts a Google News fetch that stays queued, because the executor is not drained
		// here.
		shadowOf(screen).clickMenuItem(R.id.homeFeed); // Google News, still loading
		ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen see the device as offline before the Guardian is
		// chosen.
		shadowOf(cm).setActiveNetworkInfo(null);
		chooseSource("The Guardian");
		// Loading after the choice runs the queued Google task, yet the Guardian list stays
		// invisible: that feed does not land in it, and the offline choice fetched nothing.
		assertEquals(View.INVISIBLE, GuardianListFragment.lv.getVisibility());
	}
}
