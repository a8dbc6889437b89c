/*
 * Checks that tapping a headline opens the right detail screen on the right item. Each test opens
 * a news screen on one source through NewsScreen.open, passing the paused executor made in setUp.
 * It then calls NewsScreen.tap with the list fragment's static list, the expected detail activity
 * class and a row index, and inspects the result. WebView details are checked through the shadow's
 * last loaded URL. The English detail is checked through its text views, its share intent (read by
 * sharedText) and the web page its link item starts.
 */
package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.widget.ShareActionProvider;
import com.renvovik.enarnews.cnnenglish.CNNENDetailActivity;
import com.renvovik.enarnews.cnnenglish.CNNENListFragment;
import com.renvovik.enarnews.elbalad.ElBaladDetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladListFragment;
import com.renvovik.enarnews.elwtn.ElWatanDetailActivity;
import com.renvovik.enarnews.elwtn.ElWatanListFragment;
import com.renvovik.enarnews.goal.GoalListFragment;
import com.renvovik.enarnews.goalen.GoalEnDetailActivity;
import com.renvovik.enarnews.youm7.Youm7WebViewActivity;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;

/**
 * Tapping a headline of a loaded list opens its source's detail screen on that item. One of
 * each kind: an Arabic WebView detail (xmlpull feed), the parser-model WebView detail, and an
 * English text detail with its link and share items.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	/**
	 * A new executor is made for each test in setUp; NewsScreen.open and NewsScreen.tap run
	 * against it.
	 */
	private PausedExecutorService executor;

	@Before
	public void setUp() throws Exception {
		// This must run before each test: the screens opened below need this executor to load
		// their feeds.
		executor = NewsScreen.queueFeeds();
	}

	@Test
	public void arabicWebViewDetailLoadsTheTappedItemsLinkAndSharesIt() throws Exception {
		NewsScreen.open(Arabic_Fragment.class, "صدى البلد", executor);
		Activity detail = NewsScreen.tap(ElBaladListFragment.lv, ElBaladDetailActivity.class, 1);

		WebView web = (WebView) detail.findViewById(R.id.elwatan_desc_web);
		// ShadowWebView records the last URL given to loadUrl, so this shows the detail loaded the
		// tapped item's link rather than another row's.
		assertEquals("http://news.example/2", shadowOf(web).getLastLoadedUrl());
		// The share item's text is the same link, so sharing sends the article URL.
		assertEquals("http://news.example/2", sharedText(detail));
	}

	@Test
	public void parserModelDetailLoadsTheTappedItemsLink() throws Exception {
		NewsScreen.open(Arabic_Fragment.class, "جريدة الوطن المصرية", executor);
		// Index 0 taps the first row, so the expected URL ends in /1.
		Activity detail = NewsScreen.tap(ElWatanListFragment.lv, ElWatanDetailActivity.class, 0);

		WebView web = (WebView) detail.findViewById(R.id.elwatan_desc_web);
		assertEquals("http://news.example/1", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void arabicGoalDetailLoadsTheTappedItemsLink() throws Exception {
		NewsScreen.open(Arabic_Fragment.class, "جول", executor);
		// The Arabic Goal list opens GoalEnDetailActivity, and the check reads the same WebView id
		// as the other Arabic details.
		Activity detail = NewsScreen.tap(GoalListFragment.lv, GoalEnDetailActivity.class, 1);

		WebView web = (WebView) detail.findViewById(R.id.elwatan_desc_web);
		assertEquals("http://news.example/2", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void englishDetailShowsTheItemAndOpensAndSharesItsLink() throws Exception {
		NewsScreen.open(English_Fragment.class, "CNN News", executor);
		Activity detail = NewsScreen.tap(CNNENListFragment.lv, CNNENDetailActivity.class, 1);

		// The title, date and description match the CNNEN row of FeedParsersTest: second title, D2
		// without a zone, and the markup-free MEDIA_TEXT form.
		assertEquals("Second story", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		assertEquals("Thu, 12 Jul 2012 08:30:00",
				((TextView) detail.findViewById(R.id.date_des)).getText().toString());
		assertEquals("Second story Read full article",
				((TextView) detail.findViewById(R.id.masrawy_det_desc)).getText().toString());
		// CNNEN stores the guid as the item's link, so the shared text is the guid URL.
		assertEquals("http://news.example/guid/2", sharedText(detail));

		// clickMenuItem dispatches the options item, as a tap in the action bar would.
		shadowOf(detail).clickMenuItem(R.id.link);
		Intent web = shadowOf(detail).getNextStartedActivity();
		// The link item starts Youm7WebViewActivity rather than loading the page in the detail
		// itself.
		assertEquals(Youm7WebViewActivity.class.getName(), web.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(Youm7WebViewActivity.class, web).setup().get();
		// The page's WebView is taken as the first child of the android.R.id.content frame.
		WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://news.example/guid/2", shadowOf(view).getLastLoadedUrl());
	}

	/**
	 * The text of the share intent given to the share item's ShareActionProvider, which hands it to
	 * ABS's package-private ActivityChooserModel of its history file.
	 */
	private static String sharedText(Activity a) throws Exception {
		// The class is package-private, so it can only be reached by name through Class.forName.
		Class<?> model = Class.forName("com.actionbarsherlock.widget.ActivityChooserModel");
		Method get = model.getMethod("get", Context.class, String.class);
		// getMethod finds the public get, but calling it from outside the class's package needs
		// setAccessible, because the declaring class is not public.
		get.setAccessible(true);
		// get is static, hence the null receiver; the default history file name selects the model
		// that ShareActionProvider uses when no other file is set.
		Object m = get.invoke(null, a, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
		Method intent = model.getMethod("getIntent");
		intent.setAccessible(true);
		return ((Intent) intent.invoke(m)).getStringExtra(Intent.EXTRA_TEXT);
	}
}
