package com.renvovik.enarnews;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.google.ads.AdListener;
import com.google.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import shared.ui.actionscontentview.ActionsContentView;

/**
 * Extends SherlockFragmentActivity, so this is an activity despite its name. Because it implements
 * Animation.AnimationListener and AdListener, it can be passed as itself wherever either listener
 * type is expected.
 */
public class Arabic_Fragment extends SherlockFragmentActivity implements
		Animation.AnimationListener, AdListener {




		/**
		 * Every URL here is a public static final String set from a literal, so it is a
		 * compile-time constant that Java copies into each class that reads it. After changing a
		 * value, rebuild the classes that use it, or they keep the old text.
		 */
		public static final String RSSFEEDURL_ELWATANKW_MODWNAT = "http://kuwait.tt/rss.ashx?CategoryId=45&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_REYADA = "http://kuwait.tt/rss.ashx?CategoryId=42&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_WEBTEAM = "http://kuwait.tt/rss.ashx?CategoryId=62&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_WOMEN = "http://kuwait.tt/rss.ashx?CategoryId=36&ZoneType=1";
		public static final String RSSFEEDURL_ELWATAN_ACCEDIENTS = "http://www.elwatannews.com/home/rssfeeds?sectionId=+16";
		public static final String RSSFEEDURL_ELWATAN_ARAB = "http://www.elwatannews.com/home/rssfeeds?sectionId=31";
		public static final String RSSFEEDURL_ELWATAN_ART = "http://www.elwatannews.com/home/rssfeeds?sectionId=+11s";
		public static final String RSSFEEDURL_ELWATAN_CARS = "http://www.elwatannews.com/home/rssfeeds?sectionId=+6";
		public static final String RSSFEEDURL_ELWATAN_CULTURE = "http://www.elwatannews.com/home/rssfeeds?sectionId=+30";
		public static final String RSSFEEDURL_ELWATAN_ECONOMY = "http://www.elwatannews.com/home/rssfeeds?sectionId=+12";
		public static final String RSSFEEDURL_ELWATAN_GOVERNMENTS = "http://www.elwatannews.com/home/rssfeeds?sectionId=13";
		public static final String RSSFEEDURL_ELWATAN_HEALTH = "http://www.elwatannews.com/home/rssfeeds?sectionId=+17";
		public static final String RSSFEEDURL_ELWATAN_INVESTIGATMENTS = "http://www.elwatannews.com/home/rssfeeds?sectionId=+19";
		/**
		 * Same endpoint as the section feeds around it, but with no sectionId parameter at all.
		 */
		public static final String RSSFEEDURL_ELWATAN_LATEST_NEWS = "http://www.elwatannews.com/home/rssfeeds";
		public static final String RSSFEEDURL_ELWATAN_MISC = "http://www.elwatannews.com/home/rssfeeds?sectionId=+5";
		public static final String RSSFEEDURL_ELWATAN_POLITICS = "http://www.elwatannews.com/home/rssfeeds?sectionId=3";
		public static final String RSSFEEDURL_ELWATAN_SPECIAL_COVER = "http://www.elwatannews.com/home/rssfeeds?sectionId=34";
		public static final String RSSFEEDURL_ELWATAN_SPORTS = "http://www.elwatannews.com/home/rssfeeds?sectionId=+15";
		public static final String RSSFEEDURL_ELWATAN_STUDIES = "http://www.elwatannews.com/home/rssfeeds?sectionId=+27";
		public static final String RSSFEEDURL_ELWATAN_SUPPLIMENTS = "http://www.elwatannews.com/home/rssfeeds?sectionId=+21";
		public static final String RSSFEEDURL_ELWATAN_TECHNOLOGY = "http://www.elwatannews.com/home/rssfeeds?sectionId=+10";
		public static final String RSSFEEDURL_ELWATAN_TV = "http://www.elwatannews.com/home/rssfeeds?sectionId=+29";
		public static final String RSSFEEDURL_ELWATAN_UNIVERSTIY = "http://www.elwatannews.com/home/rssfeeds?sectionId=+32";
		public static final String RSSFEEDURL_ELWATAN_WOMEN = "http://www.elwatannews.com/home/rssfeeds?sectionId=+2";
		public static final String RSSFEEDURL_ELWATAN_WORLD = "http://www.elwatannews.com/home/rssfeeds?sectionId=18";
		public static final String RSSFEEDURL_EMARATALYOUM_ECONOMICS = "http://www.emaratalyoum.com/public-business-1.533092?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_EMARATALYOUM_LIFE = "http://www.emaratalyoum.com/public-life-1.533089?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_EMARATALYOUM_MA7LYAT = "http://www.emaratalyoum.com/public-local-1.533091?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_EMARATALYOUM_POLITICS = "http://www.emaratalyoum.com/public-politics-1.533090?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_EMARATALYOUM_SPORTS = "http://www.emaratalyoum.com/public-sports-1.533088?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_EUROSPORTARABIA_ALL = "http://arabia.eurosport.com/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_BASKKETBALL = "http://arabia.eurosport.com/basketball/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_FOOTBALL = "http://arabia.eurosport.com/football/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_GOLF = "http://arabia.eurosport.com/golf/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_MEKANIKIA = "http://arabia.eurosport.com/all-motor-sports/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_MOLAKMA = "http://arabia.eurosport.com/boxing/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_MOTO = "http://arabia.eurosport.com/cycling/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_QOWA = "http://arabia.eurosport.com/athletics/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_SEBA7A = "http://arabia.eurosport.com/swimming/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_TA2ERA = "http://arabia.eurosport.com/volleyball/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_TENNIS = "http://arabia.eurosport.com/tennis/ar-rss.xml";
		public static final String RSSFEEDURL_EUROSPORTARABIA_YAD = "http://arabia.eurosport.com/handball/ar-rss.xml";
		public static final String RSSFEEDURL_FIFA_A7DS_A5BAR = "http://ar.fifa.com/aboutfifa/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_CUP2012 = "http://ar.fifa.com/worldcup/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_EMIRATES = "http://ar.fifa.com/associations/association=uae/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_JAPCUP2012 = "http://ar.fifa.com/clubworldcup/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_LATEST_NEWS = "http://ar.fifa.com/rss/index.xml";
		public static final String RSSFEEDURL_FIFA_MASR = "http://ar.fifa.com/associations/association=egy/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_SAUDIA = "http://ar.fifa.com/associations/association=ksa/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_WORLDFOOTBALL = "http://ar.fifa.com/worldfootball/news/rss.xml";
		public static final String RSSFEEDURL_FILFAN_ARABY = "http://www.filfan.com/Home/RssFeeds?sectionId=1";
		public static final String RSSFEEDURL_FILFAN_GHARBY = "http://www.filfan.com/Home/RssFeeds?sectionId=2";
		public static final String RSSFEEDURL_FILFAN_HOME = "http://www.filfan.com/Home/RssFeeds";
		public static final String RSSFEEDURL_FILFAN_MASHAHER = "http://www.filfan.com/Home/RssFeeds?sectionId=3";
		public static final String RSSFEEDURL_FILGOAL_AFRICAN = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=23";
		public static final String RSSFEEDURL_FILGOAL_ARABIC = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=9";
		public static final String RSSFEEDURL_FILGOAL_EUROUP = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=3";
		/**
		 * Same path as the section feeds beside it, but with no SecID parameter.
		 */
		public static final String RSSFEEDURL_FILGOAL_LATEST = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx";
		public static final String RSSFEEDURL_FILGOAL_LATEST_EGYPT = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=1";
		public static final String RSSFEEDURL_FILGOAL_SPECIAL = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=5";
		public static final String RSSFEEDURL_GOLOLY = "http://www.gololy.com/feed";
		public static final String RSSFEEDURL_GOOGLE = "https://news.google.com/news/feeds?cf=all&ned=ar_eg&hl=ar&output=rss3";
		public static final String RSSFEEDURL_GOOL_ARABIC = "http://www.goal.com/ar/feeds/news?fmt=rss&ICID=HP";
		public static final String RSSFEEDURL_GOOL_EGY = "http://www.goal.com/ar-eg/feeds/news?fmt=rss&ICID=HP";
		public static final String RSSFEEDURL_GOOL_SAUDI = "http://www.goal.com/ar-sa/feeds/news?fmt=rss&ICID=HP";
		public static final String RSSFEEDURL_JSC_ARABIC = "http://www.aljazeera.net/AljazeeraRss/c992b9df-12d8-42ee-a0b0-f7fa7b2d6df8/3ea5221b-aab2-4774-9417-5416dac996db";
		public static final String RSSFEEDURL_JSC_SPORTS_FOOTBALL = "http://www.aljazeerasport.net/Services/Rss/?PostingId=2008101816253979473";
		public static final String RSSFEEDURL_JSC_SPORTS_LATEST = "http://www.aljazeerasport.net/Services/Rss/?PostingId=201191510242078998";
		public static final String RSSFEEDURL_JSC_SPORTS_MECH = "http://www.aljazeerasport.net/Services/Rss/?PostingId=20081022135740107969";
		public static final String RSSFEEDURL_JSC_SPORTS_OTHER = "http://www.aljazeerasport.net/Services/Rss/?PostingId=20081022135835529734";
		public static final String RSSFEEDURL_JSC_SPORTS_TENNIS = "http://www.aljazeerasport.net/Services/Rss/?PostingId=20081022135659919977";
		public static final String RSSFEEDURL_KORABIA = "http://www.korabia.com/rss.aspx";
		public static final String RSSFEEDURL_MASRAWY_ARTS = "http://www.masrawy.com/News/rss/Arts.aspx";
		public static final String RSSFEEDURL_MASRAWY_CARS = "http://www.masrawy.com/News/rss/Cars.aspx";
		public static final String RSSFEEDURL_MASRAWY_EGY_ACCIDENTS = "http://www.masrawy.com/News/rss/LocalCases.aspx";
		public static final String RSSFEEDURL_MASRAWY_EGY_ECONOMY = "http://www.masrawy.com/News/rss/RSS_Economy.aspx";
		public static final String RSSFEEDURL_MASRAWY_EGY_SPORTS = "http://www.masrawy.com/News/rss/Local_Sports.aspx";
		public static final String RSSFEEDURL_MASRAWY_MIDDLE_EAST_NEWS = "http://www.masrawy.com/News/rss/MiddleEast.aspx";
		public static final String RSSFEEDURL_MASRAWY_MISC = "http://www.masrawy.com/News/rss/Various.aspx";
		public static final String RSSFEEDURL_MASRAWY_POLITICS = "http://www.masrawy.com/News/rss/LocalPolitics.aspx";
		public static final String RSSFEEDURL_MASRAWY_WORLD_ECONOMY = "http://www.masrawy.com/News/rss/InternationalEconomy.aspx";
		public static final String RSSFEEDURL_MASRAWY_WORLD_NEWS = "http://www.masrawy.com/News/rss/World.aspx";
		public static final String RSSFEEDURL_MASRAWY_WORLD_SPORTS = "http://www.masrawy.com/News/rss/InternationalSports.aspx";
		public static final String RSSFEEDURL_MAWALY_ART = "http://www.mawaly.com/rss/news/art";
		public static final String RSSFEEDURL_MAWALY_CELIBERTY = "http://www.mawaly.com/rss/news/celebrity";
		public static final String RSSFEEDURL_MAWALY_CINEMA = "http://www.mawaly.com/rss/news/cinema";
		public static final String RSSFEEDURL_MAWALY_MISC = "http://www.mawaly.com/rss/news/misc";
		public static final String RSSFEEDURL_MAWALY_MUSIC = "http://www.mawaly.com/rss/news/music";
		public static final String RSSFEEDURL_MAWALY_RADIO_TV = "http://www.mawaly.com/rss/news/radioandtv";
		public static final String RSSFEEDURL_MELODY = "http://feeds.feedburner.com/melody4arab?format=xml";
		public static final String RSSFEEDURL_NILEMOTORS = "http://www.nilemotors.com/feed/";
		public static final String RSSFEEDURL_OKAZ_ELMADINA = "http://www.okaz.com.sa/new/rss/md_rss.xml";
		public static final String RSSFEEDURL_OKAZ_ELQAR2 = "http://www.okaz.com.sa/new/rss/qr_rss.xml";
		public static final String RSSFEEDURL_OKAZ_ELRYAD = "http://www.okaz.com.sa/new/rss/ry_rss.xml";
		public static final String RSSFEEDURL_OKAZ_ELSHARKYA = "http://www.okaz.com.sa/new/rss/es_rss.xml";
		public static final String RSSFEEDURL_OKAZ_ELTA2EF = "http://www.okaz.com.sa/new/rss/tf_rss.xml";
		public static final String RSSFEEDURL_OKAZ_FEKR = "http://www.okaz.com.sa/new/rss/f_rss.xml";
		public static final String RSSFEEDURL_OKAZ_GADDA = "http://www.okaz.com.sa/new/rss/jd_rss.xml";
		public static final String RSSFEEDURL_OKAZ_GAZAN = "http://www.okaz.com.sa/new/rss/jz_rss.xml";
		public static final String RSSFEEDURL_OKAZ_HYATELNAS = "http://www.okaz.com.sa/new/rss/t_rss.xml";
		public static final String RSSFEEDURL_OKAZ_KOTOB = "http://www.okaz.com.sa/new/rss/j_rss.xml";
		public static final String RSSFEEDURL_OKAZ_MA7TA = "http://www.okaz.com.sa/new/rss/m_rss.xml";
		public static final String RSSFEEDURL_OKAZ_MAL = "http://www.okaz.com.sa/new/rss/e_rss.xml";
		public static final String RSSFEEDURL_OKAZ_MASRA7 = "http://www.okaz.com.sa/new/rss/l_rss.xml";
		public static final String RSSFEEDURL_OKAZ_MEKKA = "http://www.okaz.com.sa/new/rss/mk_rss.xml";
		public static final String RSSFEEDURL_OKAZ_REYADA = "http://www.okaz.com.sa/new/rss/k_rss.xml";
		public static final String RSSFEEDURL_OKAZ_SH2ON = "http://www.okaz.com.sa/new/rss/b_rss.xml";
		public static final String RSSFEEDURL_OKAZ_THAQAFA = "http://www.okaz.com.sa/new/rss/g_rss.xml";
		public static final String RSSFEEDURL_RSD = "http://rassd.com/rss.php";
		public static final String RSSFEEDURL_RSD_TECH = "http://rassd.com/tech/?feed=rss2";
		public static final String RSSFEEDURL_SADA = "http://www.slaati.com/feed";
		public static final String RSSFEEDURL_SAUDISHIFT = "http://www.saudishift.com/feed/";
		public static final String RSSFEEDURL_SHARKAWAST= "http://www.aawsat.com/rss/AAARSS4.xml";
		public static final String RSSFEEDURL_TEQNYA = "http://feeds.feedburner.com/-ExampleTechBlog?format=xml";
		public static final String RSSFEEDURL_YALLAKORA_MASR = "http://www.yallakora.com/arabic/rss.aspx?id=1&region=";
		public static final String RSSFEEDURL_YOUM7_ACCIDENTS = "http://www.youm7.com/newhawadesrss.asp";
		public static final String RSSFEEDURL_YOUM7_ARBIC_NEWS = "http://www1.youm7.com/new3arabrss.asp";
		public static final String RSSFEEDURL_YOUM7_ARTS = "http://www.youm7.com/newfanrss.asp";
		public static final String RSSFEEDURL_YOUM7_BANKS = "http://www.youm7.com/newborsarss.asp";
		public static final String RSSFEEDURL_YOUM7_COUNTRIES = "http://www.youm7.com/newmohafzatrss.asp";
		public static final String RSSFEEDURL_YOUM7_CULTURE = "http://youm7.com/newsakafarss.asp";
		public static final String RSSFEEDURL_YOUM7_ECONOMY = "http://www1.youm7.com/neweconomicrss.asp";
		public static final String RSSFEEDURL_YOUM7_EGYPTIAN_REPORTS = "http://www.youm7.com/newtkarirrss.asp";
		public static final String RSSFEEDURL_YOUM7_HEALTH = "http://youm7.com/newseharss.asp";
		public static final String RSSFEEDURL_YOUM7_IMPORTANT_NEWS = "http://www.youm7.com/new3agelrss.asp";
		public static final String RSSFEEDURL_YOUM7_MISC = "http://youm7.com/newmonawatrss.asp";
		public static final String RSSFEEDURL_YOUM7_SPORTS = "http://www.youm7.com/newreyadarss.asp";
		public static final String RSSFEEDURL_YOUM7_TV = "http://youm7.com/newtalkshowrss.asp";
		public static final String RSSFEEDURL_YOUM7_WORLD_NEWS = "http://www1.youm7.com/new3alamrss.asp";
		public static final String RSSFEEDURL_electrony = "http://www.electrony.net/feed/";
		// Files Names
		String fileName;
		/**
		 * Given a fixed starting name, so reading it before any feed is chosen yields this name.
		 * fileName above has no initializer and stays null until it is assigned.
		 */
		String feedFileName = "youm7importantnews";
	
		/**
		 * Static fields belong to the class, not to one activity instance. Every instance shares
		 * them, and they keep their values after an instance is destroyed, for as long as the
		 * process runs. Setting one from any instance changes what all the others see.
		 */
		public static ListViewAdapter adapter;
		/**
		 * Built once when the class loads and never replaced by an initializer. Items added by one
		 * instance are still present for the next one unless something clears the list.
		 */
		public static ArrayList<MenuItems> arraylist = new ArrayList<MenuItems>();
		public static AsyncLoadXMLFeed y;

		/**
		 * Font sizes are kept as text. Code that needs a number has to parse them, and a null or
		 * non-numeric value will make that parse fail.
		 */
		public static String descFontSize;
		public static String fontSize;
		public static String rssForBundle;
		/**
		 * Static like the fields above, so the typeface assigned here is the one every instance
		 * sees.
		 */
		public static Typeface type;
		public static ActionsContentView viewActionsContentView;
		public static ListView viewActionsList;
		/**
		 * Starts as an empty array rather than null. A length check returns 0 and a loop over it
		 * does nothing until a real array is assigned. The same holds for actions further down.
		 */
		public static String[] title = new String[0];
		static ArrayList<String> sources = new ArrayList<String>();

		private Animation animation1;
		private Animation animation2;
		RSSFeed feed;
		/**
		 * Because this class implements AdListener, an instance can register itself as this ad's
		 * listener.
		 */
		private InterstitialAd interstitial;
		ImageView ll;
		private ActionBar mActionBar;
		private View mCustomView;
		private LayoutInflater mInflater;
		private TextView mTitleTextView;
		ImageView open_close;
		ProgressDialog pdialog;
		private EditText searchList;
		LinearLayout searchlayout;
		ImageView settings;
		/**
		 * Written with its full package name because RSSFeed from the xmlpullparser package is
		 * already imported under that simple name. The two are separate types, so a value of one
		 * cannot be stored in a field of the other.
		 */
		com.renvovik.enarnews.parser.RSSFeed watan;
		File youm7feed;
		String[] actions = new String[0];
		/**
		 * Starts true, so before any animation has run the flag already reports the back as
		 * showing.
		 */
		private boolean isBackOfCardShowing = true;

}
