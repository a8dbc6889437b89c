/*
 * Robolectric tests that drive the Arabic news screen through the ArabicScreen helper, with Youm7
 * as the only saved source. They cover choosing a source or section, toggling the side menu,
 * loading the home feed, and going offline. Results are read from static fields: the requested
 * feed URL on Arabic_Fragment, and each list fragment's list view, progress view and loaded feed.
 */
package com.renvovik.enarnews;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.renvovik.enarnews.googlearabic.GoogleArabicListFragment;
import com.renvovik.enarnews.youm7.ElYoum7ListFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import shared.ui.actionscontentview.ActionsContentView;

/** Sources, sections, the side menu and the offline dialog of the Arabic news screen, with Youm7 as the one saved source. */
@RunWith(RobolectricTestRunner.class)
public class ArabicNewsTest {

	static final String YOUM7 = "اليوم السابع";
	static final String[] TITLES = { "الخبر الأول", "Second story" };
	/**
	 * Built with the app's own DateFormat.dateFormat, so the expected strings follow the format
	 * the list shows rather than fixed text.
	 */
	static final String[] DATES = { DateFormat.dateFormat("Wed, 11 Jul 2012 13:12:59"),
			DateFormat.dateFormat("Thu, 12 Jul 2012 08:30:00") };

	private ArabicScreen screen;
	private Arabic_Fragment a;

	@Before
	public void start() throws Exception {
		screen = new ArabicScreen(YOUM7);
		a = screen.activity;
	}

	private void assertListShowsFeed() {
		// A loaded feed shows the list and hides its progress view, and the rows must match the
		// two served items in order.
		assertEquals(View.VISIBLE, ElYoum7ListFragment.lv.getVisibility());
		assertEquals(View.INVISIBLE, ElYoum7ListFragment.progress.getVisibility());
		assertArrayEquals(TITLES, NewsScreen.rows(ElYoum7ListFragment.lv, R.id.title));
		assertArrayEquals(DATES, NewsScreen.rows(ElYoum7ListFragment.lv, R.id.date));
	}

	@Test
	public void sourceShowsItsListAndSectionLoadsItsFeed() {
		screen.choose(YOUM7);
		assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ElYoum7ListFragment);
		// rssForBundle holds the URL of the feed last asked for, so it shows which feed a choice
		// loaded.
		assertEquals("http://www.youm7.com/new3agelrss.asp", Arabic_Fragment.rssForBundle);
		assertListShowsFeed();

		screen.section("أخبار فنية");
		assertEquals("http://www.youm7.com/newfanrss.asp", Arabic_Fragment.rssForBundle);
		assertListShowsFeed();
	}

	@Test
	@Config(qualifiers = "ar")
	public void onAnArabicDeviceTheFeedsEnglishDatesAreRead() {
		screen.choose(YOUM7);
		assertListShowsFeed();
	}

	@Test
	public void sideMenuControlTogglesAndHomeItemLoadsHomeFeed() {
		ActionsContentView panes = (ActionsContentView) a.findViewById(R.id.actionsContentView);
		View control = a.findViewById(R.id.open_close_side_menu);
		// The side menu starts hidden, and each click on the control flips it.
		assertFalse(panes.isActionsShown());
		control.performClick();
		assertTrue(panes.isActionsShown());
		// the control flips and is enabled again once its animation ends
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(control.isEnabled());
		control.performClick();
		assertFalse(panes.isActionsShown());

		screen.choose(YOUM7);
		shadowOf(a).clickMenuItem(R.id.homeFeed);
		// load() lets the home feed's request finish. After that the Google Arabic list replaces
		// Youm7's and holds both served items.
		screen.load();
		assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content) instanceof GoogleArabicListFragment);
		assertEquals("https://news.google.com/news/feeds?cf=all&ned=ar_eg&hl=ar&output=rss3", Arabic_Fragment.rssForBundle);
		assertEquals(View.VISIBLE, GoogleArabicListFragment.lv.getVisibility());
		assertEquals(2, GoogleArabicListFragment.feed.getItemCount());
	}

	@Test
	public void offlineLoadShowsDialogAndRetryLoadsOnceOnline() {
		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(a).clickMenuItem(R.id.homeFeed); // its feed is still loading when the network goes
		// With no active network, choosing the source shows the dialog instead of loading, and the
		// list stays hidden.
		shadowOf(cm).setActiveNetworkInfo(null);
		screen.choose(YOUM7);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(View.INVISIBLE, ElYoum7ListFragment.lv.getVisibility());

		shadowOf(cm).setActiveNetworkInfo(online);
		// The negative button retries: once back online, it dismisses the dialog and the list
		// loads the feed.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		screen.load();
		assertFalse(dialog.isShowing());
		assertListShowsFeed();
	}
}
