/*
 * Drives the Arabic and English news activities under Robolectric the way a user does and checks
 * the rules their lists rest on. Before each test the feed server is started and AsyncTasks are
 * sent to a paused executor, so feeds load only when NewsScreen.load runs them. A test opens a
 * screen with its sources saved as the side menu's order. It then taps a source and, if asked, a
 * dropdown section, and reads the shown fragment's public static feed, list, adapter and progress
 * fields, some of them through reflection. open must run before choose, since choose reads the
 * screen field that open sets.
 */
package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.renvovik.enarnews.akhbarak.AkhbarkListFragment;
import com.renvovik.enarnews.alamtech.AlamListFragment;
import com.renvovik.enarnews.alanbaa.AlAnbaaListFragment;
import com.renvovik.enarnews.alhayah.AlHayahListFragment;
import com.renvovik.enarnews.alhurra.AlHurraListFragment;
import com.renvovik.enarnews.almadina.AlMadinaListFragment;
import com.renvovik.enarnews.alryad.AlRyadListFragment;
import com.renvovik.enarnews.alshark.AlSharkListFragment;
import com.renvovik.enarnews.alsharkalawsat.AlSharkAlAwsatListFragment;
import com.renvovik.enarnews.alweeam.AlweeamListFragment;
import com.renvovik.enarnews.ardroid.ArdroidListFragment;
import com.renvovik.enarnews.bbcarabia.BBCArabicListFragment;
import com.renvovik.enarnews.bbcenglish.BBCEnglishListFragment;
import com.renvovik.enarnews.burnews.BurnewsListFragment;
import com.renvovik.enarnews.cnnarabia.CNNListFragment;
import com.renvovik.enarnews.cnnenglish.CNNENListFragment;
import com.renvovik.enarnews.dostor.DostorListFragment;
import com.renvovik.enarnews.elbalad.ElBaladListFragment;
import com.renvovik.enarnews.elbilad.ElBiladListFragment;
import com.renvovik.enarnews.elbyan.ElByanListFragment;
import com.renvovik.enarnews.elcinema.CinemaListFragment;
import com.renvovik.enarnews.electrony.ElectronyListFragment;
import com.renvovik.enarnews.elethad.ElEthadListFragment;
import com.renvovik.enarnews.elhadaf.ElHadafListFragment;
import com.renvovik.enarnews.elmasry.ElMasryListFragment;
import com.renvovik.enarnews.elnahar.ElnaharListFragment;
import com.renvovik.enarnews.elwatankw.ElWatanKwListFragment;
import com.renvovik.enarnews.elwtn.ElWatanListFragment;
import com.renvovik.enarnews.emaratalyoum.EmaratAlyoumListFragment;
import com.renvovik.enarnews.engadget.EngadgetListFragment;
import com.renvovik.enarnews.espn.ESPNListFragment;
import com.renvovik.enarnews.eurosportarbia.EuroSportArabiaListFragment;
import com.renvovik.enarnews.eurosportarbiaen.EuroSportArabiaEnListFragment;
import com.renvovik.enarnews.fifaarabia.FifaArabiaListFragment;
import com.renvovik.enarnews.fifaen.FifaENListFragment;
import com.renvovik.enarnews.filfan.FilfanListFragment;
import com.renvovik.enarnews.filgoal.FilGoalListFragment;
import com.renvovik.enarnews.goal.GoalListFragment;
import com.renvovik.enarnews.goalen.GoalEnListFragment;
import com.renvovik.enarnews.gololy.GololyListFragment;
import com.renvovik.enarnews.google.GoogleListFragment;
import com.renvovik.enarnews.jscarabic.JSCArabicListFragment;
import com.renvovik.enarnews.jscarabicsports.JSCArabicSportsListFragment;
import com.renvovik.enarnews.jscsportsen.JSCSportENListFragment;
import com.renvovik.enarnews.korabia.KorabiaListFragment;
import com.renvovik.enarnews.masrawy.MasrawyListFragment;
import com.renvovik.enarnews.mashable.MashableListFragment;
import com.renvovik.enarnews.mawaly.MawalyListFragment;
import com.renvovik.enarnews.nilemotors.NileMotorsListFragment;
import com.renvovik.enarnews.nytimes.NYTimesListFragment;
import com.renvovik.enarnews.okaz.OkazListFragment;
import com.renvovik.enarnews.rssd.RSDListFragment;
import com.renvovik.enarnews.sada.SadaListFragment;
import com.renvovik.enarnews.saudishift.SaudiShiftListFragment;
import com.renvovik.enarnews.shrouk.ShroukListFragment;
import com.renvovik.enarnews.techcrunch.TechCrunchListFragment;
import com.renvovik.enarnews.teqnya.TeqnyaListFragment;
import com.renvovik.enarnews.usatoday.USATodayListFragment;
import com.renvovik.enarnews.wp.WPListFragment;
import com.renvovik.enarnews.wsj.WSJListFragment;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.yallakora.YallaKoraListFragment;
import com.renvovik.enarnews.youm7.ElYoum7ListFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;

/**
 * The rules the news screens rest on: which parser and list a feed URL is routed to, the font-size
 * words, an empty feed and the rows' images. Each feed is chosen as the user does, in the side menu
 * and the action bar's section dropdown, and served by the stand-in news server (feeds/index.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

	/** The titles of every two-item feed file the server serves. */
	static final String[] SERVED = { "الخبر الأول", "Second story" };

	/**
	 * A side-menu source, the dropdown section then chosen (0: the first, which loads by itself),
	 * the list the screen shows and the feed URL that the routing keys of AsyncLoadXMLFeed see.
	 */
	static Object[] row(String source, int section, Class<?> list, String url) {
		// The positions are fixed. open and choose read r[0] as the menu title and r[1] as the
		// dropdown index, and routes reads r[2] as the fragment class and r[3] as the expected
		// URL, so any new field must go at the end.
		return new Object[] { source, section, list, url };
	}

	/** One row a routing key, in the order of the keys in doInBackground. */
	static final Object[][] ARABIC = {
			row("موقع مصراوي", 0, MasrawyListFragment.class, "http://www.masrawy.com/News/rss/LocalPolitics.aspx"),
			row("صحيفة الوئام الالكترونية", 0, AlweeamListFragment.class, "http://www.alweeam.com.sa/feed/"),
			row("شبكة رصد الإخبارية", 0, RSDListFragment.class, "http://rassd.com/rss.php"),
			row("المصري اليوم", 0, ElMasryListFragment.class, "http://www.almasryalyoum.com/news_homepage_feed"),
			row("جريدة الرياض", 0, AlRyadListFragment.class, "http://www.alriyadh.com/section.main.xml"),
			row("صحيفة عكاظ", 0, OkazListFragment.class, "http://www.okaz.com.sa/new/rss/ry_rss.xml"),
			row("جريدة الوطن المصرية", 0, ElWatanListFragment.class, "http://www.elwatannews.com/home/rssfeeds"),
			row("صدى البلد", 0, ElBaladListFragment.class, "http://el-balad.com/rss.aspx"),
			row("شبكة بي بي سي", 0, BBCArabicListFragment.class, "http://www.bbc.co.uk/arabic/index.xml"),
			// "youm7": ArabicNewsTest
			row("جريدة المدينة", 0, AlMadinaListFragment.class, "http://www.al-madina.com/rssfeeds/4948"),
			row("البيان", 0, ElByanListFragment.class, "http://www.albayan.ae/1.446?ot=ot.AjaxPageLayout"),
			row("الاتحاد", 0, ElEthadListFragment.class, "http://www.alittihad.ae/rss_feed.php?channel=2"),
			row("موقع اخبارك", 0, AkhbarkListFragment.class, "http://www.akhbarak.net/api/top_news.rss"),
			row("شبكة سي إن إن", 0, CNNListFragment.class, "http://arabic.cnn.com/rss/cnnarabic_topnews.rss"),
			row("جريدة الوطن الإلكترونية", 0, ElWatanKwListFragment.class, "http://kuwait.tt/rss.ashx"),
			row("في الجول", 0, FilGoalListFragment.class, "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx"),
			row("يالا كورة", 0, YallaKoraListFragment.class, "http://www.yallakora.com/arabic/rss.aspx?id=1&region="),
			// "google": the home feed, loaded in ArabicNewsTest
			row("صحيفة صدي الإلكترونية", 0, SadaListFragment.class, "http://www.slaati.com/feed"),
			row("قناة الجزيرة", 0, JSCArabicListFragment.class,
					"http://www.aljazeera.net/AljazeeraRss/c992b9df-12d8-42ee-a0b0-f7fa7b2d6df8/3ea5221b-aab2-4774-9417-5416dac996db"),
			row("الجزيرة الرياضية", 0, JSCArabicSportsListFragment.class,
					"http://www.aljazeerasport.net/Services/Rss/?PostingId=201191510242078998"),
			row("جول", 0, GoalListFragment.class, "http://www.goal.com/ar/feeds/news?fmt=rss&ICID=HP"),
			row("عالم التقنية", 0, AlamListFragment.class, "http://feeds.feedburner.com/tech-wd"),
			row("إلكتروني", 0, ElectronyListFragment.class, "http://www.electrony.net/feed/"),
			row("الحياة", 0, AlHayahListFragment.class, "http://alhayat.com/RssListing/Category/4"),
			row("الانباء", 6, AlAnbaaListFragment.class, "http://www.alanba.com.kw/rss/kuwait-news"),
			row("الإمارات اليوم", 0, EmaratAlyoumListFragment.class,
					"http://www.emaratalyoum.com/public-local-1.533091?ot=ot.AjaxPageLayout"),
			row("الشرق الاوسط", 0, AlSharkAlAwsatListFragment.class, "http://www.aawsat.com/rss/AAARSS4.xml"),
			row("الحرة", 0, AlHurraListFragment.class, "http://www.alhurra.com/api/zu-tepvqt"),
			row("يوروسبورت عربية", 0, EuroSportArabiaListFragment.class, "http://arabia.eurosport.com/ar-rss.xml"),
			row("فيفا", 0, FifaArabiaListFragment.class, "http://ar.fifa.com/worldcup/news/rss.xml"),
			row("جريدة الدستور", 0, DostorListFragment.class, "http://dostor.org/?format=feed&type=rss"),
			row("في الفن", 0, FilfanListFragment.class, "http://www.filfan.com/Home/RssFeeds"),
			row("جولولي", 0, GololyListFragment.class, "http://www.gololy.com/feed"),
			row("السينيما.كوم", 0, CinemaListFragment.class, "http://www.elcinema.com/rss/ar/news.xml"),
			row("سعودي شفت", 0, SaudiShiftListFragment.class, "http://www.saudishift.com/feed/"),
			row("نايل موتورز", 0, NileMotorsListFragment.class, "http://www.nilemotors.com/feed/"),
			row("التقنية بلا حدود", 0, TeqnyaListFragment.class, "http://feeds.feedburner.com/-SultanBlog?format=xml"),
			row("اردرويد", 0, ArdroidListFragment.class, "http://feeds.feedburner.com/ardroid?format=xml"),
			row("صحيفة الشرق", 0, AlSharkListFragment.class, "http://www.alsharq.net.sa/feed"),
			row("كورابيا", 0, KorabiaListFragment.class, "http://www.korabia.com/rss.aspx"),
			row("صحيفة عاجل الإلكترونية", 0, BurnewsListFragment.class,
					"http://burnews.com/rss.php?action=feed&m=news&id=&feed=rss20"),
			row("موالي", 0, MawalyListFragment.class, "http://www.mawaly.com/rss/news/music"),
			row("الهداف", 0, ElHadafListFragment.class, "http://feeds.feedburner.com/GalerieArtciles?format=xml"),
			row("النهار الجديد", 0, ElnaharListFragment.class, "http://www.ennaharonline.com/ar/feed/index.rss"),
			row("الشروق أون لاين", 0, ShroukListFragment.class, "http://www.echoroukonline.com/ara/feed/index.rss"),
			row("البلاد", 0, ElBiladListFragment.class, "http://www.elbilad.net/feed/article") };

	/** The first row (no source) is the feed the screen opens with. */
	static final Object[][] ENGLISH = {
			row(null, 0, GoogleListFragment.class, "http://news.google.com/news?pz=1&cf=all&ned=us&hl=en&output=rss"),
			// "guardian": EnglishNewsTest
			row("BBC News", 0, BBCEnglishListFragment.class, "http://feeds.bbci.co.uk/news/rss.xml"),
			row("CNN News", 0, CNNENListFragment.class, "http://rss.cnn.com/rss/edition.rss"),
			row("ESPN", 0, ESPNListFragment.class, "http://sports.espn.go.com/espn/rss/news"),
			row("The New York Times", 0, NYTimesListFragment.class, "http://rss.nytimes.com/services/xml/rss/nyt/HomePage.xml"),
			row("The Washington Post", 0, WPListFragment.class, "http://feeds.washingtonpost.com/rss/politics"),
			row("Wall Street Journal", 0, WSJListFragment.class, "http://online.wsj.com/xml/rss/3_7085.xml"),
			row("USA Today", 0, USATodayListFragment.class, "http://rssfeeds.usatoday.com/usatoday-NewsTopStories"),
			row("Engadget", 0, EngadgetListFragment.class, "http://www.engadget.com/rss.xml"),
			row("Mashable", 0, MashableListFragment.class, "http://feeds.mashable.com/Mashable"),
			row("Tech Crunch", 0, TechCrunchListFragment.class, "http://feeds.feedburner.com/TechCrunch/"),
			row("Goal", 0, GoalEnListFragment.class, "http://www.goal.com/en/feeds/news?fmt=rss&ICID=HP"),
			row("Eurosport", 0, EuroSportArabiaEnListFragment.class, "http://eurosport.du.ae/rss.xml"),
			row("FIFA", 0, FifaENListFragment.class, "http://www.fifa.com/rss/index.xml"),
			row("JSC Sport", 0, JSCSportENListFragment.class, "http://www.aljazeera.com/Services/Rss/?PostingId=200772215035764169") };

	/**
	 * Set only by open and read by choose and the font test, so a test that calls choose before
	 * open fails on a null screen.
	 */
	private SherlockFragmentActivity screen;
	/**
	 * The screens' feed tasks wait here until load calls runAll, so no feed arrives in the middle
	 * of a tap.
	 */
	private PausedExecutorService executor;

	@Before
	public void startServer() throws Exception {
		// Runs before every test, so each test's feed tasks queue on a fresh paused executor,
		// while the server itself starts only once per JVM.
		executor = NewsScreen.queueFeeds();
	}

	@Test
	public void arabicScreenRoutesEachKeyToItsParserAndList() throws Exception {
		// Every Arabic row is saved as a side-menu source, so choose can find each title, and then
		// each row is checked in turn.
		routes(open(Arabic_Fragment.class, ARABIC), ARABIC);
	}

	@Test
	public void englishScreenRoutesEachKeyToItsParserAndList() throws Exception {
		// The first English row has no source, so open leaves it out of the menu and routes checks
		// it without a tap, as the feed the screen opened with.
		routes(open(English_Fragment.class, ENGLISH), ENGLISH);
	}

	/** The list titles take the size the preference's word names ("extrasmall": FontSizeTest). */
	@Test
	public void fontSizeWordsSetTheTitleSize() throws Exception {
		// Paired by index with sp, so "small" is 13sp, "normal" 16sp, "medium" 19sp and "large"
		// 22sp.
		String[] words = { "small", "normal", "medium", "large" };
		float[] sp = { 13, 16, 19, 22 };
		// The URL is null because only r[0] and r[1] are read here; routing is not checked.
		Object[] dostor = row("جريدة الدستور", 0, DostorListFragment.class, null);
		// Passed alone, the row becomes a one-row varargs array, so the menu holds just this
		// source.
		open(Arabic_Fragment.class, dostor);
		for (int i = 0; i < words.length; i++) {
			// as onStart reads them from the preferences
			Arabic_Fragment.fontSize = words[i];
			// Both sizes are set before the tap so that the list built by the next choose picks
			// them up.
			Arabic_Fragment.descFontSize = words[i];
			// The source is tapped again so that a new list fragment is built with the new sizes;
			// the old rows keep their old size.
			choose(dostor);
			// Runs the fragment transaction and then the feed task, so row 0 exists before it is
			// read.
			NewsScreen.load(executor);
			TextView title = (TextView) row(DostorListFragment.lv, 0).findViewById(R.id.title);
			// applyDimension scales sp by the display's scaled density; at a density of 1.0, 19sp
			// gives 19px, so the check holds on any density.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp[i],
					screen.getResources().getDisplayMetrics());
			// words[i] in the message names the size that failed, and 0.01 allows for float
			// rounding in the conversion.
			assertEquals(words[i], px, title.getTextSize(), 0.01f);
		}
	}

	@Test
	public void emptyFeedShowsNoRowsAndHidesTheProgress() throws Exception {
		// Section 13 of this source is served with no items; the URL is not read here.
		Object[] empty = row("اليوم السابع", 13, ElYoum7ListFragment.class, "http://youm7.com/newseharss.asp");
		open(Arabic_Fragment.class, empty);
		choose(empty);
		NewsScreen.load(executor);
		// The feed is an RSSFeed with zero items, not null, so the parse step succeeded on an
		// empty channel.
		assertEquals(0, ElYoum7ListFragment.feed.getItemCount());
		assertEquals(0, ElYoum7ListFragment.lv.getCount());
		assertEquals(View.VISIBLE, ElYoum7ListFragment.lv.getVisibility());
		// assertNotEquals accepts either GONE or INVISIBLE, as long as the progress view is no
		// longer shown.
		assertNotEquals(View.VISIBLE, ElYoum7ListFragment.progress.getVisibility());
	}

	/**
	 * The rows' images (ImageLoader through the list's Youm7ImageLoader): no URL, an empty one, a
	 * bare scheme and a 404 keep the placeholder; the served image is shown; clearCache empties the
	 * caches; a row recycled before its download ends does not get the older image.
	 */
	@Test
	public void rowImages() throws Exception {
		// The five items of section 12 carry, in order, the four failing image cases and then the
		// served image.
		Object[] images = row("اليوم السابع", 12, ElYoum7ListFragment.class, "http://youm7.com/newmonawatrss.asp");
		open(Arabic_Fragment.class, images);
		choose(images);
		NewsScreen.load(executor);
		ListView lv = ElYoum7ListFragment.lv;
		// Rows come from adapter.getView with no convertView, so they are fresh views outside the
		// list, and each one asks the image loader for its item's picture.
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < 5; i++)
			rows.add(ElYoum7ListFragment.adapter.getView(i, null, lv));
		// Without this wait a running download could still be pending, leaving row 4 on the
		// placeholder and the cache directory empty.
		drainImageLoads();
		String[] failing = { "no URL", "empty URL", "http:", "404" };
		for (int i = 0; i < failing.length; i++)
			assertPlaceholder(failing[i], thumb(rows.get(i)));
		Drawable served = thumb(rows.get(4)).getDrawable();
		assertTrue(served instanceof BitmapDrawable);
		// The served file decodes to a 2-by-3 bitmap, which shows that the downloaded image, not a
		// resource, was set.
		assertEquals(2, ((BitmapDrawable) served).getBitmap().getWidth());
		assertEquals(3, ((BitmapDrawable) served).getBitmap().getHeight());

		File files = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
		// Exactly one file exists, because only the served image downloaded; the four failing
		// cases leave nothing on disk.
		assertEquals(1, files.list().length);
		ElYoum7ListFragment.adapter.youm7ImageLoader.clearCache();
		// The directory is emptied by clearCache.
		assertEquals(0, files.list().length);

		// A new view for position 4 shows the placeholder right away, which shows that clearCache
		// also emptied the in-memory cache.
		View recycled = ElYoum7ListFragment.adapter.getView(4, null, lv);
		assertPlaceholder("served image after clearCache", thumb(recycled));
		// The same view is reused for position 3 (the 404 item) while the download for position 4
		// may still be running, so the late result must be dropped.
		ElYoum7ListFragment.adapter.getView(3, recycled, lv);
		drainImageLoads();
		// After the downloads drain, the recycled row still holds the placeholder, not the older
		// image of position 4.
		assertPlaceholder("recycled row", thumb(recycled));
	}

	/** Saves the rows' sources as the side menu's order and starts the screen past its first run. */
	private SherlockFragmentActivity open(Class<? extends SherlockFragmentActivity> cls, Object[]... rows)
			throws InterruptedException {
		// Rows with no source (the English opening feed) are skipped, since that feed is not a
		// side-menu entry.
		List<String> sources = new ArrayList<String>();
		for (Object[] r : rows)
			if (r[0] != null)
				sources.add((String) r[0]);
		// start also marks the first run as done, so the screen opens straight to its news rather
		// than the source pickers.
		screen = NewsScreen.start(cls, sources.toArray(new String[0])).get();
		// Runs the opening feed now, so its task does not run during the first choose and
		// overwrite the field that routes checks.
		NewsScreen.load(executor);
		return screen;
	}

	private void routes(SherlockFragmentActivity screen, Object[][] rows) throws Exception {
		for (Object[] r : rows) {
			// Source plus URL labels every assertion, so a failure names the row.
			String at = r[0] + " " + r[3];
			// getField finds only public fields, and feed is static, so get and set use a null
			// target.
			Field feed = ((Class<?>) r[2]).getField("feed");
			if (r[0] != null) {
				// Clearing feed first means a non-null value after load can only come from this
				// tap's load.
				feed.set(null, null);
				choose(r);
			}
			// rssForBundle already holds the URL after the tap's idle and before the feed task
			// runs, because the routing keys read it there.
			assertEquals(at, r[3], screen.getClass().getField("rssForBundle").get(null));
			NewsScreen.load(executor);
			// The fragment in R.id.content shows which list the tap routed to.
			assertTrue(at, ((Class<?>) r[2]).isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.content)));
			RSSFeed shown = (RSSFeed) feed.get(null);
			assertNotNull(at, shown);
			assertEquals(at, SERVED.length, shown.getItemCount());
			for (int i = 0; i < SERVED.length; i++)
				assertEquals(at, SERVED[i], shown.getItem(i).get_title().trim());
		}
	}

	/** Taps the row's source in the side menu, then its section in the action bar's dropdown. */
	private void choose(Object[] row) throws Exception {
		// Read by reflection because both screens declare viewActionsList as a public static field
		// but share no type that declares it.
		ListView menu = (ListView) screen.getClass().getField("viewActionsList").get(null);
		ListAdapter items = menu.getAdapter();
		int i = 0;
		// The loop stops only on a match, so open must have saved row[0] as one of the sources.
		while (!row[0].equals(((MenuItems) items.getItem(i)).getTitle()))
			i++;
		// The position doubles as the item id, as NewsScreen.open also passes it.
		menu.performItemClick(items.getView(i, null, menu), i, i);
		// Lets the click's posted work run before the dropdown is touched.
		idle();
		// Section 0 needs no selection, because choosing the source loads it.
		if ((Integer) row[1] > 0) {
			screen.getSupportActionBar().setSelectedNavigationItem((Integer) row[1]);
			idle();
		}
	}

	/** Row i of the list as the ListView lays it out. */
	private static View row(ListView lv, int i) {
		// getChildAt counts only laid-out children, so the first visible position is subtracted;
		// with position 0 on top, row 0 is child 0.
		View row = lv.getChildAt(i - lv.getFirstVisiblePosition());
		// A row that is not laid out or is scrolled off gives null and fails here with its
		// position.
		assertNotNull("row " + i, row);
		return row;
	}

	private static ImageView thumb(View row) {
		return (ImageView) row.findViewById(R.id.thumb);
	}

	private static void assertPlaceholder(String what, ImageView view) {
		// Robolectric's shadow records which resource a drawable came from; ic_launcher is the
		// placeholder the loader leaves in place.
		assertEquals(what, R.drawable.ic_launcher, shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Waits until the image loader's pool has run every download asked for so far: once as many
	 * barrier tasks as it has threads run together, no earlier task is still running.
	 */
	private static void drainImageLoads() throws Exception {
		// The loader's pool is a private static field, so it is reached with setAccessible.
		Field f = ImageLoader.class.getDeclaredField("executor");
		f.setAccessible(true);
		ExecutorService pool = (ExecutorService) f.get(null);
		// The cast means this works only while the pool is a ThreadPoolExecutor, and its core size
		// is taken as its thread count.
		int threads = ((ThreadPoolExecutor) pool).getCorePoolSize();
		// There is one party per thread, so the barrier trips only when every thread is running a
		// barrier task at once; with 3 threads, all 3 earlier downloads must have ended first.
		CyclicBarrier barrier = new CyclicBarrier(threads);
		List<Future<?>> all = new ArrayList<Future<?>>();
		for (int i = 0; i < threads; i++)
			all.add(pool.submit(() -> barrier.await(20, TimeUnit.SECONDS)));
		for (Future<?> done : all)
			done.get(30, TimeUnit.SECONDS);
		// Runs the main-thread work the downloads posted, which is where the images are set on the
		// views.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
