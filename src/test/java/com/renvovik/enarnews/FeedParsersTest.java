/*
 * Runs every feed parser against the same kind of two-item feed and compares what lands in
 * RSSFeed. parsers() builds one Object[] per parser from row(). The runner then constructs one
 * test instance per row, naming it by the row's first value. Before each test NewsServer.start
 * makes the URL answerable. putsBothItemsIntoTheModel calls the row's Parse lambda and checks six
 * getters on both items against the row's arrays and Dates. The expected arrays are shared
 * constants grouped by feed file. Which constant a row picks records how that parser treats the
 * file: link or guid, text or markup, enclosure or an image from the description.
 */
package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;

import com.renvovik.enarnews.alamtech.AlamFeedParser;
import com.renvovik.enarnews.alanbaa.AlAnbaaFeedParser;
import com.renvovik.enarnews.alhurra.AlHurraFeedParser;
import com.renvovik.enarnews.almadina.AlMadinaFeedParser;
import com.renvovik.enarnews.alryad.AlRyadFeedParser;
import com.renvovik.enarnews.alsharkalawsat.AlSharkAlAwsatFeedParser;
import com.renvovik.enarnews.alweeam.AlweeamFeedParser;
import com.renvovik.enarnews.ardroid.ArdroidFeedParser;
import com.renvovik.enarnews.bbcarabia.BBCArabicFeedParser;
import com.renvovik.enarnews.burnews.BurnewsFeedParser;
import com.renvovik.enarnews.cnnarabia.CNNDOMParser;
import com.renvovik.enarnews.cnnenglish.CNNENFeedParser;
import com.renvovik.enarnews.dostor.DostorFeedParser;
import com.renvovik.enarnews.elbalad.ElBaladFeedParser;
import com.renvovik.enarnews.elbilad.ElBiladFeedParser;
import com.renvovik.enarnews.elbyan.ElByanFeedParser;
import com.renvovik.enarnews.elcinema.CinemaFeedParser;
import com.renvovik.enarnews.electrony.ElectronyFeedParser;
import com.renvovik.enarnews.elethad.ElEthadFeedParser;
import com.renvovik.enarnews.elhadaf.ElHadafFeedParser;
import com.renvovik.enarnews.elmasry.ElMasryDOMParser;
import com.renvovik.enarnews.elnahar.ElnaharFeedParser;
import com.renvovik.enarnews.elwatankw.ElWatanKwFeedParser;
import com.renvovik.enarnews.elwtn.ElWatanDOMParser;
import com.renvovik.enarnews.elwtn.ElWatanFeedParser;
import com.renvovik.enarnews.emaratalyoum.EmaratAlyoumFeedParser;
import com.renvovik.enarnews.engadget.EngadgetFeedParser;
import com.renvovik.enarnews.espn.ESPNFeedParser;
import com.renvovik.enarnews.eurosportarbia.EuroSportArabiaFeedParser;
import com.renvovik.enarnews.eurosportarbiaen.EuroSportArabiaEnFeedParser;
import com.renvovik.enarnews.fifaarabia.FifaArabiaFeedParser;
import com.renvovik.enarnews.fifaen.FifaENFeedParser;
import com.renvovik.enarnews.filfan.FilfanFeedParser;
import com.renvovik.enarnews.filgoal.FilGoalFeedParser;
import com.renvovik.enarnews.goal.GoalArabicFeedParser;
import com.renvovik.enarnews.gololy.GololyFeedParser;
import com.renvovik.enarnews.google.GoogleFeedParser;
import com.renvovik.enarnews.googlearabic.GoogleArabicFeedParser;
import com.renvovik.enarnews.korabia.KorabiaFeedParser;
import com.renvovik.enarnews.mashable.MashableFeedParser;
import com.renvovik.enarnews.mawaly.MawalyFeedParser;
import com.renvovik.enarnews.nilemotors.NileMotorsFeedParser;
import com.renvovik.enarnews.nytimes.NYTimesFeedParser;
import com.renvovik.enarnews.rssd.RSDFeedParser;
import com.renvovik.enarnews.sada.SadaDOMParser;
import com.renvovik.enarnews.saudishift.SaudiShiftFeedParser;
import com.renvovik.enarnews.shrouk.ShroukFeedParser;
import com.renvovik.enarnews.techcrunch.TechCrunchFeedParser;
import com.renvovik.enarnews.teqnya.TeqnyaFeedParser;
import com.renvovik.enarnews.theguardian.GuardianFeedParser;
import com.renvovik.enarnews.usatoday.USATodayFeedParser;
import com.renvovik.enarnews.wp.WPFeedParser;
import com.renvovik.enarnews.wsj.WSJFeedParser;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;
import com.renvovik.enarnews.yallakora.YallaKoraFeedParser;
import com.renvovik.enarnews.youm7.Youm7FeedParser;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * Each feed parser, and each DOM parser that a screen calls, reads a two-item feed from the
 * stand-in news server, at a URL on the host that the screens give it (feeds/index.txt names the file each URL serves), and the test
 * checks what it put into the model. One row a parser, grouped by the feed file it reads.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FeedParsersTest {

	/**
	 * Lets feed parsers, built with the URL and then parse(), and DOM parsers, built empty and
	 * then parseXml(url), share one call shape.
	 */
	interface Parse {
		RSSFeed from(String url);
	}

	/** The date a parser stores for item i. */
	interface Dates {
		/**
		 * The expected date is computed only when the test asks for item i, not when parsers()
		 * builds the rows.
		 */
		String expected(int i);
	}

	static Dates raw(String... dates) {
		// The parser must store the date string exactly as written, for example D1 + " +0000"
		// gives "Wed, 11 Jul 2012 13:12:59 +0000".
		return i -> dates[i];
	}

	static Dates viaDateFormat(String... dates) {
		// The expected value is whatever DateFormat.dateFormat returns for the date string as
		// written in the feed. These rows therefore check that the parser passes the feed's date
		// through that method.
		return i -> DateFormat.dateFormat(dates[i]);
	}

	/** FilGoal reads its own date layout and writes the time in Egyptian Arabic. */
	static Dates egyptianArabic(GregorianCalendar... times) {
		// The pattern has no seconds, so 13:12:59 in the feed is expected as 13:12.
		// GregorianCalendar months count from 0, so month 6 in the rows is July. Calendar and
		// formatter both use the default time zone, so the hour is not shifted.
		return i -> new SimpleDateFormat("EEE, dd MMM yyyy HH:mm", new Locale("ar", "EG")).format(times[i].getTime());
	}

	/**
	 * Rows append the zone text each parser keeps: D2 + " GMT" is "Thu, 12 Jul 2012 08:30:00 GMT",
	 * and D2 + " " keeps only a trailing space. Assertions compare exactly, so any suffix or space
	 * matters.
	 */
	static final String D1 = "Wed, 11 Jul 2012 13:12:59", D2 = "Thu, 12 Jul 2012 08:30:00";
	/**
	 * Nearly every row expects these two titles unchanged; only the Google rows differ.
	 */
	static final String[] TITLES = { "الخبر الأول", "Second story" };
	/**
	 * In rss-media.xml, CNNEN, ESPN, NYTimes, WP and Guardian expect GUIDS as the link, while
	 * USAToday, WSJ, Shrouk, ElEthad and AlMadina expect LINKS.
	 */
	static final String[] LINKS = { "http://news.example/1", "http://news.example/2" };
	static final String[] GUIDS = { "http://news.example/guid/1", "http://news.example/guid/2" };
	/**
	 * Descriptions with markup removed. HTML, MEDIA_HTML and CONTENT_HTML are expected where a
	 * parser keeps the markup.
	 */
	static final String[] TEXT = { "First story", "Second story" };
	/**
	 * assertEquals with an expected null passes only when the getter returns null, so these rows
	 * check that the parser set nothing.
	 */
	static final String[] NONE = { null, null };
	/** RSSItem's description when a parser sets none. */
	static final String[] EMPTY = { "", "" };
	/**
	 * Only CNNDOM and ElWatanDOM expect these as nImage; AlAnbaa expects n1.jpg as item 1's image
	 * instead.
	 */
	static final String[] NIMAGES = { "http://img.example/n1.jpg", "http://img.example/n2.jpg" };
	// rss-enclosure.xml: only item 1 has an enclosure (and an NImage); both descriptions hold an <img>
	static final String[] HTML = { "<p>First <b>story</b></p><img src=\"/img/d1.jpg\"/>",
			"<p>Second <i>story</i></p><img src=\"/img/d2.jpg\"/>" };
	/**
	 * Item 2 is null because only item 1 has an enclosure and these parsers have no other source
	 * for it.
	 */
	static final String[] ENCLOSURE = { "http://img.example/e1.jpg", null };
	/**
	 * Item 1 takes the enclosure. Item 2 has none, so the parser falls back to the description's
	 * img src, kept relative as "/img/d2.jpg".
	 */
	static final String[] ENCLOSURE_OR_IMG = { "http://img.example/e1.jpg", "/img/d2.jpg" };
	/**
	 * Dostor, AlRyad and Filfan take the description's img for both items even where item 1 has an
	 * enclosure.
	 */
	static final String[] IMG = { "/img/d1.jpg", "/img/d2.jpg" };
	// rss-media.xml
	static final String[] MEDIA_HTML = { "<p>First <b>story</b></p>Read full article",
			"<p>Second <i>story</i></p>Read full article" };
	/**
	 * WP, USAToday and WSJ expect this. It differs from MEDIA_HTML by ending in one space where
	 * MEDIA_HTML ends in "Read full article".
	 */
	static final String[] MEDIA_CUT = { "<p>First <b>story</b></p> ", "<p>Second <i>story</i></p> " };
	/**
	 * AlMadina and Guardian expect the markup-free form; it is also the text the English detail
	 * screen shows in DetailTest.
	 */
	static final String[] MEDIA_TEXT = { "First story Read full article", "Second story Read full article" };
	/**
	 * From rss-media.xml, CNNEN through ElEthad take these URLs as the image, while AlMadina and
	 * Guardian take CONTENTS.
	 */
	static final String[] THUMBNAILS = { "http://img.example/t1.jpg", "http://img.example/t2.jpg" };
	static final String[] CONTENTS = { "http://img.example/c1.jpg", "http://img.example/c2.jpg" };
	// rss-content.xml: only item 1 has an enclosure, only item 2 a thumb and an image
	static final String[] CONTENT_HTML = { "<p>First <b>story</b></p><img src=\"http://img.example/w1.jpg\"/>",
			"<p>Second <i>story</i></p><img src=\"http://img.example/w2.jpg\"/>" };
	/**
	 * Electrony, SaudiShift and Alam take the absolute img src inside CONTENT_HTML.
	 */
	static final String[] CONTENT_IMG = { "http://img.example/w1.jpg", "http://img.example/w2.jpg" };
	/**
	 * Ardroid, NileMotors and Teqnya prefer item 1's enclosure and fall back to item 2's
	 * description image.
	 */
	static final String[] ENCLOSURE_OR_CONTENT_IMG = { "http://img.example/e1.jpg", "http://img.example/w2.jpg" };
	// rss-html-image.xml
	static final String[] ENCLOSURE_IMG = { "http://img.example/h1.jpg", "http://img.example/h2.jpg" };
	/**
	 * ElBalad and ElBilad expect ENCLOSURE_IMG, while ElWatan, CNNDOM and ElWatanDOM expect these
	 * from the same file.
	 */
	static final String[] IMAGE_IMG = { "http://img.example/i1.jpg", "http://img.example/i2.jpg" };
	// rss-image-path.xml
	static final String[] MASRY_IMG = { "http://img.example/m1.jpg", "http://img.example/m2.jpg" };
	/**
	 * ElMasryDOM stores these in nImage; the double slash is part of the expected value and is
	 * compared exactly.
	 */
	static final String[] MASRY_PATHS = { "http://www.almasryalyoum.com//uploads/1.jpg",
			"http://www.almasryalyoum.com//uploads/2.jpg" };
	// google-news.xml
	static final String[] GOOGLE_TITLES = { "الخبر الأول ", "Second story " };
	/**
	 * The Google rows expect the title with a trailing space and these sources, each with a
	 * leading space, in nImage.
	 */
	static final String[] GOOGLE_SOURCES = { " المصدر", " Source" };
	static final String[] GOOGLE_IMG = { "http://img.example/g1.jpg", "http://img.example/g2.jpg" };

	/**
	 * Argument order matches the constructor's parameters, which the runner fills from each
	 * Object[] by position.
	 */
	static Object[] row(String name, String url, Parse parse, String[] titles, String[] links,
			String[] descriptions, String[] images, String[] nImages, Dates dates) {
		return new Object[] { name, url, parse, titles, links, descriptions, images, nImages, dates };
	}

	/**
	 * "{0}" labels each run with the row's name, so a failure names the parser.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> parsers() {
		// Each row's dates follow its own parser's handling, for example AlHurra formats D1 with
		// no zone while Elnahar formats D1 + " +0000" from the same file. Korabia and BBCArabic
		// keep an ISO-style date raw, and FilGoal uses egyptianArabic.
		return Arrays.asList(
				// rss-enclosure.xml, dated D1 +0000 and D2 GMT
				row("AlHurra", "http://www.alhurra.com/api/zkgqvem_or", u -> new AlHurraFeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, viaDateFormat(D1, D2 + " GMT")),
				row("ElByan", "http://www.albayan.ae/1.446?ot=ot.AjaxPageLayout", u -> new ElByanFeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, raw(D1 + " +0000", D2 + " GMT")),
				row("Elnahar", "http://www.ennaharonline.com/ar/feed/index.rss", u -> new ElnaharFeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("EmaratAlyoum", "http://www.emaratalyoum.com/public-local-1.533091?ot=ot.AjaxPageLayout",
						u -> new EmaratAlyoumFeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("EuroSportArabia", "http://arabia.eurosport.com/ar-rss.xml", u -> new EuroSportArabiaFeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, viaDateFormat(D1 + " +0000", D2)),
				row("EuroSportArabiaEn", "http://eurosport.du.ae/rss.xml", u -> new EuroSportArabiaEnFeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, raw(D1 + " +0000", D2)),
				row("FifaArabia", "http://ar.fifa.com/rss/index.xml", u -> new FifaArabiaFeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, viaDateFormat(D1 + " +0000", D2)),
				row("FifaEN", "http://www.fifa.com/rss/index.xml", u -> new FifaENFeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, raw(D1 + " +0000", D2)),
				row("RSD", "http://rassd.com/rss.php", u -> new RSDFeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("Youm7", "http://www.youm7.com/new3agelrss.asp", u -> new Youm7FeedParser(u).parse(),
						TITLES, LINKS, HTML, ENCLOSURE, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("Burnews", "http://burnews.com/rss.php?action=feed&m=news&id=&feed=rss20", u -> new BurnewsFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_OR_IMG, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("Engadget", "http://www.engadget.com/rss.xml", u -> new EngadgetFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_OR_IMG, NONE, raw(D1 + " +0000", D2 + " GMT")),
				row("GoalArabic", "http://www.goal.com/ar/feeds/news?fmt=rss&ICID=HP", u -> new GoalArabicFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_OR_IMG, NONE, viaDateFormat(D1, D2 + " GMT")),
				row("Mashable", "http://feeds.mashable.com/Mashable", u -> new MashableFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_OR_IMG, NONE, raw(D1, D2 + " GMT")),
				row("TechCrunch", "http://feeds.feedburner.com/TechCrunch/", u -> new TechCrunchFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_OR_IMG, NONE, raw(D1, D2 + " GMT")),
				row("YallaKora", "http://www.yallakora.com/arabic/rss.aspx?id=1&region=", u -> new YallaKoraFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_OR_IMG, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("Dostor", "http://dostor.org/?format=feed&type=rss", u -> new DostorFeedParser(u).parse(),
						TITLES, LINKS, TEXT, IMG, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("AlRyad", "http://www.alriyadh.com/section.main.xml", u -> new AlRyadFeedParser(u).parse(),
						TITLES, LINKS, TEXT, IMG, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("Filfan", "http://www.filfan.com/Home/RssFeeds", u -> new FilfanFeedParser(u).parse(),
						TITLES, LINKS, TEXT, IMG, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("ElHadaf", "http://feeds.feedburner.com/GalerieArtciles?format=xml", u -> new ElHadafFeedParser(u).parse(),
						TITLES, LINKS, TEXT, NONE, NONE, viaDateFormat(D1 + " +0000", D2 + " ")),
				row("Mawaly", "http://www.mawaly.com/rss/news/art", u -> new MawalyFeedParser(u).parse(),
						TITLES, LINKS, TEXT, NONE, NONE, raw(D1 + " +0000", D2 + " GMT")),
				row("AlAnbaa", "http://www.alanba.com.kw/rss/art-news", u -> new AlAnbaaFeedParser(u).parse(),
						TITLES, LINKS, HTML, new String[] { "http://img.example/n1.jpg", "http://www.alanba.com.kw/img/d2.jpg" },
						NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("AlSharkAlAwsat", "http://www.aawsat.com/rss/AAARSS4.xml", u -> new AlSharkAlAwsatFeedParser(u).parse(),
						TITLES, LINKS, HTML, new String[] { "http://www.aawsat.com/img/d1.jpg", "http://www.aawsat.com/img/d2.jpg" },
						NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("ElWatanKw", "http://kuwait.tt/rss.ashx", u -> new ElWatanKwFeedParser(u).parse(),
						TITLES, LINKS, HTML, NONE, NONE, viaDateFormat(D1 + " +0000", D2)),
				// rss-media.xml, dated D1 GMT and D2 EDT
				row("CNNEN", "http://rss.cnn.com/rss/edition.rss", u -> new CNNENFeedParser(u).parse(),
						TITLES, GUIDS, MEDIA_HTML, THUMBNAILS, NONE, raw(D1, D2)),
				row("ESPN", "http://sports.espn.go.com/espn/rss/news", u -> new ESPNFeedParser(u).parse(),
						TITLES, GUIDS, MEDIA_HTML, THUMBNAILS, NONE, raw(D1 + " GMT", D2 + " EDT")),
				row("NYTimes", "http://rss.nytimes.com/services/xml/rss/nyt/HomePage.xml", u -> new NYTimesFeedParser(u).parse(),
						TITLES, GUIDS, MEDIA_HTML, THUMBNAILS, NONE, raw(D1, D2 + " EDT")),
				row("WP", "http://feeds.washingtonpost.com/rss/world", u -> new WPFeedParser(u).parse(),
						TITLES, GUIDS, MEDIA_CUT, THUMBNAILS, NONE, raw(D1, D2 + " EDT")),
				row("USAToday", "http://rssfeeds.usatoday.com/usatoday-NewsTopStories", u -> new USATodayFeedParser(u).parse(),
						TITLES, LINKS, MEDIA_CUT, THUMBNAILS, NONE, raw(D1, D2 + " EDT")),
				row("WSJ", "http://online.wsj.com/xml/rss/3_7014.xml", u -> new WSJFeedParser(u).parse(),
						TITLES, LINKS, MEDIA_CUT, THUMBNAILS, NONE, raw(D1 + " GMT", D2)),
				row("Shrouk", "http://www.echoroukonline.com/ara/feed/index.rss", u -> new ShroukFeedParser(u).parse(),
						TITLES, LINKS, MEDIA_HTML, THUMBNAILS, NONE, viaDateFormat(D1 + " GMT", D2 + " EDT")),
				row("ElEthad", "http://www.alittihad.ae/rss_feed.php?channel=2", u -> new ElEthadFeedParser(u).parse(),
						TITLES, LINKS, MEDIA_HTML, THUMBNAILS, NONE, viaDateFormat(D1 + " GMT", D2 + " EDT")),
				row("AlMadina", "http://www.al-madina.com/rssfeeds/4948", u -> new AlMadinaFeedParser(u).parse(),
						TITLES, LINKS, MEDIA_TEXT, CONTENTS, NONE, viaDateFormat(D1 + " GMT", D2 + " EDT")),
				row("Guardian", "http://feeds.guardian.co.uk/theguardian/world/rss", u -> new GuardianFeedParser(u).parse(),
						TITLES, GUIDS, MEDIA_TEXT, CONTENTS, NONE, raw(D1, D2 + " EDT")),
				// rss-content.xml, dated D1 +0000 and D2 GMT
				row("Alam", "http://feeds.feedburner.com/tech-wd", u -> new AlamFeedParser(u).parse(),
						TITLES, LINKS, new String[] { "First excerpt", "Second excerpt" }, CONTENT_IMG, NONE,
						viaDateFormat(D1, D2 + " GMT")),
				row("Alweeam", "http://www.alweeam.com.sa/feed/", u -> new AlweeamFeedParser(u).parse(),
						TITLES, LINKS, CONTENT_HTML, new String[] { null, "http://img.example/th2.jpg" }, NONE,
						viaDateFormat(D1, D2 + " GMT")),
				row("Ardroid", "http://feeds.feedburner.com/ardroid?format=xml", u -> new ArdroidFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_OR_CONTENT_IMG, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("NileMotors", "http://www.nilemotors.com/feed/", u -> new NileMotorsFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_OR_CONTENT_IMG, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("Teqnya", "http://feeds.feedburner.com/-SultanBlog?format=xml", u -> new TeqnyaFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_OR_CONTENT_IMG, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("Electrony", "http://www.electrony.net/feed/", u -> new ElectronyFeedParser(u).parse(),
						TITLES, LINKS, CONTENT_HTML, CONTENT_IMG, NONE, viaDateFormat(D1, D2 + " GMT")),
				row("Gololy", "http://www.gololy.com/feed", u -> new GololyFeedParser(u).parse(),
						TITLES, LINKS, EMPTY, NONE, NONE, viaDateFormat(D1 + " +0000", D2 + " ")),
				row("SaudiShift", "http://www.saudishift.com/feed/", u -> new SaudiShiftFeedParser(u).parse(),
						TITLES, LINKS, TEXT, CONTENT_IMG, NONE, viaDateFormat(D1 + " +0000", D2 + " GMT")),
				row("SadaDOM", "http://www.slaati.com/feed", u -> new SadaDOMParser().parseXml(u),
						TITLES, LINKS, TEXT, new String[] { null, "http://img.example/s2.jpg" }, NONE,
						viaDateFormat(D1, D2 + " GMT")),
				// rss-html-image.xml, dated D1 +0200 and D2 +0400
				row("ElBalad", "http://el-balad.com/rss.aspx", u -> new ElBaladFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_IMG, NONE, viaDateFormat(D1 + " +0200", D2 + " +0400")),
				row("ElBilad", "http://www.elbilad.net/feed/article", u -> new ElBiladFeedParser(u).parse(),
						TITLES, LINKS, TEXT, ENCLOSURE_IMG, NONE, viaDateFormat(D1 + " +0200", D2 + " +0400")),
				row("ElWatan", "http://www.elwatannews.com/home/rssfeeds", u -> new ElWatanFeedParser(u).parse(),
						TITLES, LINKS, TEXT, IMAGE_IMG, NONE, raw(D1 + " +0200", D2 + " +0400")),
				row("CNNDOM", "http://arabic.cnn.com/rss/cnnarabic_topnews.rss", u -> new CNNDOMParser().parseXml(u),
						TITLES, LINKS, TEXT, IMAGE_IMG, NIMAGES, viaDateFormat(D1 + " +0200", D2)),
				row("ElWatanDOM", "http://www.elwatannews.com/home/rssfeeds?sectionId=13", u -> new ElWatanDOMParser().parseXml(u),
						TITLES, LINKS, TEXT, IMAGE_IMG, NIMAGES, viaDateFormat(D1, D2 + " +0400")),
				// rss-image-path.xml, dated D1 +0300 and D2 +0000; the site's trailer is cut from the text
				row("ElMasryDOM", "http://www.almasryalyoum.com/news_homepage_feed", u -> new ElMasryDOMParser().parseXml(u),
						TITLES, LINKS, new String[] { "<img src=\"http://img.example/m1.jpg\"/><p>First story.</p>  ",
								"<img src=\"http://img.example/m2.jpg\"/><p>Second story.</p>  " },
						MASRY_IMG, MASRY_PATHS, viaDateFormat(D1 + " +0300", D2)),
				// one file each
				row("Korabia", "http://www.korabia.com/rss.aspx", u -> new KorabiaFeedParser(u).parse(),
						TITLES, LINKS, TEXT, new String[] { "http://img.example/k1.jpg", "http://img.example/k2.jpg" }, NONE,
						raw("2012-07-11T13:12:59", "2012-07-12T08:30:00")),
				row("Cinema", "http://www.elcinema.com/rss/ar/news.xml", u -> new CinemaFeedParser(u).parse(),
						TITLES, LINKS, TEXT, NONE, NONE, viaDateFormat(D1 + " ", D2 + " ")),
				row("FilGoal", "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx", u -> new FilGoalFeedParser(u).parse(),
						TITLES, LINKS, TEXT, new String[] { "http://img.example/e1.jpg", "http://img.example/d2.jpg" }, NONE,
						egyptianArabic(new GregorianCalendar(2012, 6, 11, 13, 12), new GregorianCalendar(2012, 6, 12, 8, 30))),
				row("Google", "http://news.google.com/news?pz=1&cf=all&ned=us&hl=en&output=rss", u -> new GoogleFeedParser(u).parse(),
						GOOGLE_TITLES, LINKS, TEXT, GOOGLE_IMG, GOOGLE_SOURCES, raw(D1 + " ", D2 + " ")),
				row("GoogleArabic", "https://news.google.com/news/feeds?cf=all&ned=ar_eg&hl=ar&output=rss3",
						u -> new GoogleArabicFeedParser(u).parse(),
						GOOGLE_TITLES, LINKS, TEXT, GOOGLE_IMG, GOOGLE_SOURCES, viaDateFormat(D1 + " ", D2 + " ")),
				row("BBCArabic", "http://www.bbc.co.uk/arabic/index.xml", u -> new BBCArabicFeedParser(u).parse(),
						TITLES, LINKS, TEXT, new String[] { "http://img.example/b1.jpg", "http://img.example/b2.jpg" }, NONE,
						raw("2012-07-11T13:12:59", "2012-07-12T08:30:00")));
	}

	private final String url;
	private final Parse parse;
	/**
	 * Each array holds the expected value for item 1 at index 0 and item 2 at index 1.
	 */
	private final String[] titles, links, descriptions, images, nImages;
	private final Dates dates;

	/**
	 * name is only used by the runner for the label and is not stored.
	 */
	public FeedParsersTest(String name, String url, Parse parse, String[] titles, String[] links,
			String[] descriptions, String[] images, String[] nImages, Dates dates) {
		this.url = url;
		this.parse = parse;
		this.titles = titles;
		this.links = links;
		this.descriptions = descriptions;
		this.images = images;
		this.nImages = nImages;
		this.dates = dates;
	}

	@Before
	public void startServer() throws Exception {
		// Runs before each test so the parser's fetch of url gets its feed file.
		NewsServer.start();
	}

	@Test
	public void putsBothItemsIntoTheModel() {
		RSSFeed feed = parse.from(url);
		// Exactly two items; an extra or missing item fails here before any field is compared.
		assertEquals(2, feed.getItemCount());
		for (int i = 0; i < 2; i++) {
			RSSItem item = feed.getItem(i);
			// The prefix makes a failure read, for example, "item 2 image".
			String at = "item " + (i + 1) + " ";
			assertEquals(at + "title", titles[i], item.get_title());
			assertEquals(at + "link", links[i], item.get_link());
			assertEquals(at + "description", descriptions[i], item.get_description());
			assertEquals(at + "image", images[i], item.get_image());
			// nImage is checked for every row, so a parser that sets it where NONE is expected
			// fails.
			assertEquals(at + "nImage", nImages[i], item.get_nImage());
			// dates.expected(i) is evaluated here, after the server has started, even for rows
			// that call DateFormat.
			assertEquals(at + "date", dates.expected(i), item.get_date());
		}
	}
}
