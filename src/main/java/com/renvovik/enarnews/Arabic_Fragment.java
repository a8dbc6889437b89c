/*
 * Hosts a sliding side menu of the user's chosen news sources and shows one source's headline list
 * at a time in R.id.content. Tapping a menu row matches the row's label text to a number.
 * showFragment turns that number into a list fragment and, for sources with sections, an
 * action-bar dropdown whose listener picks a feed link. Every load goes through
 * checkNetworkConnection, which records the link in the static rssForBundle and starts a single
 * AsyncLoadXMLFeed after cancelling the previous one. That task picks a parser by a substring of
 * the link and stores the result in feed or watan; on the UI thread it then hands the result to
 * the static fields of a list fragment chosen by the same kind of substring test. The menu rows
 * come from a string array saved in preferences and are rebuilt on every resume.
 */
package com.renvovik.enarnews;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.renvovik.enarnews.akhbarak.AkhbarkFeedParser;
import com.renvovik.enarnews.akhbarak.AkhbarkListFragment;
import com.renvovik.enarnews.alamtech.AlamFeedParser;
import com.renvovik.enarnews.alamtech.AlamListFragment;
import com.renvovik.enarnews.alanbaa.AlAnbaaFeedParser;
import com.renvovik.enarnews.alanbaa.AlAnbaaListFragment;
import com.renvovik.enarnews.alhayah.AlHayahFeedParser;
import com.renvovik.enarnews.alhayah.AlHayahListFragment;
import com.renvovik.enarnews.alhurra.AlHurraFeedParser;
import com.renvovik.enarnews.alhurra.AlHurraListFragment;
import com.renvovik.enarnews.almadina.AlMadinaFeedParser;
import com.renvovik.enarnews.almadina.AlMadinaListFragment;
import com.renvovik.enarnews.alryad.AlRyadFeedParser;
import com.renvovik.enarnews.alryad.AlRyadListFragment;
import com.renvovik.enarnews.alshark.AlSharkFeedParser;
import com.renvovik.enarnews.alshark.AlSharkListFragment;
import com.renvovik.enarnews.alsharkalawsat.AlSharkAlAwsatFeedParser;
import com.renvovik.enarnews.alsharkalawsat.AlSharkAlAwsatListFragment;
import com.renvovik.enarnews.alweeam.AlweeamFeedParser;
import com.renvovik.enarnews.alweeam.AlweeamListFragment;
import com.renvovik.enarnews.ardroid.ArdroidFeedParser;
import com.renvovik.enarnews.ardroid.ArdroidListFragment;
import com.renvovik.enarnews.bbcarabia.BBCArabicFeedParser;
import com.renvovik.enarnews.bbcarabia.BBCArabicListFragment;
import com.renvovik.enarnews.burnews.BurnewsFeedParser;
import com.renvovik.enarnews.burnews.BurnewsListFragment;
import com.renvovik.enarnews.cnnarabia.CNNDOMParser;
import com.renvovik.enarnews.cnnarabia.CNNListFragment;
import com.renvovik.enarnews.dostor.DostorFeedParser;
import com.renvovik.enarnews.dostor.DostorListFragment;
import com.renvovik.enarnews.elbalad.ElBaladFeedParser;
import com.renvovik.enarnews.elbalad.ElBaladListFragment;
import com.renvovik.enarnews.elbilad.ElBiladFeedParser;
import com.renvovik.enarnews.elbilad.ElBiladListFragment;
import com.renvovik.enarnews.elbyan.ElByanListFragment;
import com.renvovik.enarnews.elcinema.CinemaFeedParser;
import com.renvovik.enarnews.elcinema.CinemaListFragment;
import com.renvovik.enarnews.electrony.ElectronyFeedParser;
import com.renvovik.enarnews.electrony.ElectronyListFragment;
import com.renvovik.enarnews.elethad.ElEthadFeedParser;
import com.renvovik.enarnews.elethad.ElEthadListFragment;
import com.renvovik.enarnews.elhadaf.ElHadafFeedParser;
import com.renvovik.enarnews.elhadaf.ElHadafListFragment;
import com.renvovik.enarnews.elmasry.ElMasryDOMParser;
import com.renvovik.enarnews.elmasry.ElMasryListFragment;
import com.renvovik.enarnews.elnahar.ElnaharFeedParser;
import com.renvovik.enarnews.elnahar.ElnaharListFragment;
import com.renvovik.enarnews.elwatankw.ElWatanKwFeedParser;
import com.renvovik.enarnews.elwatankw.ElWatanKwListFragment;
import com.renvovik.enarnews.elwtn.ElWatanDOMParser;
import com.renvovik.enarnews.elwtn.ElWatanListFragment;
import com.renvovik.enarnews.emaratalyoum.EmaratAlyoumFeedParser;
import com.renvovik.enarnews.emaratalyoum.EmaratAlyoumListFragment;
import com.renvovik.enarnews.eurosportarbia.EuroSportArabiaFeedParser;
import com.renvovik.enarnews.eurosportarbia.EuroSportArabiaListFragment;
import com.renvovik.enarnews.fifaarabia.FifaArabiaFeedParser;
import com.renvovik.enarnews.fifaarabia.FifaArabiaListFragment;
import com.renvovik.enarnews.filfan.FilfanFeedParser;
import com.renvovik.enarnews.filfan.FilfanListFragment;
import com.renvovik.enarnews.filgoal.FilGoalFeedParser;
import com.renvovik.enarnews.filgoal.FilGoalListFragment;
import com.renvovik.enarnews.goal.GoalArabicFeedParser;
import com.renvovik.enarnews.goal.GoalListFragment;
import com.renvovik.enarnews.gololy.GololyFeedParser;
import com.renvovik.enarnews.gololy.GololyListFragment;
import com.renvovik.enarnews.googlearabic.GoogleArabicFeedParser;
import com.renvovik.enarnews.googlearabic.GoogleArabicListFragment;
import com.renvovik.enarnews.jscarabic.JSCArabicListFragment;
import com.renvovik.enarnews.jscarabicsports.JSCArabicSportsListFragment;
import com.renvovik.enarnews.korabia.KorabiaFeedParser;
import com.renvovik.enarnews.korabia.KorabiaListFragment;
import com.renvovik.enarnews.masrawy.MasrawyFeedParser;
import com.renvovik.enarnews.masrawy.MasrawyListFragment;
import com.renvovik.enarnews.mawaly.MawalyFeedParser;
import com.renvovik.enarnews.mawaly.MawalyListFragment;
import com.renvovik.enarnews.nilemotors.NileMotorsFeedParser;
import com.renvovik.enarnews.nilemotors.NileMotorsListFragment;
import com.renvovik.enarnews.okaz.OkazDOMParser;
import com.renvovik.enarnews.okaz.OkazListFragment;
import com.renvovik.enarnews.rssd.RSDFeedParser;
import com.renvovik.enarnews.rssd.RSDListFragment;
import com.renvovik.enarnews.sada.SadaDOMParser;
import com.renvovik.enarnews.sada.SadaListFragment;
import com.renvovik.enarnews.saudishift.SaudiShiftFeedParser;
import com.renvovik.enarnews.saudishift.SaudiShiftListFragment;
import com.renvovik.enarnews.shrouk.ShroukFeedParser;
import com.renvovik.enarnews.shrouk.ShroukListFragment;
import com.renvovik.enarnews.teqnya.TeqnyaFeedParser;
import com.renvovik.enarnews.teqnya.TeqnyaListFragment;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.yallakora.YallaKoraFeedParser;
import com.renvovik.enarnews.yallakora.YallaKoraListFragment;
import com.renvovik.enarnews.youm7.ElYoum7ListFragment;
import com.renvovik.enarnews.youm7.Youm7FeedParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import shared.ui.actionscontentview.ActionsContentView;

/**
 * Activity that shows one news source at a time in R.id.content. Sources with sections get an
 * action-bar dropdown whose items reload the feed. It also implements Animation.AnimationListener
 * and AdListener.
 * Extends SherlockFragmentActivity, so this is an activity despite its name. Because it implements
 * Animation.AnimationListener and AdListener, it can be passed as itself wherever either listener
 * type is expected.
 * Holds the shared feed fields and an async loader that, once a feed is parsed,
 * passes it to the list fragment matching the requested source and refreshes that list.
 */
public class Arabic_Fragment extends SherlockFragmentActivity implements Animation.AnimationListener, AdListener {

		/**
		 * Feed links for each source, grouped by site. How a link is handled depends only on a
		 * fixed substring in it. doInBackground tests the link for such keys to choose a parser,
		 * and onPostExecute tests the same link, through rssForBundle, to choose the list
		 * fragment. A new link must therefore contain a key that both chains already match, and no
		 * key tested earlier in either chain may also occur in it.
		 */
		public static final String RSSFEEDURL_ALRYAD_MAIN= "http://www.alriyadh.com/section.main.xml";
	    public static final String RSSFEEDURL_ALRYAD_SPORTS=	"http://www.alriyadh.com/section.sport.xml";   
		public static final String RSSFEEDURL_ALRYAD_SH2OMDWLIA=	"http://www.alriyadh.com/section.inter.xml";   
		public static final String RSSFEEDURL_ALRYAD_ECONOMICS=	"http://www.alriyadh.com/section.econ.xml";	
		public static final String RSSFEEDURL_ALRYAD_REPORTS=	"http://www.alriyadh.com/section.reports.xml";   
	    public static final String RSSFEEDURL_ALRYAD_FAN=	"http://www.alriyadh.com/section.art.xml";   
		public static final String RSSFEEDURL_ALRYAD_3EYADA=	"http://www.alriyadh.com/section.clinic.xml";   
	    public static final String RSSFEEDURL_ALRYAD_CULTURE=	"http://www.alriyadh.com/section.culture.xml";   
		public static final String RSSFEEDURL_ALRYAD_ACCIDENTS=	"http://www.alriyadh.com/section.local.acc.xml";   
		public static final String RSSFEEDURL_ALRYAD_M7TAT_MOT7RKA=	"http://www.alriyadh.com/section.misc.xml";   
		public static final String RSSFEEDURL_ALRYAD_FINAL=	"http://www.alriyadh.com/section.last.xml";   
		public static final String RSSFEEDURL_ALRYAD_MA7LYAT=	"http://www.alriyadh.com/section.local.xml";   
		public static final String RSSFEEDURL_ALRYAD_MOTAB3AT=	"http://www.alriyadh.com/section.foll.xml";   
		public static final String RSSFEEDURL_ALRYAD_KARTKATER=	"http://www.alriyadh.com/section.comic.xml";   
		public static final String RSSFEEDURL_ALRYAD_MQALAT_ELYOUM=	"http://www.alriyadh.com/section.columns.xml";   
		/**
		 * Holds the key that sends it to AkhbarkFeedParser and then to AkhbarkListFragment;
		 * showFragment cases 9 and 10 load it as a single feed with the dropdown hidden.
		 */
		public static final String RSSFEEDURL_AKHBARAK=	"http://www.akhbarak.net/api/top_news.rss";   
		
		/**
		 * Loaded by showFragment case 35 as a single feed in standard navigation mode, parsed by
		 * DostorFeedParser into feed.
		 */
		public static final String RSSFEEDURL_ELDOSTOR=	"http://dostor.org/?format=feed&type=rss";   
		/**
		 * Single feed for showFragment case 4. Its short key is tested early in both chains, ahead
		 * of most longer source keys, so any other link that contained those letters would be
		 * routed to BBCArabicFeedParser and BBCArabicListFragment.
		 */
		public static final String RSSFEEDURL_BBC_ARABIC="http://www.bbc.co.uk/arabic/index.xml";
		public static final String RSSFEEDURL_ARABIC_GUARDIAN="http://www.theguardian.com/world/series/the-guardian-in-arabic/rss";
		
	/*  CNN   */   
		public static final String RSSFEEDURL_CNN_TOPNEWS="http://arabic.cnn.com/rss/cnnarabic_topnews.rss";
		/**
		 * These links are parsed by CNNDOMParser into the watan field rather than feed. Case 7
		 * lists them by dropdown position, in an order that differs from the order of these
		 * constants.
		 */
		public static final String RSSFEEDURL_CNN_WORLD= "http://arabic.cnn.com/rss/cnnarabic_world.rss";   
		public static final String RSSFEEDURL_CNN_MIDDLEEAST= "http://arabic.cnn.com/rss/cnnarabic_mideast.rss";   
		public static final String RSSFEEDURL_CNN_ECONOMY=	"http://arabic.cnn.com/rss/cnnarabic_business.rss";  
		public static final String RSSFEEDURL_CNN_TECHNOLOGY=	"http://arabic.cnn.com/rss/cnnarabic_scitech.rss";   
		public static final String RSSFEEDURL_CNN_SPORTS=	"http://arabic.cnn.com/rss/cnnarabic_sport.rss";
		public static final String RSSFEEDURL_CNN_MISC=	"http://arabic.cnn.com/rss/cnnarabic_entertainment.rss";
		
		
	/* Alhurra   */   
		
		public static final String RSSFEEDURL_ALHURRA_ALAM=	"http://www.alhurra.com/api/zp$re-vqr";   
		/**
		 * The path segments are passed to the parser exactly as written; for dispatch, only the
		 * host key matters, and it sends every link in this block to AlHurraFeedParser and
		 * AlHurraListFragment.
		 */
		public static final String RSSFEEDURL_ALHURRA_TURKEY=	"http://www.alhurra.com/api/zrvqmeuqo_";   
		public static final String RSSFEEDURL_ALHURRA_USA=	"http://www.alhurra.com/api/zovqyegqot";   
		public static final String RSSFEEDURL_ALHURRA_KSA=	"http://www.alhurra.com/api/z-yqievqop";   
		public static final String RSSFEEDURL_ALHURRA_BAHRIEN=	"http://www.alhurra.com/api/zt_qreiroq";   
		public static final String RSSFEEDURL_ALHURRA_EGYONUSA=	"http://www.alhurra.com/api/zkgqvem_or";   
		public static final String RSSFEEDURL_ALHURRA_MIDDLEEAST=	"http://www.alhurra.com/api/zg-qe_vqo";   
		public static final String RSSFEEDURL_ALHURRA_NEWS=	"http://www.alhurra.com/api/zu-tepvqt";   
		public static final String RSSFEEDURL_ALHURRA_KU8=	"http://www.alhurra.com/api/zuyqvepqor";
		public static final String RSSFEEDURL_ALHURRA_SPORTS=	"http://www.alhurra.com/api/z$-petvqm";   
		public static final String RSSFEEDURL_ALHURRA_TECH=	"http://www.alhurra.com/api/zi$tejvqt";   
		public static final String RSSFEEDURL_ALHURRA_UAE=	"http://www.alhurra.com/api/zqvq_ekqoy";

		
		public static final String RSSFEEDURL_ARABIA_HOME="http://www.alarabiya.net/.mrss/ar.xml";
		public static final String RSSFEEDURL_ARABIA_LAST="http://www.alarabiya.net/.mrss/ar/last-page.xml";
		public static final String RSSFEEDURL_ARABIA_SAUDIA="http://www.alarabiya.net/.mrss/ar/saudi-today.xml";   
		public static final String RSSFEEDURL_ARABIA_ARAB_WORLD="http://www.alarabiya.net/.mrss/ar/arab-and-world.xml";   
		public static final String RSSFEEDURL_ARABIA_TECHNOLOGY="http://www.alarabiya.net/.mrss/ar/technology.xml";   
		public static final String RSSFEEDURL_ARABIA_ARTS=	"http://www.alarabiya.net/.mrss/ar/culture-and-art.xml";   
		public static final String RSSFEEDURL_ARABIA_ARAA=	"http://www.alarabiya.net/.mrss/ar/views.xml";   
		public static final String RSSFEEDURL_ARABIA_HEALTH=	"http://www.alarabiya.net/.mrss/ar/medicine-and-health.xml";   
		public static final String RSSFEEDURL_ARABIA_ADAB=	"http://www.alarabiya.net/.mrss/ar/literature.xml";   
		public static final String RSSFEEDURL_ARABIA_SHOPS=	"http://www.alarabiya.net/.mrss/ar/aswaq.xml";   
		public static final String RSSFEEDURL_ARABIA_SPORTS= "http://www.alarabiya.net/.mrss/ar/sport.xml";   

		
		/**
		 * The channel numbers go to the server unchanged. The case 13 dropdown orders them
		 * differently: the link held in ELET7AD_LAST is its ninth and last entry, position 8, not
		 * the first.
		 */
		public static final String RSSFEEDURL_ELET7AD_LAST= "http://www.alittihad.ae/rss_feed.php?channel=30";
		public static final String RSSFEEDURL_ELET7AD_EMARAT= "http://www.alittihad.ae/rss_feed.php?channel=2";   
		public static final String RSSFEEDURL_ELET7AD_ARABYALAMYT= "http://www.alittihad.ae/rss_feed.php?channel=3";   
		public static final String RSSFEEDURL_ELET7AD_ECONOMICS= "http://www.alittihad.ae/rss_feed.php?channel=26";   
		public static final String RSSFEEDURL_ELET7AD_SPORTS= "http://www.alittihad.ae/rss_feed.php?channel=51";   
		public static final String RSSFEEDURL_ELET7AD_CULTURE= "http://www.alittihad.ae/rss_feed.php?channel=78";   
		public static final String RSSFEEDURL_ELET7AD_REPORTS= "http://www.alittihad.ae/rss_feed.php?channel=36";   
		public static final String RSSFEEDURL_ELET7AD_LIFE= "http://www.alittihad.ae/rss_feed.php?channel=76";   
		public static final String RSSFEEDURL_ELET7AD_AROUNDWORLD= "http://www.alittihad.ae/rss_feed.php?channel=33";   

		
		/**
		 * Links with this key are parsed by Youm7FeedParser, the same parser class used for the
		 * youm7 key. The result still reaches ElByanListFragment, because onPostExecute routes by
		 * the link and not by the parser that read it.
		 */
		public static final String RSSFEEDURL_ELBAYAN_MAIN= "http://www.albayan.ae/1.447?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_ELBAYAN_LATEST= "http://www.albayan.ae/1.446?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_ELBAYAN_EMARITES= "http://www.albayan.ae/1.448?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_ELBAYAN_ONEWORLD= "http://www.albayan.ae/1.450?ot=ot.AjaxPageLayout";   
		public static final String RSSFEEDURL_ELBAYAN_IDEAS= "http://www.albayan.ae/1.451?ot=ot.AjaxPageLayout";   
		public static final String RSSFEEDURL_ELBAYAN_ECONOMICS= "http://www.albayan.ae/1.452?ot=ot.AjaxPageLayout";   
		public static final String RSSFEEDURL_ELBAYAN_SPORTS= "http://www.albayan.ae/1.453?ot=ot.AjaxPageLayout";   
		public static final String RSSFEEDURL_ELBAYAN_5HAWAS= "http://www.albayan.ae/1.454?ot=ot.AjaxPageLayout";   

		
		/**
		 * Case 18 maps its ten positions onto these links in its own order: position 0 loads the
		 * link in MA7LYA and position 9 the link in LAST.
		 */
		public static final String RSSFEEDURL_ALMADINA_SPORTS= "http://www.al-madina.com/rssfeeds/4977";
		public static final String RSSFEEDURL_ALMADINA_DEN= "http://www.al-madina.com/rssfeeds/4991";
		public static final String RSSFEEDURL_ALMADINA_LAST= "http://www.al-madina.com/rssfeeds/4994";
		public static final String RSSFEEDURL_ALMADINA_CULTURE= "http://www.al-madina.com/rssfeeds/4987";
		public static final String RSSFEEDURL_ALMADINA_ECONOMICS= "http://www.al-madina.com/rssfeeds/4961";
		public static final String RSSFEEDURL_ALMADINA_MONTADA= "http://www.al-madina.com/rssfeeds/4992";
		public static final String RSSFEEDURL_ALMADINA_MA7LYA= "http://www.al-madina.com/rssfeeds/4948";
		public static final String RSSFEEDURL_ALMADINA_NAS= "http://www.al-madina.com/rssfeeds/4981";   
		public static final String RSSFEEDURL_ALMADINA_KETAB= "http://www.al-madina.com/rssfeeds/5052";   
		public static final String RSSFEEDURL_ALMADINA_POLITICS= "http://www.al-madina.com/rssfeeds/4974";   
		
		
		/**
		 * Case 28 loads FIRSTPAGE at position 0 and TQARER at position 7, the last of its eight
		 * entries.
		 */
		public static final String RSSFEEDURL_ALANBAA_FIRSTPAGE= "http://www.alanba.com.kw/rss/newspaper";
		public static final String RSSFEEDURL_ALANBAA_KUWAIT= "http://www.alanba.com.kw/rss/kuwait-news";
		public static final String RSSFEEDURL_ALANBAA_SPORTS= "http://www.alanba.com.kw/rss/sport-news";
		public static final String RSSFEEDURL_ALANBAA_ARABALAM= "http://www.alanba.com.kw/rss/arabic-international-news";
		public static final String RSSFEEDURL_ALANBAA_TQARER= "http://www.alanba.com.kw/rss/exclusive-reports";
		public static final String RSSFEEDURL_ALANBAA_MONW3AT= "http://www.alanba.com.kw/rss/variety-news";
		public static final String RSSFEEDURL_ALANBAA_ECONOMICS= "http://www.alanba.com.kw/rss/economy-news";   
		public static final String RSSFEEDURL_ALANBAA_ARTS= "http://www.alanba.com.kw/rss/art-news";   
		
		/**
		 * Single feed for showFragment case 39, read by CinemaFeedParser into feed and shown in
		 * CinemaListFragment.
		 */
		public static final String RSSFEEDURL_ELCINEMA= "http://www.elcinema.com/rss/ar/news.xml";
		
		/**
		 * All links in this group share one host key and differ only in the CategoryId value. The
		 * whole link is fetched as it stands, so the parser never handles the category on its own.
		 * Case 20 builds its seventeen dropdown entries from this block and the four further
		 * ELWATANKW constants below.
		 */
		public static final String RSSFEEDURL_ELWATANKW_MA7ALYAT="http://kuwait.tt/rss.ashx?CategoryId=40&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_5ARGYAT="http://kuwait.tt/rss.ashx?CategoryId=41&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_MISC="http://kuwait.tt/rss.ashx?CategoryId=44&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_MASR="http://kuwait.tt/rss.ashx?CategoryId=61&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_IWISH="http://kuwait.tt/rss.ashx?CategoryId=68&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_IMPORTANT="http://kuwait.tt/rss.ashx?CategoryId=47&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_GELGADID="http://kuwait.tt/rss.ashx?CategoryId=35&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_ECONOMICS="http://kuwait.tt/rss.ashx?CategoryId=46&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_AMN="http://kuwait.tt/rss.ashx?CategoryId=49&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_ARTS="http://kuwait.tt/rss.ashx?CategoryId=51&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_BALADY="http://kuwait.tt/rss.ashx?CategoryId=59&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_MAGLS_ELOMA="http://kuwait.tt/rss.ashx?CategoryId=39&ZoneType=1";
		/**
		 * The only link in this group with no query string; it is position 0 of the case 20
		 * dropdown.
		 */
		public static final String RSSFEEDURL_ELWATANKW_MAIN= "http://kuwait.tt/rss.ashx";
		
	   /**
	    * Single feed for case 53. Its key is spelled differently from the key of
	    * RSSFEEDURL_ELBALAD, so the two links never match each other's tests in either chain.
	    */
	   public static final String RSSFEEDURL_ALBILAD="http://www.elbilad.net/feed/article";
	   /**
	    * This host is a shared feed service that other links below also use, so both chains route
	    * this link by a key taken from its path rather than its host.
	    */
	   public static final String RSSFEEDURL_ALAMTECH="http://feeds.feedburner.com/tech-wd";
	   /**
	    * Also on the shared feed host, so it is routed by its path key. Both chains and case 50
	    * use that key with exactly this spelling, and a change to any one of them must be copied
	    * to the others.
	    */
	   public static final String RSSFEEDURL_ALHADAF="http://feeds.feedburner.com/GalerieArtciles?format=xml";
	   /**
	    * Links with this key are parsed by ElMasryDOMParser, which takes the link in parseXml
	    * rather than in a constructor, and the result lands in watan. Case 6 maps its thirteen
	    * dropdown positions onto thirteen of these nineteen constants, in its own order.
	    */
	   public static final String RSSFEEDURL_ELMASRY_MISC="http://www.almasryalyoum.com/rss_feed_term/223267/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_SPORTS="http://www.almasryalyoum.com/rss_feed_term/14/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_FIRSTPAGE="http://www.almasryalyoum.com/news_homepage_feed";
	   public static final String RSSFEEDURL_ELMASRY_RA2Y="http://www.almasryalyoum.com/rss_feed_opinion/opinion_article/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_ELSEKOTMAMNO3="http://www.almasryalyoum.com/rss_feed_opinion/silence_forbidden/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_MOSAHMAT_ELQORA2="http://www.almasryalyoum.com/rss_feed_multimedia_user/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_INVESTIGATIONS="http://www.almasryalyoum.com/rss_feed_term/223262/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_FILES="http://www.almasryalyoum.com/rss_feed_term/223257/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_VIDEO="http://www.almasryalyoum.com/rss_feed_video/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_PICS="http://www.almasryalyoum.com/rss_feed_photo/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_PEOPLE="http://www.almasryalyoum.com/rss_feed_term/223272/rss.xml";   
	   public static final String RSSFEEDURL_ELMASRY_KAREKATER="http://www.almasryalyoum.com/rss_feed_caricature/rss.xml";   
	   public static final String RSSFEEDURL_ELMASRY_ARTS="http://www.almasryalyoum.com/rss_feed_term/223242/rss.xml";   
	   public static final String RSSFEEDURL_ELMASRY_ACCIDENTS="http://www.almasryalyoum.com/rss_feed_term/223231/rss.xml";   
	   public static final String RSSFEEDURL_ELMASRY_TECHNOLOGY="http://www.almasryalyoum.com/rss_feed_term/24/rss.xml";   
	   public static final String RSSFEEDURL_ELMASRY_CULTURE="http://www.almasryalyoum.com/rss_feed_term/223247/rss.xml";   
	   public static final String RSSFEEDURL_ELMASRY_ARAB_WORLD="http://www.almasryalyoum.com/rss_feed_term/223236/rss.xml";   
	   public static final String RSSFEEDURL_ELMASRY_ECOMONY="http://www.almasryalyoum.com/rss_feed_term/7/rss.xml";   
	   public static final String RSSFEEDURL_ELMASRY_EGY_NEWS="http://www.almasryalyoum.com/rss_feed_term/223241/rss.xml";   
	   public static final String RSSFEEDURL_AUTOMG= "http://www.automg.com/rss/news.html";
       public static final String RSSFEEDURL_AKCARZ="http://sayarat.akhbarelyom.com/RSS/GetSectionNewsRSS?JournalID=7&SectionID=205";   
       public static final String RSSFEEDURL_ARDROID= "http://feeds.feedburner.com/ardroid?format=xml";
       /**
        * Routed by its host key to AlHayahFeedParser. Case 27 builds its twelve entries from this
        * block, with POLICICS at position 0.
        */
       public static final String RSSFEEDURL_ALHAYAH_CARS="http://alhayat.com/RssListing/Category/152";
       public static final String RSSFEEDURL_ALHAYAH_CINEMA="http://alhayat.com/RssListing/SubCategory/72";
       public static final String RSSFEEDURL_ALHAYAH_CULTURE="http://alhayat.com/RssListing/Category/22";
       public static final String RSSFEEDURL_ALHAYAH_ECONIMICS="http://alhayat.com/RssListing/Category/25";
       public static final String RSSFEEDURL_ALHAYAH_FAN="http://alhayat.com/RssListing/Category/26";
       public static final String RSSFEEDURL_ALHAYAH_MISR="http://alhayat.com/RssListing/SubCategory/40";
       public static final String RSSFEEDURL_ALHAYAH_MOBILE="http://alhayat.com/RssListing/Category/82";
       public static final String RSSFEEDURL_ALHAYAH_POLICICS="http://alhayat.com/RssListing/Category/4";
       public static final String RSSFEEDURL_ALHAYAH_QADAUA="http://alhayat.com/RssListing/Category/24";
       public static final String RSSFEEDURL_ALHAYAH_SCIENCE="http://alhayat.com/RssListing/Category/83";   
       public static final String RSSFEEDURL_ALHAYAH_SPORTS="http://alhayat.com/RssListing/Category/1";   
       public static final String RSSFEEDURL_ALHAYAH_TECH="http://alhayat.com/RssListing/Category/45";
	   /**
	    * Single feed for case 19. The hyphen is part of the key that both chains test, so it must
	    * stay in the link.
	    */
	   public static final String RSSFEEDURL_ELBALAD="http://el-balad.com/rss.aspx";
	   /**
	    * Single feed for case 17. Its key is the second test in both chains, right after the
	    * masrawy key.
	    */
	   public static final String RSSFEEDURL_ALWEEAM="http://www.alweeam.com.sa/feed/";
	   public static final String RSSFEEDURL_ALSHROUK="http://www.echoroukonline.com/ara/feed/index.rss";
	   public static final String RSSFEEDURL_ALNAHAR="http://www.ennaharonline.com/ar/feed/index.rss";
	   /**
	    * Main link of this group. Case 46 loads it at position 0 and the seven category links that
	    * follow at positions 1 to 7, all through AlSharkFeedParser.
	    */
	   public static final String RSSFEEDURL_ALSHARK="http://www.alsharq.net.sa/feed";
	   public static final String RSSFEEDURL_ADMCSPORT="http://www.admcsport.com/ar/feed";
	   public static final String RSSFEEDURL_ALSHARK_LAST="http://www.alsharq.net.sa/category/last/feed";
	   public static final String RSSFEEDURL_ALSHARK_SOCIETY ="http://www.alsharq.net.sa/category/society/feed";
	   public static final String RSSFEEDURL_ALSHARK_ECONOMY ="http://www.alsharq.net.sa/category/economy/feed";
	   public static final String RSSFEEDURL_ALSHARK_SPORT ="http://www.alsharq.net.sa/category/sport/feed";
	   public static final String RSSFEEDURL_ALSHARK_CULTURE ="http://www.alsharq.net.sa/category/culture/feed";
	   public static final String RSSFEEDURL_ALSHARK_POLITICS ="http://www.alsharq.net.sa/category/politics/feed";
	   public static final String RSSFEEDURL_ALSHARK_LOCAL ="http://www.alsharq.net.sa/category/local/feed";
	   /**
	    * Single feed for case 48. The empty id parameter is sent as written, because the link is
	    * never rebuilt before fetching.
	    */
	   public static final String RSSFEEDURL_AGEL ="http://burnews.com/rss.php?action=feed&m=news&id=&feed=rss20";




		public static final String RSSFEEDURL_ELWATANKW_MODWNAT = "http://kuwait.tt/rss.ashx?CategoryId=45&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_REYADA = "http://kuwait.tt/rss.ashx?CategoryId=42&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_WEBTEAM = "http://kuwait.tt/rss.ashx?CategoryId=62&ZoneType=1";
		public static final String RSSFEEDURL_ELWATANKW_WOMEN = "http://kuwait.tt/rss.ashx?CategoryId=36&ZoneType=1";
		/**
		 * Several sectionId values here begin with a plus sign; the links are fetched exactly as
		 * written. Only the host key decides that ElWatanDOMParser reads them into watan. Case 3
		 * uses all twenty-one of them.
		 */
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
		 * The only link in this group without a sectionId; it is position 0 of the case 3
		 * dropdown.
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
		/**
		 * Five links for case 29, each tied to one dropdown position: position 0 loads MA7LYAT and
		 * position 4 loads SPORTS.
		 */
		public static final String RSSFEEDURL_EMARATALYOUM_ECONOMICS = "http://www.emaratalyoum.com/public-business-1.533092?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_EMARATALYOUM_LIFE = "http://www.emaratalyoum.com/public-life-1.533089?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_EMARATALYOUM_MA7LYAT = "http://www.emaratalyoum.com/public-local-1.533091?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_EMARATALYOUM_POLITICS = "http://www.emaratalyoum.com/public-politics-1.533090?ot=ot.AjaxPageLayout";
		public static final String RSSFEEDURL_EMARATALYOUM_SPORTS = "http://www.emaratalyoum.com/public-sports-1.533088?ot=ot.AjaxPageLayout";
		/**
		 * Routed by the eurosport key to EuroSportArabiaFeedParser. Case 32 uses all twelve links,
		 * with ALL at position 0.
		 */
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
		/**
		 * Eight links for case 33, all routed by the fifa key; position 0 loads CUP2012 and
		 * position 7 loads SAUDIA.
		 */
		public static final String RSSFEEDURL_FIFA_A7DS_A5BAR = "http://ar.fifa.com/aboutfifa/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_CUP2012 = "http://ar.fifa.com/worldcup/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_EMIRATES = "http://ar.fifa.com/associations/association=uae/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_JAPCUP2012 = "http://ar.fifa.com/clubworldcup/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_LATEST_NEWS = "http://ar.fifa.com/rss/index.xml";
		public static final String RSSFEEDURL_FIFA_MASR = "http://ar.fifa.com/associations/association=egy/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_SAUDIA = "http://ar.fifa.com/associations/association=ksa/news/rss.xml";
		public static final String RSSFEEDURL_FIFA_WORLDFOOTBALL = "http://ar.fifa.com/worldfootball/news/rss.xml";
		/**
		 * Case 36 loads HOME at position 0 and the three sectionId links after it.
		 */
		public static final String RSSFEEDURL_FILFAN_ARABY = "http://www.filfan.com/Home/RssFeeds?sectionId=1";
		public static final String RSSFEEDURL_FILFAN_GHARBY = "http://www.filfan.com/Home/RssFeeds?sectionId=2";
		public static final String RSSFEEDURL_FILFAN_HOME = "http://www.filfan.com/Home/RssFeeds";
		public static final String RSSFEEDURL_FILFAN_MASHAHER = "http://www.filfan.com/Home/RssFeeds?sectionId=3";
		/**
		 * These links contain the shorter goal key as well as their own. Both chains test the
		 * filgoal key first, so the links reach FilGoalFeedParser and FilGoalListFragment;
		 * swapping those two tests would send them to the goal branches.
		 */
		public static final String RSSFEEDURL_FILGOAL_AFRICAN = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=23";
		public static final String RSSFEEDURL_FILGOAL_ARABIC = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=9";
		public static final String RSSFEEDURL_FILGOAL_EUROUP = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=3";
		public static final String RSSFEEDURL_FILGOAL_LATEST = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx";
		public static final String RSSFEEDURL_FILGOAL_LATEST_EGYPT = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=1";
		public static final String RSSFEEDURL_FILGOAL_SPECIAL = "http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=5";
		public static final String RSSFEEDURL_GOLOLY = "http://www.gololy.com/feed";
		/**
		 * Start feed: showFragment(77) loads it from onCreate and from the home menu item. Its key
		 * is tested before the goal key in both chains, and this link does not contain goal, so
		 * the order of those two tests does not matter for it.
		 */
		public static final String RSSFEEDURL_GOOGLE = "https://news.google.com/news/feeds?cf=all&ned=ar_eg&hl=ar&output=rss3";
		/**
		 * The three links differ only in the regional path segment. Case 23 loads them by dropdown
		 * position, and the goal key sends all three to GoalArabicFeedParser.
		 */
		public static final String RSSFEEDURL_GOOL_ARABIC = "http://www.goal.com/ar/feeds/news?fmt=rss&ICID=HP";
		public static final String RSSFEEDURL_GOOL_EGY = "http://www.goal.com/ar-eg/feeds/news?fmt=rss&ICID=HP";
		public static final String RSSFEEDURL_GOOL_SAUDI = "http://www.goal.com/ar-sa/feeds/news?fmt=rss&ICID=HP";
		/**
		 * Parsed by CNNDOMParser, the class also used for the cnn key, into watan; case 12 loads
		 * this link as its single feed for JSCArabicListFragment.
		 */
		public static final String RSSFEEDURL_JSC_ARABIC = "http://www.aljazeera.net/AljazeeraRss/c992b9df-12d8-42ee-a0b0-f7fa7b2d6df8/3ea5221b-aab2-4774-9417-5416dac996db";
		/**
		 * The sports links are also parsed by CNNDOMParser. Case 34 puts LATEST at position 0 and
		 * OTHER at position 4.
		 */
		public static final String RSSFEEDURL_JSC_SPORTS_FOOTBALL = "http://www.aljazeerasport.net/Services/Rss/?PostingId=2008101816253979473";
		public static final String RSSFEEDURL_JSC_SPORTS_LATEST = "http://www.aljazeerasport.net/Services/Rss/?PostingId=201191510242078998";
		public static final String RSSFEEDURL_JSC_SPORTS_MECH = "http://www.aljazeerasport.net/Services/Rss/?PostingId=20081022135740107969";
		public static final String RSSFEEDURL_JSC_SPORTS_OTHER = "http://www.aljazeerasport.net/Services/Rss/?PostingId=20081022135835529734";
		public static final String RSSFEEDURL_JSC_SPORTS_TENNIS = "http://www.aljazeerasport.net/Services/Rss/?PostingId=20081022135659919977";
		public static final String RSSFEEDURL_KORABIA = "http://www.korabia.com/rss.aspx";
		/**
		 * The masrawy key is the first test in both chains, so any link containing it is claimed
		 * before every other source key is checked.
		 */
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
		/**
		 * Six links for case 49; position 0 loads MUSIC and position 5 loads MISC.
		 */
		public static final String RSSFEEDURL_MAWALY_ART = "http://www.mawaly.com/rss/news/art";
		public static final String RSSFEEDURL_MAWALY_CELIBERTY = "http://www.mawaly.com/rss/news/celebrity";
		public static final String RSSFEEDURL_MAWALY_CINEMA = "http://www.mawaly.com/rss/news/cinema";
		public static final String RSSFEEDURL_MAWALY_MISC = "http://www.mawaly.com/rss/news/misc";
		public static final String RSSFEEDURL_MAWALY_MUSIC = "http://www.mawaly.com/rss/news/music";
		public static final String RSSFEEDURL_MAWALY_RADIO_TV = "http://www.mawaly.com/rss/news/radioandtv";
		public static final String RSSFEEDURL_MELODY = "http://feeds.feedburner.com/melody4arab?format=xml";
		public static final String RSSFEEDURL_NILEMOTORS = "http://www.nilemotors.com/feed/";
		/**
		 * Routed by the okaz key to OkazDOMParser, with the result in watan. Case 11 uses all
		 * seventeen links, one per dropdown entry.
		 */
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
		/**
		 * onPostExecute routes this source by a longer key that includes the path, while
		 * doInBackground needs only the host key. Case 5 loads exactly this link, which passes
		 * both tests.
		 */
		public static final String RSSFEEDURL_RSD = "http://rassd.com/rss.php";
		public static final String RSSFEEDURL_RSD_TECH = "http://rassd.com/tech/?feed=rss2";
		/**
		 * Single feed for case 16, parsed by SadaDOMParser into watan.
		 */
		public static final String RSSFEEDURL_SADA = "http://www.slaati.com/feed";
		public static final String RSSFEEDURL_SAUDISHIFT = "http://www.saudishift.com/feed/";
		/**
		 * Single feed for case 30, read by AlSharkAlAwsatFeedParser into feed.
		 */
		public static final String RSSFEEDURL_SHARKAWAST= "http://www.aawsat.com/rss/AAARSS4.xml";
		public static final String RSSFEEDURL_TEQNYA = "http://feeds.feedburner.com/-ExampleTechBlog?format=xml";
		/**
		 * Case 22 loads this link with its empty region value left as written.
		 */
		public static final String RSSFEEDURL_YALLAKORA_MASR = "http://www.yallakora.com/arabic/rss.aspx?id=1&region=";
		/**
		 * Some of these links use a second host prefix, but all contain the same key, so the
		 * fourteen sections of case 1 go to one parser and one list.
		 */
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
		/**
		 * Single feed for case 25, read by ElectronyFeedParser.
		 */
		public static final String RSSFEEDURL_electrony = "http://www.electrony.net/feed/";
		// Files Names
		String fileName;
		/**
		 * Name of a file inside the app's private files directory; onCreate turns it into the
		 * youm7feed path.
		 */
		String feedFileName = "youm7importantnews";
	
		/**
		 * Static fields belong to the class, not to one activity instance. Every instance shares
		 * them, and they keep their values after an instance is destroyed, for as long as the
		 * process runs. Setting one from any instance changes what all the others see.
		 * Static, so other classes can reach the list adapter and the content view without a reference
		 * to this activity. A single value is shared by all instances, and a new activity overwrites
		 * it.
		 */
		public static ListViewAdapter adapter;
		/**
		 * Built once when the class loads and never replaced by an initializer. Items added by one
		 * instance are still present for the next one unless something clears the list.
		 * Static and shared with the static remove(); add() clears and refills it in place rather than
		 * replacing the list.
		 */
		public static ArrayList<MenuItems> arraylist = new ArrayList<MenuItems>();
		/**
		 * Only one feed load is tracked at a time. checkNetworkConnection cancels the task held
		 * here before it stores a new one. Because the field is static, the tracking also carries
		 * over from one activity instance to the next.
		 */
		public static AsyncLoadXMLFeed feedTask;

		/**
		 * Both font settings are copied from the default shared preferences in onStart and again
		 * in onResumeFragments, with "normal" used when no value is stored. They are static so the
		 * list fragments can read them without a reference to this activity.
		 */
		public static String descFontSize;
		public static String fontSize;
		/**
		 * The last link passed to checkNetworkConnection, written before the connectivity check.
		 * onPostExecute picks its target list from this value rather than from the task's own url.
		 * checkNetworkConnection writes it before any task starts, so it is set whenever
		 * onPostExecute reads it.
		 */
		public static String rssForBundle;
		public static Typeface type;
		/**
		 * Both are set in initializeActionBar and are null until it runs. showFragment, add() and
		 * the click handlers use them, which is why onCreate calls initializeActionBar before any
		 * of those.
		 */
		public static ActionsContentView viewActionsContentView;
		public static ListView viewActionsList;
		/**
		 * Starts as an empty array rather than null. A length check returns 0 and a loop over it
		 * does nothing until a real array is assigned. The same holds for actions further down.
		 * Starts empty so code using title before add() runs sees zero items. add() reloads it from
		 * the "order" key each time.
		 */
		public static String[] title = new String[0];
		static ArrayList<String> sources = new ArrayList<String>();

		/**
		 * First half of the menu-button flip; when it ends, the icon is swapped and animation2
		 * starts.
		 */
		private Animation animation1;
		/**
		 * Second half of the flip; when it ends, isBackOfCardShowing is toggled and the button is
		 * enabled again.
		 */
		private Animation animation2;
		/**
		 * Result of the pull parsers that take the URL in their constructor. After a matched URL, at
		 * most one of feed and watan is non-null.
		 * Feed from the xmlpullparser package; most branches in onPostExecute hand this one to their
		 * list fragment.
		 */
		RSSFeed feed;
		/**
		 * Created in onCreate with this activity as its AdListener; onReceiveAd shows it as soon
		 * as it has loaded.
		 */
		private InterstitialAd interstitial;
		/**
		 * Found in the activity layout, not in the custom action-bar view. It is set in
		 * initializeActionBar and given a click handler that opens the source picker.
		 */
		ImageView ll;
		private ActionBar mActionBar;
		private View mCustomView;
		private LayoutInflater mInflater;
		/**
		 * Text view inside the inflated custom action-bar view; showFragment and the menu click
		 * handler write the source title into it.
		 */
		private TextView mTitleTextView;
		/**
		 * Menu toggle button; a click disables it until both halves of the flip animation have
		 * finished.
		 */
		ImageView open_close;
		ProgressDialog pdialog;
		/**
		 * Search box above the side menu; each text change filters the current static list
		 * adapter.
		 */
		private EditText searchList;
		/**
		 * Hidden in initializeActionBar and hidden again whenever a menu row is picked.
		 */
		LinearLayout searchlayout;
		ImageView settings;
		/**
		 * Written with its full package name because RSSFeed from the xmlpullparser package is
		 * already imported under that simple name. The two are separate types, so a value of one
		 * cannot be stored in a field of the other.
		 * Result of the DOM parsers whose parseXml takes the URL. It is cleared alongside feed, so it
		 * never holds a result for a different URL than a freshly filled feed.
		 * Feed from the other parser package. Only the elwatannews, okaz, cnn, slaati, aljazeera.net,
		 * aljazeerasport.net and almasryalyoum branches read it; every other branch reads feed.
		 */
		com.renvovik.enarnews.parser.RSSFeed watan;
		File youm7feed;
		/**
		 * Labels of the current section dropdown. Each list-mode case in showFragment assigns a
		 * new array and builds its adapter from it. The index of a label must equal the listener
		 * case that loads its link.
		 */
		String[] actions = new String[0];
		/**
		 * Decides which icon is set at the midpoint of the flip. Trace from the initial true: the
		 * first tap sets the close icon, and the flag then becomes false; the next tap sets the
		 * open icon, and the flag returns to true.
		 */
		private boolean isBackOfCardShowing = true;

	/**
	 * Builds the screen in a fixed order: ads and flip animations first, then the action-bar views
	 * that later steps read, then the start feed, and last the menu list with its search and click
	 * handling. initializeActionBar must run before showFragment(77), add() and the ll listener,
	 * because it assigns mTitleTextView, viewActionsContentView, viewActionsList, ll and
	 * searchlayout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// side_menu must contain every view looked up below and in initializeActionBar. A missing
		// view makes findViewById return null, and the next call on it throws, except for addname,
		// whose use is wrapped in try.
		setContentView(R.layout.side_menu);

		AppRaterArabic.app_launched(this);

		// Ads
		interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
		// Registering this activity routes ad callbacks to the AdListener methods at the end of
		// the class, where onReceiveAd shows the interstitial.
		interstitial.setAdListener(this);


		AdRequest adRequest = new AdRequest();


		// Only the emulator is marked as a test device, so a physical device gets a normal ad
		// request.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		
		// Loading runs asynchronously; the outcome arrives later through onReceiveAd or
		// onFailedToReceiveAd, not as a return value here.
		interstitial.loadAd(adRequest);

		// Animation
		animation1 = AnimationUtils.loadAnimation(this, R.anim.to_middle);
		// The same listener receives both animations; onAnimationEnd tells them apart by comparing
		// references with animation1.
		animation1.setAnimationListener(this);
		animation2 = AnimationUtils.loadAnimation(this, R.anim.from_middle);
		animation2.setAnimationListener(this);

		// getFileStreamPath only builds a path under the app's files directory; it neither creates
		// nor opens the file.
		youm7feed = getBaseContext().getFileStreamPath(feedFileName);

		// add() loads this array again and replaces it before building the menu, so this early
		// value only matters to code that runs before add().
		title = loadArray("order", getApplicationContext());


		// If the layout has no addname view, findViewById returns null, the calls below throw, and
		// the empty catch lets onCreate continue without this shortcut.
		TextView v = (TextView) findViewById(R.id.addname);
		try {
			v.setTypeface(MainActivity.tfArabic);
			v.setTypeface(MainActivity.tfArabic);
			// Opens the source picker. When the user comes back, onResume calls add() and rebuilds
			// the menu from the saved order.
			v.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(),
							SelectArabicSources.class);
					startActivity(i);
				}
			});
		} catch (Exception e) {
		}

		settings = (ImageView) findViewById(R.id.setting);

		open_close = (ImageView) findViewById(R.id.open_close_side_menu);
		// Tapping the button starts the icon flip and moves the side menu at once; the icon itself
		// changes only when the first half of the flip ends.
		open_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabled until onAnimationEnd sees animation2 finish, so a quick second tap
				// cannot start overlapping flips or toggle the menu twice.
				v.setEnabled(false);
				// clearAnimation drops any leftover animation on the view before the first half
				// starts, so onAnimationEnd receives animation1 from this tap.
				open_close.clearAnimation();
				open_close.setAnimation(animation1);
				open_close.startAnimation(animation1);
				// Toggles the menu from its current state rather than from the icon flag, so the
				// menu position stays right even when the icon and menu get out of step.
				if (viewActionsContentView.isActionsShown()) {
					viewActionsContentView.showContent();
				} else {
					viewActionsContentView.showActions();
				}
			}
		});
		// Must come before the lines below that read mTitleTextView, ll and
		// viewActionsContentView, since this call is where they are assigned.
		initializeActionBar();

		// Built from actions, which is still the empty initial array here, so this dropdown has no
		// entries. The action bar is in standard mode at this point, and list-mode sources replace
		// this adapter in showFragment.
		ArrayAdapter<String> dropDownAdapter = new ArrayAdapter<String>(
				getBaseContext(), R.layout.custom_dropdown, actions) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				// An ArrayAdapter built without a text field id needs the row layout itself to be
				// a TextView, so the cast holds for custom_dropdown. The closed bar view and each
				// open dropdown row both get the Arabic typeface.
				View v = super.getView(position, convertView, parent);

				((TextView) v).setTypeface(MainActivity.tfArabic);

				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {

				View v = super.getDropDownView(position, convertView, parent);

				((TextView) v).setTypeface(MainActivity.tfArabic);

				return v;
			}
		};
		// The same layout is used for the open dropdown rows, so getDropDownView returns TextViews
		// as well.
		dropDownAdapter.setDropDownViewResource(R.layout.custom_dropdown);

		ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				// Does nothing and reports the event as not handled. Sources with sections install
				// their own listener in showFragment.
				return false;
			}
		};

		// Installs the empty adapter and the inactive listener. Nothing shows until a case in
		// showFragment switches to list mode and installs its own pair.
		getSupportActionBar().setListNavigationCallbacks(dropDownAdapter,
				navigationListener);

		// Start content: loads the Google News feed and places GoogleArabicListFragment, then
		// closes the side menu through the shared tail of showFragment.
		showFragment(77);

		// Sets the same title text that showFragment(77) has just written, and also applies the
		// Arabic typeface to it.
		mTitleTextView.setText("أخبار جوجل");
		mTitleTextView.setTypeface(MainActivity.tfArabic);

		// Opens the same source picker as the addname view; on return, onResume rebuilds the menu.
		ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						SelectArabicSources.class);
				startActivity(i);
			}
		});

		// When the user returns from Preferences, onResumeFragments reads the font sizes again
		// before the fragments resume.
		settings.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent set = new Intent(getApplicationContext(),
						Preferences.class);
				startActivity(set);
			}
		});
		// Needs viewActionsList, which initializeActionBar assigned earlier. onResume calls add()
		// again right after onCreate, so at launch the menu is built twice.
		add();

		searchList = (EditText) findViewById(R.id.searchList);
		searchList.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The listener ignores hasFocus, so the hint is cleared both when the box gains
				// focus and when it loses focus. A menu row click puts the hint back.
				searchList.setHint("");
			}
		});
		// onCreate already runs on the UI thread, and runOnUiThread executes the Runnable
		// immediately in that case, so the listeners are in place before onCreate returns.
		runOnUiThread(new Runnable() {
			public void run() {
				searchList.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Focus is enabled at the first touch. Returning false lets the EditText
						// handle the same touch, so the keyboard and cursor behave normally.
						v.setFocusable(true);
						v.setFocusableInTouchMode(true);
						return false;
					}
				});
				searchList.addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable s) {
						// Lowercased with the device's default locale before filtering, which
						// keeps the matching in ListViewAdapter independent of letter case.
						String text = searchList.getText().toString()
								.toLowerCase(Locale.getDefault());
						// Reads the static adapter when the text changes, not when this listener
						// was created, so it always filters the adapter built by the latest add().
						adapter.filter(text);
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
					                              int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start,
					                          int before, int count) {
					}
				});
				// Each row is matched by its visible label, not by its position, so reordering the
				// saved menu does not change which source a row opens.
				viewActionsList.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
					                        long id) {
						// The row view must contain a TextView with id title; its text is the only
						// input to the matching below.
						TextView tv = (TextView) view.findViewById(R.id.title);
						String item = tv.getText().toString();
						// Clearing the text fires afterTextChanged with an empty string, so the
						// adapter is filtered again with no query before the new source loads.
						searchList.setText("");
						searchList.setHint("البحث السريع");
						// The search panel is hidden on every pick, whichever branch below runs.
						searchlayout.setVisibility(View.GONE);


						// The chain is tested from top to bottom and stops at the first match.
						// Most branches use contains, so a label holding another branch's text
						// goes to whichever branch comes first; the equals branches need the exact
						// label. List-mode sources clear the title text, and most single-feed
						// branches write the source name instead.
						if (item.contains("اليوم السابع")) {
							mTitleTextView.setText("");
							// Switches to list mode with the fourteen-section dropdown; this
							// branch starts no load itself, and the first feed comes from the
							// dropdown listener.
							showFragment(1);
							getSupportActionBar().setIcon(R.drawable.youm7);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("youm7");

						} else if (item.contains("مصراوي")) {
							mTitleTextView.setText("");
							showFragment(2);
							getSupportActionBar().setIcon(R.drawable.masrawy);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("masrawy");

						} else if (item.equals("جريدة الوطن المصرية")) {
							mTitleTextView.setText("");
							// Exact match. The label tested further down for case 20 starts with
							// the same two words, and equals keeps the two rows apart whatever
							// their order.
							showFragment(3);
							getSupportActionBar().setIcon(R.drawable.elwtn);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elwatan_egy");

						} else if (item.contains("بي بي سي")) {
							mTitleTextView.setText("بي بي سي");
							showFragment(4);
							getSupportActionBar().setIcon(R.drawable.bbc_arabic);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("bbc_arabic");

						} else if (item.contains("شبكة رصد الإخبارية")) {
							mTitleTextView.setText("شبكة رصد الإخبارية");
							showFragment(5);
							getSupportActionBar().setIcon(R.drawable.rsd);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("rasd_news");

						} else if (item.contains("المصري اليوم")) {
							mTitleTextView.setText("");
							showFragment(6);
							getSupportActionBar().setIcon(R.drawable.elmasry);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("almasry_alyoum");

						} else if (item.contains("سي إن إن")) {
							mTitleTextView.setText("");
							showFragment(7);
							getSupportActionBar().setIcon(R.drawable.cnn_arabic);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("cnn_arabic");

						} else if (item.contains("قناة العربية")) {
							showFragment(8);
							getSupportActionBar().setIcon(R.drawable.arabic);
							open_close.setImageResource(R.drawable.open_side_menu);

						} else if (item.contains("موقع اخبارك")) {
							mTitleTextView.setText("موقع اخبارك");
							// Sends 10, which shares its case with 9 in showFragment, so either
							// number gives the same single feed.
							showFragment(10);
							getSupportActionBar().setIcon(R.drawable.akhbark);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("akhbarak");

						} else if (item.contains("صحيفة عكاظ")) {
							mTitleTextView.setText("");
							showFragment(11);
							getSupportActionBar().setIcon(R.drawable.okaz);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("okaz");

						} else if (item.contains("قناة الجزيرة")) {
							mTitleTextView.setText("قناة الجزيرة");
							showFragment(12);
							getSupportActionBar().setIcon(R.drawable.jsc_arabic);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("jsc_arabic");

						} else if (item.contains("الاتحاد")) {
							mTitleTextView.setText("");
							// Tested with contains, so any label holding this word reaches case 13
							// unless an earlier branch has already matched it.
							showFragment(13);
							getSupportActionBar().setIcon(R.drawable.elethad);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elethad");

						} else if (item.contains("البيان")) {
							mTitleTextView.setText("");
							showFragment(14);
							getSupportActionBar().setIcon(R.drawable.elbayan);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elbayan");

						} else if (item.contains("جريدة الرياض")) {
							mTitleTextView.setText("");
							showFragment(15);
							getSupportActionBar().setIcon(R.drawable.alreyad);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("alreyad");

						} else if (item.contains("صحيفة صدي الإلكترونية")) {
							mTitleTextView.setText("صحيفة صدي الإلكترونية");
							showFragment(16);
							getSupportActionBar().setIcon(R.drawable.sada);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("sada");

						} else if (item.contains("صحيفة الوئام الالكترونية")) {
							mTitleTextView.setText("صحيفة الوئام الالكترونية");
							showFragment(17);
							getSupportActionBar().setIcon(R.drawable.alweeam);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("alwe2am");

						} else if (item.contains("جريدة المدينة")) {
							mTitleTextView.setText("");
							showFragment(18);
							getSupportActionBar().setIcon(R.drawable.almadina);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("almadina");

						} else if (item.contains("صدى البلد")) {
							mTitleTextView.setText("صدى البلد");
							showFragment(19);
							getSupportActionBar().setIcon(R.drawable.elbalad);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("sada_elbalad");

						} else if (item.contains("جريدة الوطن الإلكترونية")) {
							mTitleTextView.setText("");
							showFragment(20);
							getSupportActionBar().setIcon(R.drawable.elwatan_kw);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elwatan_k8");

						} else if (item.contains("في الجول")) {
							mTitleTextView.setText("");
							showFragment(21);
							getSupportActionBar().setIcon(R.drawable.filgoal);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("filgoal");

						} else if (item.contains("يالا كورة")) {
							mTitleTextView.setText("يالا كورة");
							showFragment(22);
							getSupportActionBar().setIcon(R.drawable.yallakora);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("yallakora");

						} else if (item.equals("جول")) {
							mTitleTextView.setText("");
							// Exact match: the same word occurs inside a label tested earlier with
							// contains, and equals keeps other labels that contain it from landing
							// here.
							showFragment(23);
							getSupportActionBar().setIcon(R.drawable.goal);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("goalarabic");

						} else if (item.contains("عالم التقنية")) {
							mTitleTextView.setText("عالم التقنية");
							showFragment(24);
							getSupportActionBar().setIcon(R.drawable.alamtech);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("alam_tech");

						} else if (item.equals("إلكتروني")) {
							mTitleTextView.setText("إلكتروني");
							showFragment(25);
							getSupportActionBar().setIcon(R.drawable.elektrony);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("electrony");

						} else if (item.contains("رصد التقنية")) {
							mTitleTextView.setText("ENAR News");
							showFragment(26);
							getSupportActionBar().setIcon(R.drawable.rsdtech);
							open_close.setImageResource(R.drawable.open_side_menu);

						} else if (item.contains("الحياة")) {
							mTitleTextView.setText("");
							showFragment(27);
							getSupportActionBar().setIcon(R.drawable.al7yah);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elhayah");

						} else if (item.contains("الانباء")) {
							mTitleTextView.setText("");
							showFragment(28);
							getSupportActionBar().setIcon(R.drawable.alanbaa);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elanbaa");

						} else if (item.contains("الإمارات اليوم")) {
							mTitleTextView.setText("");
							showFragment(29);
							getSupportActionBar().setIcon(R.drawable.emaritestoday);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("emaritestoday");

						} else if (item.contains("الشرق الاوسط")) {
							mTitleTextView.setText("الشرق الاوسط");
							showFragment(30);
							getSupportActionBar().setIcon(R.drawable.alshark);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("alshark_alawsat");

						} else if (item.contains("الحرة")) {
							mTitleTextView.setText("");
							showFragment(31);
							getSupportActionBar().setIcon(R.drawable.alhurra);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("alhurra");

						} else if (item.contains("يوروسبورت عربية")) {
							mTitleTextView.setText("");
							showFragment(32);
							getSupportActionBar().setIcon(R.drawable.eurosportar);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("eurosportarabic");

						} else if (item.contains("فيفا")) {
							mTitleTextView.setText("");
							showFragment(33);
							getSupportActionBar().setIcon(R.drawable.fifa);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("fifa_ar");

						} else if (item.contains("الجزيرة الرياضية")) {
							mTitleTextView.setText("");
							// This label does not contain the text tested earlier for case 12, so
							// that earlier branch does not catch it despite the shared word.
							showFragment(34);
							getSupportActionBar().setIcon(R.drawable.jscsports);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("jsc_sport_ar");

						} else if (item.contains("جريدة الدستور")) {
							mTitleTextView.setText("جريدة الدستور");
							showFragment(35);
							getSupportActionBar().setIcon(R.drawable.dostor);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("eldostor");

						} else if (item.contains("في الفن")) {
							mTitleTextView.setText("");
							showFragment(36);
							getSupportActionBar().setIcon(R.drawable.filfan);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("filfan");

						} else if (item.contains("ميلودي 4 عرب")) {
							mTitleTextView.setText("ميلودي 4 عرب");
							showFragment(37);
							getSupportActionBar().setIcon(R.drawable.melody);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("melody");

						} else if (item.equals("جولولي")) {
							mTitleTextView.setText("جولولي");
							showFragment(38);
							getSupportActionBar().setIcon(R.drawable.gololy);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("gololy");

						} else if (item.equals("السينيما.كوم")) {
							mTitleTextView.setText("السينما.كوم");
							showFragment(39);
							getSupportActionBar().setIcon(R.drawable.elcinema);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elcinema.com");

						} else if (item.equals("سعودي شفت")) {
							mTitleTextView.setText("سعودي شفت");
							showFragment(40);
							getSupportActionBar().setIcon(R.drawable.saudishift);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("saudi_shift");

						} else if (item.equals("نايل موتورز")) {
							mTitleTextView.setText("نايل موتورز");
							showFragment(41);
							getSupportActionBar().setIcon(R.drawable.nilemotors);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("nile_motors");

						} else if (item.equals("التقنية بلا حدود")) {
							mTitleTextView.setText("التقنية بلا حدود");
							showFragment(43);
							getSupportActionBar().setIcon(R.drawable.teqnya);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("technya_bla_7edod");

						} else if (item.equals("اردرويد")) {
							mTitleTextView.setText("اردرويد");
							showFragment(44);
							getSupportActionBar().setIcon(R.drawable.ardroid);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("ardroid");

						} else if (item.equals("صحيفة الشرق")) {
							mTitleTextView.setText("");
							// Exact match, so this label and the one tested earlier for case 30
							// cannot be mixed up even though they share a word.
							showFragment(46);
							getSupportActionBar().setIcon(R.drawable.shark);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("alshark");

						} else if (item.equals("كورابيا")) {
							mTitleTextView.setText("كورابيا");
							showFragment(47);
							getSupportActionBar().setIcon(R.drawable.korabia);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("korabia");

						} else if (item.equals("صحيفة عاجل الإلكترونية")) {
							mTitleTextView.setText("صحيفة عاجل الإلكترونية");
							showFragment(48);
							getSupportActionBar().setIcon(R.drawable.agel);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("burnews");

						} else if (item.equals("موالي")) {
							mTitleTextView.setText("");
							showFragment(49);
							getSupportActionBar().setIcon(R.drawable.mawaly);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("mawaly");

						} else if (item.equals("الهداف")) {
							mTitleTextView.setText("الهداف");
							showFragment(50);
							getSupportActionBar().setIcon(R.drawable.alhadaf);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("alhadaf");

						} else if (item.equals("النهار الجديد")) {
							mTitleTextView.setText("النهار الجديد");
							showFragment(51);
							getSupportActionBar().setIcon(R.drawable.elnahar);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elnahar");

						} else if (item.equals("الشروق أون لاين")) {
							mTitleTextView.setText("الشروق أون لاين");
							showFragment(52);
							getSupportActionBar().setIcon(R.drawable.elshrouk);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elshrouk");

						} else if (item.equals("البلاد")) {
							mTitleTextView.setText("البلاد");
							showFragment(53);
							getSupportActionBar().setIcon(R.drawable.elbilad);
							open_close.setImageResource(R.drawable.open_side_menu);
							FlurryAgent.logEvent("elbilad");

						}
					}
				});

			}
		});
	}

	@Override
	protected void onDestroy() {
		// Only asks the runtime to collect garbage; it runs before super.onDestroy().
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Log.d("RESUME", "RESUME");
		FlurryAgent.logEvent("Arabic_News");
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// On the very first resume the flag is absent and the default false applies, so the source
		// picker opens once, and every later resume skips it.
		boolean previouslyStarted = prefs.getBoolean("secondtime", false);
		if (!previouslyStarted) {
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("secondtime", Boolean.TRUE);
			// commit() writes synchronously, so the flag is stored before the picker starts and a
			// quick return cannot open it a second time.
			edit.commit();

			Intent n = new Intent(getApplicationContext(),
					SelectArabicSources.class);
			startActivity(n);
		}
		// Runs on every resume, so sources chosen in the picker appear in the menu as soon as this
		// activity is visible again.
		add();
		super.onResume();
	}

	/**
	 * Rebuilds the side menu from the saved "order" array. It empties the shared list, wraps each
	 * saved title in a MenuItems, and installs a new ListViewAdapter. A title whose MenuItems
	 * constructor throws is logged and skipped, so the menu can have fewer rows than title has
	 * entries. Example: order_size 3 gives a title of length 3 and, with no failures, three rows.
	 */
	public void add() {
		// Passing the list to its own removeAll empties it in place, so the list object that other
		// classes may hold through the static field stays the same.
		arraylist.removeAll(arraylist);
		title = loadArray("order", getApplicationContext());

		for (int i = 0; i < title.length; i++) {
			try {
				MenuItems wp = new MenuItems(
						title[i]);
				arraylist.add(wp);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// A new adapter on each call replaces the static one, so the search listener and any other
		// class that reads the field from now on use this one.
		adapter = new ListViewAdapter(this, arraylist);
		viewActionsList.setAdapter(adapter);
		// Enables the ListView's built-in text filter alongside the adapter's own filter method
		// used by the search box.
		viewActionsList.setTextFilterEnabled(true);
		adapter.notifyDataSetChanged();
	}

	public static void remove(String removable) {
		arraylist.remove(removable);
		for (int i = 0; i < title.length; i++) {
			MenuItems wp = new MenuItems(
					title[i]);
			arraylist.add(wp);
		}
	}

	// Shows the rss feed in the main activity content view
	private void showFragment(int position) {

		// Update the main content by replacing fragments
		Fragment frag;

		// Every case except 99 either calls checkNetworkConnection itself, in standard mode, or
		// installs a dropdown listener that does, in list mode. The whole switch body is one
		// scope, so each case names its adapter and listener with its own number; a reused name
		// would not compile. A number with no case reaches default and returns before the
		// transaction, so the current content and menu stay as they are.
		switch (position) {

		// actions holds fourteen labels and the listener has cases 0 to 13. Dropdown position n
		// runs case n, so a new section needs a label and a case at the same index.
		case 1:// Al-youm7

			// List mode shows the dropdown in place of the standard title area; the standard-mode
			// cases below hide it again.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "أخبار عاجلة", "تقارير مصرية",
					"أخبار الحوادث", "أخبار المحافظات", "أخبار عربية",
					"أخبار عالمية", "أخبار اقتصادية", "بورصه و بنوك",
					"أخبار رياضية", "أخبار فنية", "تلفزيون و توك شو",
					"أخبار ثقافية", "منوعات و مجتمع", "صحة و طب", };

			// This local name shadows the static ListViewAdapter field for the rest of the switch.
			// No later case uses the name, which is why they number their adapters instead.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					// Here position is the row index of the dropdown and shadows the showFragment
					// parameter; it is used only to build the row.
					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			// Each call derives its link from itemPosition alone, so the listener keeps no state
			// between picks.
			ActionBar.OnNavigationListener mOnNavigationListener = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					// Each case shows the progress view and hides the list before loading, and
					// onPostExecute reverses both when the parse ends. These static fields belong
					// to ElYoum7ListFragment and must already hold its views when a section is
					// picked.
					switch (itemPosition) {
					case 0:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.youm7.com/new3agelrss.asp");
						break;

					case 1:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.youm7.com/newtkarirrss.asp");
						break;

					case 2:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.youm7.com/newhawadesrss.asp");
						break;

					case 3:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.youm7.com/newmohafzatrss.asp");
						break;

					case 4:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						// This link uses a second host prefix but still contains the youm7 key, so
						// it goes to the same parser and list as the others.
						checkNetworkConnection("http://www1.youm7.com/new3arabrss.asp");
						break;

					case 5:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www1.youm7.com/new3alamrss.asp");
						break;

					case 6:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www1.youm7.com/neweconomicrss.asp");
						break;

					case 7:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.youm7.com/newborsarss.asp");
						break;

					case 8:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.youm7.com/newreyadarss.asp");
						break;

					case 9:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.youm7.com/newfanrss.asp");
						break;

					case 10:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://youm7.com/newtalkshowrss.asp");
						break;

					case 11:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://youm7.com/newsakafarss.asp");
						break;

					case 12:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://youm7.com/newmonawatrss.asp");
						break;

					case 13:
						ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
						ElYoum7ListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://youm7.com/newseharss.asp");
						break;

					}

					// Returns false whichever position was picked; the load has already started
					// through checkNetworkConnection.
					return false;
				}
			};
			// Replaces the dropdown items and the listener in one call. Because case 1 itself
			// starts no load, this listener is the only path that fetches this source's feeds.
			getSupportActionBar().setListNavigationCallbacks(adapter,
					mOnNavigationListener);

			// The fragment is only created here; the shared tail of the method commits it into
			// R.id.content.
			frag = new ElYoum7ListFragment();
			break;

		// actions holds eleven labels and the listener has cases 0 to 10, matched by index. The
		// masrawy key is the first test in both chains, so these links never fall to a later
		// branch.
		case 2:// masrawy

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "أخبار مصر - سياسة", "أخبار مصر - رياضة",
					"أخبار مصر - اقتصاد", "أخبار الحوادث و القضايا",
					"أخبار السيارات", "أخبار الفنون", "منوعات",
					"رياضة عالمية", "أخبار الشرق الاوسط", "أخبار العالم",
					"اقتصاد عالمي" };

			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener2 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					// Trace: picking position 3 passes the fourth link to checkNetworkConnection,
					// which stores it in rssForBundle and starts a task. doInBackground matches
					// the masrawy key and runs MasrawyFeedParser, and the masrawy branch of
					// onPostExecute fills MasrawyListFragment.
					switch (itemPosition) {
					case 0:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/LocalPolitics.aspx");
						break;

					case 1:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/Local_Sports.aspx");
						break;

					case 2:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/RSS_Economy.aspx");
						break;

					case 3:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/LocalCases.aspx");
						break;

					case 4:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/Cars.aspx");
						break;

					case 5:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/Arts.aspx");
						break;

					case 6:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/Various.aspx");
						break;

					case 7:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/InternationalSports.aspx");
						break;

					case 8:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/MiddleEast.aspx");
						break;

					case 9:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/World.aspx");
						break;

					case 10:
						MasrawyListFragment.progress.setVisibility(View.VISIBLE);
						MasrawyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.masrawy.com/News/rss/InternationalEconomy.aspx");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter2,
					mOnNavigationListener2);

			frag = new MasrawyListFragment();
			break;

		// Twenty-one labels paired with cases 0 to 20. These links are parsed by ElWatanDOMParser
		// into watan, and the elwatannews branch of onPostExecute hands watan to
		// ElWatanListFragment.
		case 3:// Elwatan

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "أخر الاخبار", "سياسة", "تغطية خاصة",
					"العالم", "العرب", "محافظات", "اقتصاد", "حوادث",
					"تحقيقات", "صحة", "رياضة", "منوعات", "مرأة", "فنون",
					"التلفزيون", "ثقافة", "سيارات", "تكنولوجيا", "الجامعات",
					"الدراسات", "الملاحق" };

			ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener3 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds");
						break;

					case 1:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=3");
						break;

					case 2:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=34");
						break;

					case 3:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=18");
						break;

					case 4:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=31");
						break;

					case 5:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=13");
						break;

					case 6:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						// The plus sign in the sectionId is sent as written; the link is not
						// rebuilt or re-encoded before fetching.
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+12");
						break;

					case 7:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+16");
						break;

					case 8:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+19");
						break;

					case 9:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+17");
						break;

					case 10:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+15");
						break;

					case 11:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+5");
						break;

					case 12:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+2");
						break;

					case 13:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+11s");
						break;

					case 14:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+29");
						break;

					case 15:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+30");
						break;

					case 16:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+6");
						break;

					case 17:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+10");
						break;

					case 18:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+32");
						break;

					case 19:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+27");
						break;

					case 20:
						ElWatanListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.elwatannews.com/home/rssfeeds?sectionId=+21");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter3,
					mOnNavigationListener3);

			frag = new ElWatanListFragment();

			break;

		// Standard mode hides the dropdown. The load starts here, before the fragment below is
		// even created, and its result goes to BBCArabicListFragment's static fields when
		// onPostExecute runs.
		case 4:

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.bbc.co.uk/arabic/index.xml");

			frag = new BBCArabicListFragment();

			break;

		case 5: // Rassd

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			// onPostExecute matches this source by a key that includes the rss.php path, not just
			// the host key that doInBackground tests; this link carries both.
			checkNetworkConnection("http://rassd.com/rss.php");

			frag = new RSDListFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content, frag).commit();
			break;

		// Thirteen labels paired with cases 0 to 12. ElMasryDOMParser reads these links into
		// watan, and the almasryalyoum branch of onPostExecute hands watan to ElMasryListFragment.
		case 6: // Almasry Almswy

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "أخبار الصفحة الاولي", "أخبار مصر",
					"عرب وعالم", "تحقيقات", "ثقافة", "حوادث", "فنون",
					"ملفات وحوارات", "منوعات", "وسط الناس", "اقتصاد", "رياضة",
					"علوم ,تكنولوجيا" };

			ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener6 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/news_homepage_feed");
						break;

					case 1:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/223241/rss.xml");
						break;

					case 2:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/223236/rss.xml");
						break;

					case 3:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/223262/rss.xml");
						break;

					case 4:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/223247/rss.xml");
						break;

					case 5:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/223231/rss.xml");
						break;

					case 6:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/223242/rss.xml");
						break;

					case 7:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/223257/rss.xml");
						break;

					case 8:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/223267/rss.xml");
						break;

					case 9:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/223272/rss.xml");
						break;
					case 10:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/7/rss.xml");
						break;
					case 11:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/14/rss.xml");
						break;
					case 12:
						ElMasryListFragment.progress.setVisibility(View.VISIBLE);
						ElMasryListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.almasryalyoum.com/rss_feed_term/24/rss.xml");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter6,
					mOnNavigationListener6);

			frag = new ElMasryListFragment();

			break;

		// Seven labels paired with cases 0 to 6. CNNDOMParser reads these links into watan, which
		// the cnn branch of onPostExecute hands to CNNListFragment.
		case 7:// CNN

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "الأخبار الرئيسية", "العالم",
					"الشرق الاوسط", "اقتصاد", "منوعات",
					"علةم و تكنولوجيا", "رياضة" };

			ArrayAdapter<String> adapter7 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener7 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						CNNListFragment.progress.setVisibility(View.VISIBLE);
						CNNListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabic.cnn.com/rss/cnnarabic_topnews.rss");
						break;
					case 1:
						CNNListFragment.progress.setVisibility(View.VISIBLE);
						CNNListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabic.cnn.com/rss/cnnarabic_world.rss");
						break;

					case 2:
						CNNListFragment.progress.setVisibility(View.VISIBLE);
						CNNListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabic.cnn.com/rss/cnnarabic_mideast.rss");
						break;

					case 3:
						CNNListFragment.progress.setVisibility(View.VISIBLE);
						CNNListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabic.cnn.com/rss/cnnarabic_business.rss");
						break;

					case 4:
						CNNListFragment.progress.setVisibility(View.VISIBLE);
						CNNListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabic.cnn.com/rss/cnnarabic_entertainment.rss");
						break;

					case 5:
						CNNListFragment.progress.setVisibility(View.VISIBLE);
						CNNListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabic.cnn.com/rss/cnnarabic_scitech.rss");
						break;

					case 6:
						CNNListFragment.progress.setVisibility(View.VISIBLE);
						CNNListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabic.cnn.com/rss/cnnarabic_sport.rss");
						break;
					}
					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter7,
					mOnNavigationListener7);

			frag = new CNNListFragment();

			break;


		case 9:
		// Numbers 9 and 10 share this case; the menu click handler sends 10.
		case 10:// Akhbarak

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.akhbarak.net/api/top_news.rss");

			frag = new AkhbarkListFragment();

			break;


		// Seventeen labels paired with cases 0 to 16. OkazDOMParser reads these links into watan
		// for OkazListFragment.
		case 11:// Okaz.com

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "الرياض", "الشرقية", "الطائف",
					"القارئ الصحفي", "المدينة المنورة", "ثقافة العصر",
					"جازان", "جدة", "حياة الناس", "شئون الوطن", "فكر سياسي",
					"فنون الرياضة", "كتاب ومقالات", "مال وأعمال",
					"محطة أخيرة", "مسرح الحوادث", "مكة المكرمة" };

			ArrayAdapter<String> adapter12 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener12 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/ry_rss.xml");
						break;

					case 1:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/es_rss.xml");
						break;

					case 2:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/tf_rss.xml");
						break;

					case 3:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/qr_rss.xml");
						break;

					case 4:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/md_rss.xml");
						break;

					case 5:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/g_rss.xml");
						break;

					case 6:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/jz_rss.xml");
						break;

					case 7:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/jd_rss.xml");
						break;

					case 8:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/t_rss.xml");
						break;

					case 9:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/b_rss.xml");
						break;

					case 10:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/f_rss.xml");
						break;

					case 11:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/k_rss.xml");
						break;

					case 12:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/j_rss.xml");
						break;

					case 13:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/e_rss.xml");
						break;

					case 14:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/m_rss.xml");
						break;

					case 15:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/l_rss.xml");
						break;

					case 16:
						OkazListFragment.progress.setVisibility(View.VISIBLE);
						OkazListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.okaz.com.sa/new/rss/mk_rss.xml");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter12,
					mOnNavigationListener12);

			frag = new OkazListFragment();

			break;

		// A single link parsed by CNNDOMParser into watan and delivered by the aljazeera.net
		// branch of onPostExecute.
		case 12: // Aljazeera

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection("http://www.aljazeera.net/AljazeeraRss/c992b9df-12d8-42ee-a0b0-f7fa7b2d6df8/3ea5221b-aab2-4774-9417-5416dac996db");

			frag = new JSCArabicListFragment();

			break;

		// Nine labels paired with cases 0 to 8. The link shown last, at position 8, is the one
		// held in RSSFEEDURL_ELET7AD_LAST.
		case 13: // Alittihad

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "الإمارات", "عربي وعالمي", "الإقتصاد",
					"الرياضة", "دنيا", "ثقافة", "تقارير", "حول العالم",
					"أخيرة" };

			ArrayAdapter<String> adapter13 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener13 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						ElEthadListFragment.progress.setVisibility(View.VISIBLE);
						ElEthadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alittihad.ae/rss_feed.php?channel=2");
						break;

					case 1:
						ElEthadListFragment.progress.setVisibility(View.VISIBLE);
						ElEthadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alittihad.ae/rss_feed.php?channel=3");
						break;

					case 2:
						ElEthadListFragment.progress.setVisibility(View.VISIBLE);
						ElEthadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alittihad.ae/rss_feed.php?channel=26");
						break;

					case 3:
						ElEthadListFragment.progress.setVisibility(View.VISIBLE);
						ElEthadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alittihad.ae/rss_feed.php?channel=51");
						break;

					case 4:
						ElEthadListFragment.progress.setVisibility(View.VISIBLE);
						ElEthadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alittihad.ae/rss_feed.php?channel=76");
						break;

					case 5:
						ElEthadListFragment.progress.setVisibility(View.VISIBLE);
						ElEthadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alittihad.ae/rss_feed.php?channel=78");
						break;

					case 6:
						ElEthadListFragment.progress.setVisibility(View.VISIBLE);
						ElEthadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alittihad.ae/rss_feed.php?channel=36");
						break;

					case 7:
						ElEthadListFragment.progress.setVisibility(View.VISIBLE);
						ElEthadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alittihad.ae/rss_feed.php?channel=33");
						break;

					case 8:
						ElEthadListFragment.progress.setVisibility(View.VISIBLE);
						ElEthadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alittihad.ae/rss_feed.php?channel=30");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter13,
					mOnNavigationListener13);

			frag = new ElEthadListFragment();
			break;

		// Eight labels paired with cases 0 to 7. The feed number in each link does not follow the
		// label order; for example, position 7 loads the link held in RSSFEEDURL_ELBAYAN_IDEAS.
		case 14: // El-Bayan

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "اخر الاخبار", "الرئيسية", "الإمارات",
					"العالم", "الإقتصاد", "الرياضة", "خواص", "أفكار" };

			ArrayAdapter<String> adapter14 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener14 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						ElByanListFragment.progress.setVisibility(View.VISIBLE);
						ElByanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.albayan.ae/1.446?ot=ot.AjaxPageLayout");
						break;

					case 1:
						ElByanListFragment.progress.setVisibility(View.VISIBLE);
						ElByanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.albayan.ae/1.447?ot=ot.AjaxPageLayout");
						break;

					case 2:
						ElByanListFragment.progress.setVisibility(View.VISIBLE);
						ElByanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.albayan.ae/1.448?ot=ot.AjaxPageLayout");
						break;

					case 3:
						ElByanListFragment.progress.setVisibility(View.VISIBLE);
						ElByanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.albayan.ae/1.450?ot=ot.AjaxPageLayout");
						break;

					case 4:
						ElByanListFragment.progress.setVisibility(View.VISIBLE);
						ElByanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.albayan.ae/1.452?ot=ot.AjaxPageLayout");
						break;

					case 5:
						ElByanListFragment.progress.setVisibility(View.VISIBLE);
						ElByanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.albayan.ae/1.453?ot=ot.AjaxPageLayout");
						break;

					case 6:
						ElByanListFragment.progress.setVisibility(View.VISIBLE);
						ElByanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.albayan.ae/1.454?ot=ot.AjaxPageLayout");
						break;

					case 7:
						ElByanListFragment.progress.setVisibility(View.VISIBLE);
						ElByanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.albayan.ae/1.451?ot=ot.AjaxPageLayout");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter14,
					mOnNavigationListener14);
			frag = new ElByanListFragment();

			break;

		// Fifteen labels paired with cases 0 to 14, each loading one of the fifteen alriyadh
		// section links.
		case 15: // Alriyadh

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "الصفحة الرئيسية", "محليات",
					"شؤون دولية", "مقالات اليوم", "فن", "ثقافة اليوم",
					"محطات متحركة", "الرياض الإقتصادي", "دنيا الرياضة",
					"الأخـيرة", "حوادث", "الكاريكاتير", "متابعات",
					"عيادة الرياض", "تحقيقات وتقارير" };

			ArrayAdapter<String> adapter15 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener15 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.main.xml");
						break;

					case 1:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.local.xml");
						break;

					case 2:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.inter.xml");
						break;

					case 3:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.columns.xml");
						break;

					case 4:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.art.xml");
						break;

					case 5:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.culture.xml");
						break;

					case 6:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.misc.xml");
						break;

					case 7:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.econ.xml");
						break;

					case 8:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.sport.xml");
						break;

					case 9:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.last.xml");
						break;

					case 10:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.local.acc.xml");
						break;

					case 11:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.comic.xml");
						break;

					case 12:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.foll.xml");
						break;

					case 13:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.clinic.xml");
						break;

					case 14:
						AlRyadListFragment.progress.setVisibility(View.VISIBLE);
						AlRyadListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alriyadh.com/section.reports.xml");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter15,
					mOnNavigationListener15);

			frag = new AlRyadListFragment();

			break;

		// A single link parsed by SadaDOMParser into watan and shown in SadaListFragment.
		case 16: // Sada Almolnac

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.slaati.com/feed");

			frag = new SadaListFragment();

			break;

		// A single feed read by AlweeamFeedParser; its key is the second test in both chains.
		case 17: // Weekly Alwee2am

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.alweeam.com.sa/feed/");

			frag = new AlweeamListFragment();

			break;

		// Ten labels paired with cases 0 to 9; each link is routed by the al-madina key.
		case 18: // Almadina

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "أخبار محلية", "أخبار ثقافية",
					"أخبار إقتصادية", "أخبار سياسية", "أخبار رياضية",
					"كتاب المدينة", "منتدي القراء", "دين ودنيا", "الناس",
					"الأخيرة" };

			ArrayAdapter<String> adapter18 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener18 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/4948");
						break;

					case 1:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/4987");
						break;

					case 2:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/4961");
						break;

					case 3:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/4974");
						break;

					case 4:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/4977");
						break;

					case 5:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/5052");
						break;

					case 6:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/4992");
						break;

					case 7:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/4991");
						break;

					case 8:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/4981");
						break;

					case 9:
						AlMadinaListFragment.progress.setVisibility(View.VISIBLE);
						AlMadinaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.al-madina.com/rssfeeds/4994");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter18,
					mOnNavigationListener18);

			frag = new AlMadinaListFragment();

			break;

		// A single feed read by ElBaladFeedParser into feed.
		case 19: // El-balad

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection("http://el-balad.com/rss.aspx");

			frag = new ElBaladListFragment();

			break;

		// Seventeen labels paired with cases 0 to 16. Position 0 loads the group's main link
		// without a query, and the others differ only in CategoryId.
		case 20: // El-Watan Kuwait

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "الرئيسية", "اهم الأخبار", "مجلس الأمة",
					"أمن ومحاكم", "الاقتصاد", "خارجيات", "الجيل الجديد",
					"محليات", "الرياضة", "بلدي", "المرأة", "أخبار مصر",
					"WEB-TEAM", "فنون", "منوعات", "IWISH", "مدونات الكويت" };

			ArrayAdapter<String> adapter20 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener20 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {
					switch (itemPosition) {
					case 0:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx");
						break;

					case 1:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=47&ZoneType=1");
						break;

					case 2:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=39&ZoneType=1");
						break;

					case 3:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=49&ZoneType=1");
						break;

					case 4:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=46&ZoneType=1");
						break;

					case 5:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=41&ZoneType=1");
						break;

					case 6:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=35&ZoneType=1");
						break;

					case 7:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=40&ZoneType=1");
						break;

					case 8:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=42&ZoneType=1");
						break;

					case 9:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=59&ZoneType=1");
						break;

					case 10:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=36&ZoneType=1");
						break;

					case 11:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=61&ZoneType=1");
						break;

					case 12:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=62&ZoneType=1");
						break;

					case 13:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=51&ZoneType=1");
						break;

					case 14:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=44&ZoneType=1");
						break;

					case 15:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=68&ZoneType=1");
						break;

					case 16:
						ElWatanKwListFragment.progress.setVisibility(View.VISIBLE);
						ElWatanKwListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://kuwait.tt/rss.ashx?CategoryId=45&ZoneType=1");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter20,
					mOnNavigationListener20);

			frag = new ElWatanKwListFragment();

			break;

		// Six labels paired with cases 0 to 5. These links also contain the goal key; both chains
		// test filgoal first, so they reach FilGoalListFragment.
		case 21: // Filgoal

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "اخر الأخبار", "أخبار الكرة المصرية",
					"أخبار المحترفون", "الكرة العربية", "الكرة الأوروبية",
					"الكرة الأفريقية" };

			ArrayAdapter<String> adapter21 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener21 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						FilGoalListFragment.progress.setVisibility(View.VISIBLE);
						FilGoalListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filgoal.com/arabic/RSS/NewsRSS.aspx");
						break;

					case 1:
						FilGoalListFragment.progress.setVisibility(View.VISIBLE);
						FilGoalListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=1");
						break;

					case 2:
						FilGoalListFragment.progress.setVisibility(View.VISIBLE);
						FilGoalListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=5");
						break;

					case 3:
						FilGoalListFragment.progress.setVisibility(View.VISIBLE);
						FilGoalListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=9");
						break;

					case 4:
						FilGoalListFragment.progress.setVisibility(View.VISIBLE);
						FilGoalListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=3");
						break;

					case 5:
						FilGoalListFragment.progress.setVisibility(View.VISIBLE);
						FilGoalListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filgoal.com/arabic/RSS/NewsRSS.aspx?SecID=23");
						break;

					}

					return false;
				}
			};

			getSupportActionBar().setListNavigationCallbacks(adapter21,
					mOnNavigationListener21);

			frag = new FilGoalListFragment();

			break;

		// A single feed read by YallaKoraFeedParser, with its empty region value fetched
		// unchanged.
		case 22: // Yalla kora

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection("http://www.yallakora.com/arabic/rss.aspx?id=1&region=");

			frag = new YallaKoraListFragment();

			break;

		// Three labels paired with cases 0 to 2; all three links go to GoalArabicFeedParser and
		// GoalListFragment.
		case 23: // Goal

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "الاخبار العربية", "الاخبار السعودية",
					"الاخبار المصرية" };

			ArrayAdapter<String> adapter23 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener23 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {
					switch (itemPosition) {
					case 0:
						GoalListFragment.progress.setVisibility(View.VISIBLE);
						GoalListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.goal.com/ar/feeds/news?fmt=rss&ICID=HP");
						break;

					case 1:
						GoalListFragment.progress.setVisibility(View.VISIBLE);
						GoalListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.goal.com/ar-sa/feeds/news?fmt=rss&ICID=HP");
						break;

					case 2:
						GoalListFragment.progress.setVisibility(View.VISIBLE);
						GoalListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.goal.com/ar-eg/feeds/news?fmt=rss&ICID=HP");
						break;

					}

					return false;
				}
			};

			getSupportActionBar().setListNavigationCallbacks(adapter23,
					mOnNavigationListener23);

			frag = new GoalListFragment();

			break;

		// A single feed routed by the tech-wd path key, since its host is shared with other feed
		// links.
		case 24: // 3lam

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://feeds.feedburner.com/tech-wd");

			frag = new AlamListFragment();

			break;

		// A single feed read by ElectronyFeedParser and shown in ElectronyListFragment.
		case 25: // Electrony

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.electrony.net/feed/");

			frag = new ElectronyListFragment();

			break;

		// Twelve labels paired with cases 0 to 11, all routed by the alhayat key to
		// AlHayahFeedParser.
		case 27: // Alhayat

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "سياسة", "اقتصاد", "تحقيقات و قضايا",
					"ثقافة", "فنون", "تكنولوجيا", "رياضة", "سينيما", "مصر",
					"سيارات", "علوم", "اتصالات و انترنت" };

			ArrayAdapter<String> adapter27 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener27 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {
					switch (itemPosition) {
					case 0:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/4");
						break;

					case 1:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/25");
						break;

					case 2:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/24");
						break;

					case 3:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/22");
						break;

					case 4:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/26");
						break;

					case 5:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/45");
						break;

					case 6:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/1");
						break;

					case 7:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/SubCategory/72");
						break;

					case 8:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/SubCategory/40");
						break;

					case 9:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/152");
						break;

					case 10:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/83");
						break;

					case 11:
						AlHayahListFragment.progress.setVisibility(View.VISIBLE);
						AlHayahListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://alhayat.com/RssListing/Category/82");
						break;

					}

					return false;
				}
			};

			getSupportActionBar().setListNavigationCallbacks(adapter27,
					mOnNavigationListener27);

			frag = new AlHayahListFragment();

			break;

		// Eight labels paired with cases 0 to 7, all routed by the alanba key to
		// AlAnbaaFeedParser.
		case 28: // Alanba2

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "الأولي", "اقتصاد وأعمال", "رياضة",
					"فنون", "منوعات", "عربية وعالمية", "أخبار الكويت",
					"تقارير خاصة" };

			ArrayAdapter<String> adapter28 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener28 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {
					switch (itemPosition) {
					case 0:
						AlAnbaaListFragment.progress.setVisibility(View.VISIBLE);
						AlAnbaaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alanba.com.kw/rss/newspaper");
						break;

					case 1:
						AlAnbaaListFragment.progress.setVisibility(View.VISIBLE);
						AlAnbaaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alanba.com.kw/rss/economy-news");
						break;

					case 2:
						AlAnbaaListFragment.progress.setVisibility(View.VISIBLE);
						AlAnbaaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alanba.com.kw/rss/sport-news");
						break;

					case 3:
						AlAnbaaListFragment.progress.setVisibility(View.VISIBLE);
						AlAnbaaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alanba.com.kw/rss/art-news");
						break;

					case 4:
						AlAnbaaListFragment.progress.setVisibility(View.VISIBLE);
						AlAnbaaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alanba.com.kw/rss/variety-news");
						break;

					case 5:
						AlAnbaaListFragment.progress.setVisibility(View.VISIBLE);
						AlAnbaaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alanba.com.kw/rss/arabic-international-news");
						break;

					case 6:
						AlAnbaaListFragment.progress.setVisibility(View.VISIBLE);
						AlAnbaaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alanba.com.kw/rss/kuwait-news");
						break;

					case 7:
						AlAnbaaListFragment.progress.setVisibility(View.VISIBLE);
						AlAnbaaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alanba.com.kw/rss/exclusive-reports");
						break;

					}

					return false;
				}
			};

			getSupportActionBar().setListNavigationCallbacks(adapter28,
					mOnNavigationListener28);

			frag = new AlAnbaaListFragment();

			break;

		// Five labels paired with cases 0 to 4. All five links are routed by the emaratalyoum key.
		case 29:// AkhbaralEmarat

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "محليات", "اقتصاد", "سياسة",
					"حياتنا", "رياضة" };

			ArrayAdapter<String> adapter29 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener29 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0: // local
						EmaratAlyoumListFragment.progress.setVisibility(View.VISIBLE);
						EmaratAlyoumListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.emaratalyoum.com/public-local-1.533091?ot=ot.AjaxPageLayout");
						break;

					case 1: // Ekt
						EmaratAlyoumListFragment.progress.setVisibility(View.VISIBLE);
						EmaratAlyoumListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.emaratalyoum.com/public-business-1.533092?ot=ot.AjaxPageLayout");
						break;

					case 2: // Spyase
						EmaratAlyoumListFragment.progress.setVisibility(View.VISIBLE);
						EmaratAlyoumListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.emaratalyoum.com/public-politics-1.533090?ot=ot.AjaxPageLayout");
						break;

					case 3: // Hayatona
						EmaratAlyoumListFragment.progress.setVisibility(View.VISIBLE);
						EmaratAlyoumListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.emaratalyoum.com/public-life-1.533089?ot=ot.AjaxPageLayout");
						break;

					case 4:// Ryade
						EmaratAlyoumListFragment.progress.setVisibility(View.VISIBLE);
						EmaratAlyoumListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.emaratalyoum.com/public-sports-1.533088?ot=ot.AjaxPageLayout");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter29,
					mOnNavigationListener29);

			frag = new EmaratAlyoumListFragment();

			break;

		// A single feed read by AlSharkAlAwsatFeedParser; the aawsat key is tested before the
		// alsharq key in both chains.
		case 30: // Alsharka lawsat

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.aawsat.com/rss/AAARSS4.xml");

			frag = new AlSharkAlAwsatListFragment();
			break;

		// Twelve labels paired with cases 0 to 11. The path segments are passed through unchanged,
		// and only the alhurra host key routes them.
		case 31: // Alhurra

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "الاخبار", "العالم",
					"الولايات المتحدة", "عين علي امريكا", "الشرق الاوسط",
					"الكويت", "السعودية", "تركيا", "الامارات العربية المتحدة",
					"البحرين", "رياضة", "علوم و تكنولوجيا" };

			ArrayAdapter<String> adapter31 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener31 = new ActionBar.OnNavigationListener() {

				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {
					switch (itemPosition) {
					case 0:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zu-tepvqt");
						break;

					case 1:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zp$re-vqr");
						break;

					case 2:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zovqyegqot");
						break;

					case 3:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zkgqvem_or");
						break;

					case 4:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zg-qe_vqo");
						break;

					case 5:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zuyqvepqor");
						break;

					case 6:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/z-yqievqop");
						break;

					case 7:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zrvqmeuqo_");
						break;

					case 8:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zqvq_ekqoy");
						break;

					case 9:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zt_qreiroq");
						break;

					case 10:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/z$-petvqm");
						break;

					case 11:
						AlHurraListFragment.progress.setVisibility(View.VISIBLE);
						AlHurraListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alhurra.com/api/zi$tejvqt");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter31,
					mOnNavigationListener31);

			frag = new AlHurraListFragment();

			break;

		// Twelve labels paired with cases 0 to 11, all routed by the eurosport key.
		case 32: // Euro Eport Arabia

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "اخر الاخبار", "كرة القدم", "غولف",
					"كرة المضرب", "كرة السلة", "سباق الدراجات",
					"رياضات ميكانيكية", "العاب القوى", "ملاكمة", "كرة اليد",
					"سباحة", "كرة طائرة" };

			ArrayAdapter<String> adapter32 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener32 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {
					switch (itemPosition) {
					case 0:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/ar-rss.xml");
						break;

					case 1:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/football/ar-rss.xml");
						break;

					case 2:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/golf/ar-rss.xml");
						break;

					case 3:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/tennis/ar-rss.xml");
						break;

					case 4:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/basketball/ar-rss.xml");
						break;

					case 5:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/cycling/ar-rss.xml");
						break;

					case 6:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/all-motor-sports/ar-rss.xml");
						break;

					case 7:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/athletics/ar-rss.xml");
						break;

					case 8:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/boxing/ar-rss.xml");
						break;

					case 9:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/handball/ar-rss.xml");
						break;

					case 10:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/swimming/ar-rss.xml");
						break;

					case 11:
						EuroSportArabiaListFragment.progress.setVisibility(View.VISIBLE);
						EuroSportArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://arabia.eurosport.com/volleyball/ar-rss.xml");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter32,
					mOnNavigationListener32);

			frag = new EuroSportArabiaListFragment();

			break;

		// Eight labels paired with cases 0 to 7, all routed by the fifa key to
		// FifaArabiaFeedParser.
		case 33:// Fifa Arabia

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "كأس العالم البرازيل 2014 FIFA",
					"كأس العالم للأندية اليابان 2012 FIFA", "أحدث الأخبار",
					"كرة قدم عالمية", "عن الفيفا", "مصر", "الامارات", "السعودية" };

			ArrayAdapter<String> adapter33 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener33 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {
					switch (itemPosition) {
					case 0:
						FifaArabiaListFragment.progress.setVisibility(View.VISIBLE);
						FifaArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://ar.fifa.com/worldcup/news/rss.xml");
						break;

					case 1:
						FifaArabiaListFragment.progress.setVisibility(View.VISIBLE);
						FifaArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://ar.fifa.com/clubworldcup/news/rss.xml");
						break;

					case 2:
						FifaArabiaListFragment.progress.setVisibility(View.VISIBLE);
						FifaArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://ar.fifa.com/rss/index.xml");
						break;

					case 3:
						FifaArabiaListFragment.progress.setVisibility(View.VISIBLE);
						FifaArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://ar.fifa.com/worldfootball/news/rss.xml");
						break;

					case 4:
						FifaArabiaListFragment.progress.setVisibility(View.VISIBLE);
						FifaArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://ar.fifa.com/aboutfifa/news/rss.xml");
						break;

					case 5:
						FifaArabiaListFragment.progress.setVisibility(View.VISIBLE);
						FifaArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://ar.fifa.com/associations/association=egy/news/rss.xml");
						break;

					case 6:
						FifaArabiaListFragment.progress.setVisibility(View.VISIBLE);
						FifaArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://ar.fifa.com/associations/association=uae/news/rss.xml");
						break;

					case 7:
						FifaArabiaListFragment.progress.setVisibility(View.VISIBLE);
						FifaArabiaListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://ar.fifa.com/associations/association=ksa/news/rss.xml");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter33,
					mOnNavigationListener33);

			frag = new FifaArabiaListFragment();

			break;

		// Five labels paired with cases 0 to 4. CNNDOMParser reads each link into watan, and the
		// aljazeerasport.net branch of onPostExecute delivers it to JSCArabicSportsListFragment.
		case 34:// Aljazeera sport in arabic

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "اخر الأخبار", "كرة قدم", "تنس",
					"رياضات ميكانيكية", "رياضات منوعة" };

			ArrayAdapter<String> adapter34 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener34 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:
						JSCArabicSportsListFragment.progress.setVisibility(View.VISIBLE);
						JSCArabicSportsListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.aljazeerasport.net/Services/Rss/?PostingId=201191510242078998");

						break;

					case 1:
						JSCArabicSportsListFragment.progress.setVisibility(View.VISIBLE);
						JSCArabicSportsListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.aljazeerasport.net/Services/Rss/?PostingId=2008101816253979473");
						break;

					case 2:
						JSCArabicSportsListFragment.progress.setVisibility(View.VISIBLE);
						JSCArabicSportsListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.aljazeerasport.net/Services/Rss/?PostingId=20081022135659919977");
						break;

					case 3:
						JSCArabicSportsListFragment.progress.setVisibility(View.VISIBLE);
						JSCArabicSportsListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.aljazeerasport.net/Services/Rss/?PostingId=20081022135740107969");
						break;

					case 4:
						JSCArabicSportsListFragment.progress.setVisibility(View.VISIBLE);
						JSCArabicSportsListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.aljazeerasport.net/Services/Rss/?PostingId=20081022135835529734");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter34,
					mOnNavigationListener34);

			frag = new JSCArabicSportsListFragment();

			break;

		// A single feed read by DostorFeedParser into feed.
		case 35: // Dostor newspaper

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection("http://dostor.org/?format=feed&type=rss");

			frag = new DostorListFragment();

			break;

		// Four labels paired with cases 0 to 3; position 0 loads the main feed and the others add
		// a sectionId.
		case 36:// Filfan newspaper

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "اخر الأخبار", "عربي", "غربي", "مشاهير" };

			ArrayAdapter<String> adapter36 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener36 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {
					switch (itemPosition) {
					case 0:
						FilfanListFragment.progress.setVisibility(View.VISIBLE);
						FilfanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filfan.com/Home/RssFeeds");
						break;

					case 1:
						FilfanListFragment.progress.setVisibility(View.VISIBLE);
						FilfanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filfan.com/Home/RssFeeds?sectionId=1");
						break;

					case 2:
						FilfanListFragment.progress.setVisibility(View.VISIBLE);
						FilfanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filfan.com/Home/RssFeeds?sectionId=2");
						break;

					case 3:
						FilfanListFragment.progress.setVisibility(View.VISIBLE);
						FilfanListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.filfan.com/Home/RssFeeds?sectionId=3");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter36,
					mOnNavigationListener36);

			frag = new FilfanListFragment();

			break;

		// A single feed read by GololyFeedParser into feed.
		case 38: // Gololy

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.gololy.com/feed");

			frag = new GololyListFragment();

			break;

		// A single feed read by CinemaFeedParser into feed.
		case 39: // Elcinima

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.elcinema.com/rss/ar/news.xml");

			frag = new CinemaListFragment();

			break;


		// A single feed read by SaudiShiftFeedParser into feed.
		case 40:// Saudi Shifts

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.saudishift.com/feed/");

			frag = new SaudiShiftListFragment();

			break;

		// A single feed read by NileMotorsFeedParser into feed.
		case 41: // Nile Motors

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.nilemotors.com/feed/");

			frag = new NileMotorsListFragment();

			break;

		case 43: // Teqnya

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			// Routed by the SultanBlog path key, which both chains test with this exact spelling,
			// to TeqnyaFeedParser and TeqnyaListFragment.
			checkNetworkConnection("http://feeds.feedburner.com/-SultanBlog?format=xml");

			frag = new TeqnyaListFragment();

			break;

		// A single feed routed by the ardroid path key, since its host is shared with other feed
		// links.
		case 44: // Android Arabia

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://feeds.feedburner.com/ardroid?format=xml");

			frag = new ArdroidListFragment();

			break;


		// Eight labels paired with cases 0 to 7. Position 0 loads the main feed and the others
		// load one category each, all through AlSharkFeedParser.
		case 46: // AlSharih

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "صحيفة الشرق", "محليات", "سياسة",
					"اقتصاد", "ثقافة", "رياضة", "مجتمع", "أخيرة" };

			ArrayAdapter<String> adapter46 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener46 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0: // صحيفة الشرق
						AlSharkListFragment.progress.setVisibility(View.VISIBLE);
						AlSharkListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alsharq.net.sa/feed");
						break;

					case 1: // محليات
						AlSharkListFragment.progress.setVisibility(View.VISIBLE);
						AlSharkListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alsharq.net.sa/category/local/feed");
						break;

					case 2: // سياسة
						AlSharkListFragment.progress.setVisibility(View.VISIBLE);
						AlSharkListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alsharq.net.sa/category/politics/feed");
						break;

					case 3: // اقتصاد
						AlSharkListFragment.progress.setVisibility(View.VISIBLE);
						AlSharkListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alsharq.net.sa/category/economy/feed");
						break;

					case 4:// ثقافة
						AlSharkListFragment.progress.setVisibility(View.VISIBLE);
						AlSharkListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alsharq.net.sa/category/culture/feed");
						break;

					case 5:// رياضة
						AlSharkListFragment.progress.setVisibility(View.VISIBLE);
						AlSharkListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alsharq.net.sa/category/sport/feed");
						break;

					case 6:// مجتمع
						AlSharkListFragment.progress.setVisibility(View.VISIBLE);
						AlSharkListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alsharq.net.sa/category/society/feed");
						break;

					case 7:
						AlSharkListFragment.progress.setVisibility(View.VISIBLE);
						AlSharkListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.alsharq.net.sa/category/last/feed");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter46,
					mOnNavigationListener46);
			frag = new AlSharkListFragment();

			break;


		// A single feed read by KorabiaFeedParser into feed.
		case 47: // Korabia

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.korabia.com/rss.aspx");

			frag = new KorabiaListFragment();

			break;

		// A single feed read by BurnewsFeedParser; the link is fetched with its empty id parameter
		// as written.
		case 48: // Burnews

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://burnews.com/rss.php?action=feed&m=news&id=&feed=rss20");

			frag = new BurnewsListFragment();

			break;

		// Six labels paired with cases 0 to 5, all routed by the mawaly key.
		case 49: // Mawaly

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "موسيقي", "سنيما ومسرح", "نجوم ومشاهير",
					"راديو وتلفزيون", "فن", "منوعة" };

			ArrayAdapter<String> adapter49 = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getView(position, convertView, parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {

					View v = super.getDropDownView(position, convertView,
							parent);
					((TextView) v).setTypeface(MainActivity.tfArabic);
					return v;
				}
			};

			ActionBar.OnNavigationListener mOnNavigationListener49 = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {
					switch (itemPosition) {
					case 0:
						MawalyListFragment.progress.setVisibility(View.VISIBLE);
						MawalyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.mawaly.com/rss/news/music");
						break;

					case 1:
						MawalyListFragment.progress.setVisibility(View.VISIBLE);
						MawalyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.mawaly.com/rss/news/cinema");
						break;

					case 2:
						MawalyListFragment.progress.setVisibility(View.VISIBLE);
						MawalyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.mawaly.com/rss/news/celebrity");
						break;

					case 3:
						MawalyListFragment.progress.setVisibility(View.VISIBLE);
						MawalyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.mawaly.com/rss/news/radioandtv");
						break;

					case 4:
						MawalyListFragment.progress.setVisibility(View.VISIBLE);
						MawalyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.mawaly.com/rss/news/art");
						break;

					case 5:
						MawalyListFragment.progress.setVisibility(View.VISIBLE);
						MawalyListFragment.lv.setVisibility(View.INVISIBLE);
						checkNetworkConnection("http://www.mawaly.com/rss/news/misc");
						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter49,
					mOnNavigationListener49);

			frag = new MawalyListFragment();

			break;

		// Routed by the GalerieArtciles path key; both chains test that exact spelling.
		case 50:// El Hadaf

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://feeds.feedburner.com/GalerieArtciles?format=xml");

			frag = new ElHadafListFragment();

			break;


		// A single feed read by ElnaharFeedParser into feed.
		case 51: // Ennahar online

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.ennaharonline.com/ar/feed/index.rss");

			frag = new ElnaharListFragment();

			break;

		// A single feed read by ShroukFeedParser; it is matched by the echoroukonline key, not the
		// shorouknews key tested earlier in doInBackground.
		case 52:// Echorouk online

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.echoroukonline.com/ara/feed/index.rss");

			frag = new ShroukListFragment();

			break;

		// A single feed read by ElBiladFeedParser, matched by the elbilad key.
		case 53:// Elbilad online

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.elbilad.net/feed/article");

			frag = new ElBiladListFragment();

			break;

		// Start feed, reached from onCreate and the home menu item rather than from a menu row.
		// That is why this case sets the icon and title itself instead of relying on the row click
		// handler.
		case 77:

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("https://news.google.com/news/feeds?cf=all&ned=ar_eg&hl=ar&output=rss3");
			getSupportActionBar().setIcon(R.drawable.ic_launcher);
			mTitleTextView.setText("أخبار جوجل");

			frag = new GoogleArabicListFragment();

			break;

		case 99:

			// Places LoadingFragment without starting a load or changing the navigation mode.
			frag = new LoadingFragment();
			break;

		default:
			// Returns before the transaction, so an unknown number leaves the content, dropdown
			// and side menu as they were.
			return;
		}

		// commit() schedules the replacement instead of running it at once, so a load started
		// above may already be running when the new fragment is attached.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, frag).commit();

		// Closes the side menu after any source choice, so the new content is visible.
		viewActionsContentView.showContent();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		// Toggles the side menu from its current state, like the open_close button, but without
		// the icon flip.
		case android.R.id.home:
			if (viewActionsContentView.isActionsShown())
				viewActionsContentView.showContent();
			else
				viewActionsContentView.showActions();
			break;

		case R.id.arSettings:
			Intent set = new Intent(getApplicationContext(), Preferences.class);
			startActivity(set);
			break;
		case R.id.about_option:
			Intent info = new Intent(getApplicationContext(), AboutUsAr.class);
			startActivity(info);
			break;
		case R.id.homeFeed:
			getSupportActionBar()
					.setIcon(R.drawable.ic_launcher);
			// showFragment(77) writes its own Arabic title right after this line, so that title is
			// the one that remains.
			mTitleTextView.setText("Google News");
			showFragment(77);
			break;
		default:
			break;
		}

		// Every item falls through to the superclass, whose return value is passed back.
		return super.onOptionsItemSelected(item);
	}

	/** Called when activity is visible to the user. */

	@Override
	protected void onStart() {
		// The font sizes are read before super.onStart(), so they are set before the activity's
		// fragments are started.
		Log.d("ON START", "onstart");
		SharedPreferences getPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		fontSize = getPref.getString("fontSize", "normal");
		descFontSize = getPref.getString("descFontSize", "normal");
		super.onStart();

		// Start Flurry.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		// The Flurry session started here is ended in onStop, so each visible period is one
		// session.
		FlurryAgent.setReportLocation(true);
		FlurryAgent.setLogEnabled(true);

	}

	@Override
	protected void onResumeFragments() {
		// Reads the font sizes again before the fragments resume, so a change made in Preferences
		// is seen on return without recreating this activity.
		SharedPreferences getPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		fontSize = getPref.getString("fontSize", "normal");
		descFontSize = getPref.getString("descFontSize", "normal");
		super.onResumeFragments();
	}

	/**
	 * Assigns the fields that onCreate, showFragment and add() rely on, and installs the custom
	 * title view. It starts in standard navigation mode with the search panel hidden.
	 */
	private void initializeActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setDisplayShowTitleEnabled(true);

		mInflater = LayoutInflater.from(this);

		// Inflated without a parent, so the view is not attached here; setCustomView below places
		// it in the action bar.
		mCustomView = mInflater.inflate(R.layout.action_bar, null);
		mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView.setTypeface(MainActivity.tfArabic);
		// Initial title, overwritten by showFragment(77) during onCreate.
		mTitleTextView.setText("ENAR News");

		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);

		// Looked up in the activity layout, not in the custom action-bar view inflated above.
		ll = (ImageView) findViewById(R.id.listSetting);

		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.top_bar_wh));
		getSupportActionBar().setNavigationMode(
				ActionBar.NAVIGATION_MODE_STANDARD);
		viewActionsContentView = (ActionsContentView) findViewById(R.id.actionsContentView);
		viewActionsList = (ListView) findViewById(R.id.actions);
		searchlayout = (LinearLayout) findViewById(R.id.searchLayout);
		searchlayout.setVisibility(View.GONE);
		// With swiping off, the only code here that moves the menu is the open_close button, the
		// home item and the showContent call at the end of showFragment.
		viewActionsContentView.setSwipingEnabled(false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("ON STOP", "onstop");
		// Stop flurry
		FlurryAgent.onEndSession(this);

	}

	/**
	 * Stores the requested link before the connectivity check, so rssForBundle holds the last link
	 * asked for even when offline. With no connected active network any running feed task is
	 * cancelled and a blocking dialog is shown; otherwise it is replaced by a new one for this link.
	 */
	private void checkNetworkConnection(String RSSFEEDLINK) {
		// Kept in a final local so the Retry button's anonymous listener can pass the same link
		// back in.
		final String RSSFEEDLINKURL = RSSFEEDLINK;
		rssForBundle = RSSFEEDLINK;
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// A null active network means the device has no default network at all; a non-null one
		// that is not connected also counts as offline.
		if (conMgr.getActiveNetworkInfo() == null || !conMgr.getActiveNetworkInfo().isConnected()) {

			// no internet connection; the running feed task is cancelled, as rssForBundle would
			// route its result to this link's list
			if (feedTask != null) feedTask.cancel(true);

			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			// setCancelable(false) stops the back key and outside touches from closing the dialog,
			// so the user must choose Close or Retry.
			alert.setMessage(
					"يوجد خطأ في الاتصال , يرجي التأكد من الشبكة واعادة المحاولة")
					.setTitle("خطأ في الاتصال")
					.setCancelable(false)
					.setPositiveButton("إغلاق",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Close finishes this activity instead of only dismissing the
									// dialog.
									finish();
								}
							})
					.setNegativeButton("اعاده المحاولة",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Retry the connection check
									dialog.dismiss();
									// Retry runs the whole check again with the same link, so a
									// still-offline device gets a new dialog and an online one
									// starts the load.
									checkNetworkConnection(RSSFEEDLINKURL);
								}
							});

			AlertDialog dialog = alert.create();
			dialog.show();
		} else {
			// On the first call feedTask is still null, so the exception from cancel is swallowed and
			// loading goes ahead.
			try {
				// cancel(true) may interrupt the worker thread. A cancelled AsyncTask receives
				// onCancelled instead of onPostExecute, so an older load never reaches a list once
				// a newer link has been requested.
				feedTask.cancel(true);
				Log.d("TASK", "" + feedTask.isCancelled());
			} catch (Exception e) {
			}

			feedTask = null;

			// A new task object each time, since an AsyncTask instance can be executed only once.
			feedTask = new AsyncLoadXMLFeed(RSSFEEDLINKURL);
			feedTask.execute();

		}

	}

	/**
	 * Declared as an inner (non-static) class so that it reads feed and watan from the enclosing
	 * activity.
	 * Chooses a parser by matching a known substring in the feed URL and
	 * stores the parsed result in feed or watan.
	 */
	public class AsyncLoadXMLFeed extends AsyncTask<Object, Object, Object> {

		/**
		 * Link this task parses; only doInBackground reads it, while onPostExecute routes by
		 * rssForBundle.
		 */
		private String url;

		public AsyncLoadXMLFeed(String url) {
			this.url = url;
		}

		/**
		 * Runs on the UI thread after doInBackground, and only if the task was not cancelled. The
		 * result argument is always null; the parsed data is read from the feed and watan fields,
		 * which AsyncTask makes visible here after the background writes.
		 */
		@Override	
		protected void onPostExecute(Object result) 
		{
			
			super.onPostExecute(result);
			
			
			// Tested in order, stopping at the first match. Each branch hands the parsed object to
			// the list's static feed, notifies its adapter, shows the list, hides the progress
			// view and scrolls to the top. Whether feed or watan is handed over must match the
			// parser family doInBackground used for the same key. If no key matches, nothing on
			// screen changes.
			if(rssForBundle.contains("masrawy"))
			{
				// Trace: position 3 of the case 2 dropdown passes the fourth masrawy link to
				// checkNetworkConnection, which stores it in rssForBundle and starts a task.
				// doInBackground fills feed from MasrawyFeedParser, and this line hands that
				// object to MasrawyListFragment.
				MasrawyListFragment.feed = feed;
				MasrawyListFragment.adapter.notifyDataSetChanged();
				MasrawyListFragment.lv.setVisibility(View.VISIBLE);	
				MasrawyListFragment.progress.setVisibility(View.INVISIBLE);
				
				// setSelectionAfterHeaderView moves the list to its first item after any header,
				// so a newly loaded section opens at its top rather than at the old scroll
				// position.
				MasrawyListFragment.lv.setSelectionAfterHeaderView();
			}
			
			else if(rssForBundle.contains("alweeam"))
			{
				// Filled in doInBackground by AlweeamFeedParser; both chains test this key second.
				AlweeamListFragment.feed = feed;
				AlweeamListFragment.adapter.notifyDataSetChanged();
				AlweeamListFragment.lv.setVisibility(View.VISIBLE);	
				AlweeamListFragment.progress.setVisibility(View.INVISIBLE);
				
				AlweeamListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("rassd.com/rss.php"))
			{
				// This branch needs the path as well as the host, a longer key than the one
				// doInBackground tests; the case 5 link contains both.
				RSDListFragment.feed = feed;
				RSDListFragment.adapter.notifyDataSetChanged();
				RSDListFragment.lv.setVisibility(View.VISIBLE);	
				RSDListFragment.progress.setVisibility(View.INVISIBLE);
				
				RSDListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("elwatannews"))
			{
				// Hands over watan, the field filled by ElWatanDOMParser for this key.
				ElWatanListFragment.feed = watan;
				ElWatanListFragment.adapter.notifyDataSetChanged();
				ElWatanListFragment.lv.setVisibility(View.VISIBLE);	
				ElWatanListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElWatanListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("el-balad"))
			{
				// Hands over feed from ElBaladFeedParser; the hyphenated key is distinct from the
				// elbilad key tested near the end.
				ElBaladListFragment.feed = feed;
				ElBaladListFragment.adapter.notifyDataSetChanged();
				ElBaladListFragment.lv.setVisibility(View.VISIBLE);	
				ElBaladListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElBaladListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("google"))
			{
				// Start feed from showFragment(77). It is tested before the goal key, and neither
				// key occurs inside the other's links.
				GoogleArabicListFragment.feed = feed;
				GoogleArabicListFragment.adapter.notifyDataSetChanged();
				GoogleArabicListFragment.lv.setVisibility(View.VISIBLE);	
				GoogleArabicListFragment.progress.setVisibility(View.INVISIBLE);
				
				GoogleArabicListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("okaz"))
			{
				// Hands over watan, filled by OkazDOMParser for this key.
				OkazListFragment.feed = watan;
				OkazListFragment.adapter.notifyDataSetChanged();
				OkazListFragment.lv.setVisibility(View.VISIBLE);	
				OkazListFragment.progress.setVisibility(View.INVISIBLE);
				
				OkazListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("cnn"))
			{
				// Hands over watan, filled by CNNDOMParser for this key.
				CNNListFragment.feed = watan;
				CNNListFragment.adapter.notifyDataSetChanged();
				CNNListFragment.lv.setVisibility(View.VISIBLE);	
				CNNListFragment.progress.setVisibility(View.INVISIBLE);
				
				CNNListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("kuwait.tt"))
			{
				// A URL containing both "elwatannews" and "kuwait.tt" goes to ElWatanListFragment,
				// because that key is tested first.
				ElWatanKwListFragment.feed = feed;
				ElWatanKwListFragment.adapter.notifyDataSetChanged();
				ElWatanKwListFragment.lv.setVisibility(View.VISIBLE);	
				ElWatanKwListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElWatanKwListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("slaati"))
			{
				// Hands over watan, filled by SadaDOMParser for this key.
				SadaListFragment.feed = watan;
				SadaListFragment.adapter.notifyDataSetChanged();
				SadaListFragment.lv.setVisibility(View.VISIBLE);	
				SadaListFragment.progress.setVisibility(View.INVISIBLE);
				
				SadaListFragment.lv.setSelectionAfterHeaderView();
			}
				else if(rssForBundle.contains("aljazeera.net"))
				{
					// Hands over watan. CNNDOMParser filled it here too, because doInBackground
					// uses that class for this key as well.
					JSCArabicListFragment.feed = watan;
					JSCArabicListFragment.adapter.notifyDataSetChanged();
					JSCArabicListFragment.lv.setVisibility(View.VISIBLE);	
					JSCArabicListFragment.progress.setVisibility(View.INVISIBLE);
					
					JSCArabicListFragment.lv.setSelectionAfterHeaderView();
				}
				else if(rssForBundle.contains("aljazeerasport.net"))
				{
					// Hands over watan from CNNDOMParser. The key of the branch just above does
					// not occur inside this source's links, so they get here.
					JSCArabicSportsListFragment.feed = watan;
					JSCArabicSportsListFragment.adapter.notifyDataSetChanged();
					JSCArabicSportsListFragment.lv.setVisibility(View.VISIBLE);	
					JSCArabicSportsListFragment.progress.setVisibility(View.INVISIBLE);
					
					JSCArabicSportsListFragment.lv.setSelectionAfterHeaderView();
				}

			else if(rssForBundle.contains("almasryalyoum"))
			{
				// Hands over watan, filled by ElMasryDOMParser for this key.
				ElMasryListFragment.feed = watan;
				ElMasryListFragment.adapter.notifyDataSetChanged();
				ElMasryListFragment.lv.setVisibility(View.VISIBLE);	
				ElMasryListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElMasryListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alriyadh"))
			{
				// Hands over feed from AlRyadFeedParser, for any of the fifteen case 15 sections.
				AlRyadListFragment.feed = feed;
				AlRyadListFragment.adapter.notifyDataSetChanged();
				AlRyadListFragment.lv.setVisibility(View.VISIBLE);	
				AlRyadListFragment.progress.setVisibility(View.INVISIBLE);
				
				AlRyadListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("bbc"))
			{
				// Hands over feed from BBCArabicFeedParser; case 4 is the only place that loads
				// this key.
				BBCArabicListFragment.feed = feed;
				BBCArabicListFragment.adapter.notifyDataSetChanged();
				BBCArabicListFragment.lv.setVisibility(View.VISIBLE);	
				BBCArabicListFragment.progress.setVisibility(View.INVISIBLE);
				
				BBCArabicListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("filgoal"))
			{
				// Must stay above the goal branch, because these links contain goal too; otherwise
				// they would be handed to GoalListFragment.
				FilGoalListFragment.feed = feed;
				FilGoalListFragment.adapter.notifyDataSetChanged();
				FilGoalListFragment.lv.setVisibility(View.VISIBLE);	
				FilGoalListFragment.progress.setVisibility(View.INVISIBLE);
				
				FilGoalListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("yallakora"))
			{
				// Hands over feed from YallaKoraFeedParser for the single case 22 link.
				YallaKoraListFragment.feed = feed;
				YallaKoraListFragment.adapter.notifyDataSetChanged();
				YallaKoraListFragment.lv.setVisibility(View.VISIBLE);	
				YallaKoraListFragment.progress.setVisibility(View.INVISIBLE);
				
				YallaKoraListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("youm7"))
			{
				// Hands over feed from Youm7FeedParser for any of the fourteen case 1 sections.
				ElYoum7ListFragment.feed = feed;
				ElYoum7ListFragment.adapter.notifyDataSetChanged();
				ElYoum7ListFragment.lv.setVisibility(View.VISIBLE);	
				ElYoum7ListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElYoum7ListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("al-madina"))
			{
				// Hands over feed from AlMadinaFeedParser for any of the ten case 18 sections.
				AlMadinaListFragment.feed = feed;
				AlMadinaListFragment.adapter.notifyDataSetChanged();
				AlMadinaListFragment.lv.setVisibility(View.VISIBLE);	
				AlMadinaListFragment.progress.setVisibility(View.INVISIBLE);
				
				AlMadinaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("albayan"))
			{
				// Its feed came from Youm7FeedParser, yet it goes to ElByanListFragment, because
				// the albayan key in the link decides the target list.
				ElByanListFragment.feed = feed;
				ElByanListFragment.adapter.notifyDataSetChanged();
				ElByanListFragment.lv.setVisibility(View.VISIBLE);	
				ElByanListFragment.progress.setVisibility(View.INVISIBLE);
				ElByanListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alittihad"))
			{
				// Hands over feed from ElEthadFeedParser for any of the nine case 13 sections.
				ElEthadListFragment.feed = feed;
				ElEthadListFragment.adapter.notifyDataSetChanged();
				ElEthadListFragment.lv.setVisibility(View.VISIBLE);	
				ElEthadListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElEthadListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("goal"))
			{
				// Reached only by links without the filgoal key, because that branch is tested
				// earlier and claims links containing both.
				GoalListFragment.feed = feed;
				GoalListFragment.adapter.notifyDataSetChanged();
				GoalListFragment.lv.setVisibility(View.VISIBLE);	
				GoalListFragment.progress.setVisibility(View.INVISIBLE);
				GoalListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("akhbarak"))
			{
				// Hands over feed from AkhbarkFeedParser, loaded by cases 9 and 10.
				AkhbarkListFragment.feed = feed;
				AkhbarkListFragment.adapter.notifyDataSetChanged();
				AkhbarkListFragment.lv.setVisibility(View.VISIBLE);	
				AkhbarkListFragment.progress.setVisibility(View.INVISIBLE);
				AkhbarkListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("tech-wd"))
			{
				// Matched by a path key because the host is shared with other feed links tested
				// below.
				AlamListFragment.feed = feed;
				AlamListFragment.adapter.notifyDataSetChanged();
				AlamListFragment.lv.setVisibility(View.VISIBLE);	
				AlamListFragment.progress.setVisibility(View.INVISIBLE);
				AlamListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("electrony"))
			{
				// Hands over feed from ElectronyFeedParser for case 25.
				ElectronyListFragment.feed = feed;
				ElectronyListFragment.adapter.notifyDataSetChanged();
				ElectronyListFragment.lv.setVisibility(View.VISIBLE);	
				ElectronyListFragment.progress.setVisibility(View.INVISIBLE);
				ElectronyListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alhayat"))
			{
				// Hands over feed from AlHayahFeedParser for any of the twelve case 27 sections.
				AlHayahListFragment.feed = feed;
				AlHayahListFragment.adapter.notifyDataSetChanged();
				AlHayahListFragment.lv.setVisibility(View.VISIBLE);	
				AlHayahListFragment.progress.setVisibility(View.INVISIBLE);
				AlHayahListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alanba"))
			{
				// Hands over feed from AlAnbaaFeedParser for any of the eight case 28 sections.
				AlAnbaaListFragment.feed = feed;
				AlAnbaaListFragment.adapter.notifyDataSetChanged();
				AlAnbaaListFragment.lv.setVisibility(View.VISIBLE);	
				AlAnbaaListFragment.progress.setVisibility(View.INVISIBLE);
				AlAnbaaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("emaratalyoum"))
			{
				// Hands over feed from EmaratAlyoumFeedParser for any of the five case 29
				// sections.
				EmaratAlyoumListFragment.feed = feed;
				EmaratAlyoumListFragment.adapter.notifyDataSetChanged();
				EmaratAlyoumListFragment.lv.setVisibility(View.VISIBLE);
				EmaratAlyoumListFragment.progress.setVisibility(View.INVISIBLE);
				EmaratAlyoumListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("aawsat"))
			{
				// Hands over feed from AlSharkAlAwsatFeedParser for case 30.
				AlSharkAlAwsatListFragment.feed = feed;
				AlSharkAlAwsatListFragment.adapter.notifyDataSetChanged();
				AlSharkAlAwsatListFragment.lv.setVisibility(View.VISIBLE);	
				AlSharkAlAwsatListFragment.progress.setVisibility(View.INVISIBLE);
				AlSharkAlAwsatListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alhurra"))
			{
				// Hands over feed from AlHurraFeedParser for any of the twelve case 31 sections.
				AlHurraListFragment.feed = feed;
				AlHurraListFragment.adapter.notifyDataSetChanged();
				AlHurraListFragment.lv.setVisibility(View.VISIBLE);
				AlHurraListFragment.progress.setVisibility(View.INVISIBLE);
				AlHurraListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("eurosport"))
			{
				// Hands over feed from EuroSportArabiaFeedParser for any of the twelve case 32
				// sections.
				EuroSportArabiaListFragment.feed = feed;
				EuroSportArabiaListFragment.adapter.notifyDataSetChanged();
				EuroSportArabiaListFragment.lv.setVisibility(View.VISIBLE);	
				EuroSportArabiaListFragment.progress.setVisibility(View.INVISIBLE);
				EuroSportArabiaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("fifa"))
			{
				// Hands over feed from FifaArabiaFeedParser for any of the eight case 33 sections.
				FifaArabiaListFragment.feed = feed;
				FifaArabiaListFragment.adapter.notifyDataSetChanged();
				FifaArabiaListFragment.lv.setVisibility(View.VISIBLE);	
				FifaArabiaListFragment.progress.setVisibility(View.INVISIBLE);
				FifaArabiaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("dostor"))
			{
				// Hands over feed from DostorFeedParser for case 35.
				DostorListFragment.feed = feed;
				DostorListFragment.adapter.notifyDataSetChanged();
				DostorListFragment.lv.setVisibility(View.VISIBLE);	
				DostorListFragment.progress.setVisibility(View.INVISIBLE);
				DostorListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("filfan"))
			{
				// Hands over feed from FilfanFeedParser for any of the four case 36 sections.
				FilfanListFragment.feed = feed;
				FilfanListFragment.adapter.notifyDataSetChanged();
				FilfanListFragment.lv.setVisibility(View.VISIBLE);	
				FilfanListFragment.progress.setVisibility(View.INVISIBLE);
				FilfanListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("gololy"))
			{
				// Hands over feed from GololyFeedParser for case 38.
				GololyListFragment.feed = feed;
				GololyListFragment.adapter.notifyDataSetChanged();
				GololyListFragment.lv.setVisibility(View.VISIBLE);	
				GololyListFragment.progress.setVisibility(View.INVISIBLE);
				GololyListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("elcinema"))
			{
				// Hands over feed from CinemaFeedParser for case 39.
				CinemaListFragment.feed = feed;
				CinemaListFragment.adapter.notifyDataSetChanged();
				CinemaListFragment.lv.setVisibility(View.VISIBLE);	
				CinemaListFragment.progress.setVisibility(View.INVISIBLE);
				CinemaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("saudishift"))
			{
				// Hands over feed from SaudiShiftFeedParser for case 40.
				SaudiShiftListFragment.feed = feed;
				SaudiShiftListFragment.adapter.notifyDataSetChanged();
				SaudiShiftListFragment.lv.setVisibility(View.VISIBLE);	
				SaudiShiftListFragment.progress.setVisibility(View.INVISIBLE);
				SaudiShiftListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("nilemotors"))
			{
				// Hands over feed from NileMotorsFeedParser for case 41.
				NileMotorsListFragment.feed = feed;
				NileMotorsListFragment.adapter.notifyDataSetChanged();
				NileMotorsListFragment.lv.setVisibility(View.VISIBLE);	
				NileMotorsListFragment.progress.setVisibility(View.INVISIBLE);
				NileMotorsListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("SultanBlog"))
			{
				// Matched by the SultanBlog path key, the same spelling that case 43 loads and
				// doInBackground tests.
				TeqnyaListFragment.feed = feed;
				TeqnyaListFragment.adapter.notifyDataSetChanged();
				TeqnyaListFragment.lv.setVisibility(View.VISIBLE);	
				TeqnyaListFragment.progress.setVisibility(View.INVISIBLE);
				TeqnyaListFragment.lv.setSelectionAfterHeaderView();
				
			}
			
			else if(rssForBundle.contains("ardroid"))
			{
				// Matched by the ardroid path key, for case 44.
				ArdroidListFragment.feed = feed;
				ArdroidListFragment.adapter.notifyDataSetChanged();
				ArdroidListFragment.lv.setVisibility(View.VISIBLE);	
				ArdroidListFragment.progress.setVisibility(View.INVISIBLE);
				ArdroidListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alsharq"))
			{
				// Hands over feed from AlSharkFeedParser for any of the eight case 46 sections.
				AlSharkListFragment.feed = feed;
			
				AlSharkListFragment.adapter.notifyDataSetChanged();
				AlSharkListFragment.lv.setVisibility(View.VISIBLE);	
				AlSharkListFragment.progress.setVisibility(View.INVISIBLE);
				AlSharkListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("korabia"))
			{
				// Hands over feed from KorabiaFeedParser for case 47.
				KorabiaListFragment.feed = feed;
			
				KorabiaListFragment.adapter.notifyDataSetChanged();
				KorabiaListFragment.lv.setVisibility(View.VISIBLE);	
				KorabiaListFragment.progress.setVisibility(View.INVISIBLE);
				KorabiaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("burnews"))
			{
				// Hands over feed from BurnewsFeedParser for case 48.
				BurnewsListFragment.feed = feed;
			
				BurnewsListFragment.adapter.notifyDataSetChanged();
				BurnewsListFragment.lv.setVisibility(View.VISIBLE);	
				BurnewsListFragment.progress.setVisibility(View.INVISIBLE);
				BurnewsListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("mawaly"))
			{
				// Hands over feed from MawalyFeedParser for any of the six case 49 sections.
				MawalyListFragment.feed = feed;
			
				MawalyListFragment.adapter.notifyDataSetChanged();
				MawalyListFragment.lv.setVisibility(View.VISIBLE);	
				MawalyListFragment.progress.setVisibility(View.INVISIBLE);
				MawalyListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("GalerieArtciles"))
			{
				// Matched by the GalerieArtciles path key, for case 50.
				ElHadafListFragment.feed = feed;
			
				ElHadafListFragment.adapter.notifyDataSetChanged();
				ElHadafListFragment.lv.setVisibility(View.VISIBLE);	
				ElHadafListFragment.progress.setVisibility(View.INVISIBLE);
				ElHadafListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("ennaharonline"))
			{
				// Hands over feed from ElnaharFeedParser for case 51.
				ElnaharListFragment.feed = feed;
			
				ElnaharListFragment.adapter.notifyDataSetChanged();
				ElnaharListFragment.lv.setVisibility(View.VISIBLE);	
				ElnaharListFragment.progress.setVisibility(View.INVISIBLE);
				ElnaharListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("echoroukonline"))
			{
				// Hands over feed from ShroukFeedParser for case 52.
				ShroukListFragment.feed = feed;
			
				ShroukListFragment.adapter.notifyDataSetChanged();
				ShroukListFragment.lv.setVisibility(View.VISIBLE);	
				ShroukListFragment.progress.setVisibility(View.INVISIBLE);
				ShroukListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("elbilad"))
			{
				// Last test in the chain; hands over feed from ElBiladFeedParser for case 53.
				ElBiladListFragment.feed = feed;
			
				ElBiladListFragment.adapter.notifyDataSetChanged();
				ElBiladListFragment.lv.setVisibility(View.VISIBLE);	
				ElBiladListFragment.progress.setVisibility(View.INVISIBLE);
				ElBiladListFragment.lv.setSelectionAfterHeaderView();
			}
			


		}

		/**
		 * Runs on a worker thread and picks a parser by the first key found in url. Two parser
		 * families exist: pull parsers take the link in the constructor and return through
		 * parse(), while DOM parsers take it in parseXml. The return value is always null; results
		 * travel in the outer feed and watan fields. If no key matches, neither field is touched.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			// Logs the link before parsing, which makes it possible to match a stalled or failed
			// load to its source in the log.
			Log.d("THIS", url);
			if (url.contains("masrawy")) {
				// Every branch clears both fields before parsing, so a result from an earlier
				// source is never left in either field once a parse starts.
				watan = null;
				feed = null;
				MasrawyFeedParser parser = new MasrawyFeedParser(url);
				// If parse() returns null, feed stays null and the matching onPostExecute branch
				// hands null to the list.
				feed = parser.parse();
			} else if (url.contains("alweeam")) {
				watan = null;
				feed = null;
				AlweeamFeedParser parser = new AlweeamFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("rassd")) {
				watan = null;
				feed = null;
				RSDFeedParser parser = new RSDFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("almasryalyoum")) {
				watan = null;
				feed = null;
				ElMasryDOMParser parser = new ElMasryDOMParser();
				// DOM parsers are built without arguments and receive the link only in parseXml;
				// the result goes to watan, not feed.
				watan = parser.parseXml(url);
			} else if (url.contains("alriyadh")) {
				watan = null;
				feed = null;
				AlRyadFeedParser parser = new AlRyadFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("okaz")) {
				watan = null;
				feed = null;
				OkazDOMParser parser = new OkazDOMParser();
				watan = parser.parseXml(url);
			} else if (url.contains("elwatannews")) {
				watan = null;
				feed = null;
				ElWatanDOMParser parser = new ElWatanDOMParser();
				watan = parser.parseXml(url);
			} else if (url.contains("el-balad")) {
				watan = null;
				feed = null;
				ElBaladFeedParser parser = new ElBaladFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("bbc")) {
				watan = null;
				feed = null;
				BBCArabicFeedParser parser = new BBCArabicFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("youm7")) {
				watan = null;
				feed = null;
				Youm7FeedParser parser = new Youm7FeedParser(url);
				feed = parser.parse();
			} else if (url.contains("al-madina")) {
				watan = null;
				feed = null;
				AlMadinaFeedParser parser = new AlMadinaFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("albayan")) {
				watan = null;
				feed = null;
				// This key reuses Youm7FeedParser, the class of the youm7 branch above; the target
				// list still follows the albayan key.
				Youm7FeedParser parser = new Youm7FeedParser(url);
				feed = parser.parse();
			} else if (url.contains("alittihad")) {
				watan = null;
				feed = null;
				ElEthadFeedParser parser = new ElEthadFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("akhbarak")) {
				watan = null;
				feed = null;
				AkhbarkFeedParser parser = new AkhbarkFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("cnn")) {
				watan = null;
				feed = null;
				// A CNNDOMParser instance, the same class that the two sports and news links
				// tested below also use.
				CNNDOMParser parser = new CNNDOMParser();
				watan = parser.parseXml(url);
			} else if (url.contains("kuwait.tt")) {
				watan = null;
				feed = null;
				// Tested after the elwatannews key, the same order as in onPostExecute, so both
				// chains agree for any link carrying both keys.
				ElWatanKwFeedParser parser = new ElWatanKwFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("filgoal")) {
				watan = null;
				feed = null;
				FilGoalFeedParser parser = new FilGoalFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("yallakora")) {
				watan = null;
				feed = null;
				YallaKoraFeedParser parser = new YallaKoraFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("google")) {
				watan = null;
				feed = null;
				GoogleArabicFeedParser parser = new GoogleArabicFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("slaati")) {
				watan = null;
				feed = null;
				SadaDOMParser parser = new SadaDOMParser();
				watan = parser.parseXml(url);
			} else if (url.contains("aljazeera.net")) {
				watan = null;
				feed = null;
				// The same DOM parser class as the cnn key, so this source's result also lands in
				// watan.
				CNNDOMParser parser = new CNNDOMParser();
				watan = parser.parseXml(url);
			} else if (url.contains("aljazeerasport.net")) {
				watan = null;
				feed = null;
				// This source's links do not contain the key of the branch above, so they reach
				// this branch and parse with CNNDOMParser into watan.
				CNNDOMParser parser = new CNNDOMParser();
				watan = parser.parseXml(url);
			} else if (url.contains("shorouknews")) {
				watan = null;
				feed = null;
				CNNDOMParser parser = new CNNDOMParser();
				watan = parser.parseXml(url);
			} else if (url.contains("goal")) {
				watan = null;
				feed = null;
				// Tested after the filgoal and google keys, so only links without the filgoal key
				// reach GoalArabicFeedParser.
				GoalArabicFeedParser parser = new GoalArabicFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("tech-wd")) {
				watan = null;
				feed = null;
				AlamFeedParser parser = new AlamFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("electrony")) {
				watan = null;
				feed = null;
				ElectronyFeedParser parser = new ElectronyFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("alhayat")) {
				watan = null;
				feed = null;
				AlHayahFeedParser parser = new AlHayahFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("alanba")) {
				watan = null;
				feed = null;
				AlAnbaaFeedParser parser = new AlAnbaaFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("emaratalyoum")) {
				watan = null;
				feed = null;
				EmaratAlyoumFeedParser parser = new EmaratAlyoumFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("aawsat")) {
				watan = null;
				feed = null;
				AlSharkAlAwsatFeedParser parser = new AlSharkAlAwsatFeedParser(
						url);
				feed = parser.parse();
			} else if (url.contains("alhurra")) {
				watan = null;
				feed = null;
				AlHurraFeedParser parser = new AlHurraFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("eurosport")) {
				watan = null;
				feed = null;
				EuroSportArabiaFeedParser parser = new EuroSportArabiaFeedParser(
						url);
				feed = parser.parse();
			} else if (url.contains("fifa")) {
				watan = null;
				feed = null;
				FifaArabiaFeedParser parser = new FifaArabiaFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("dostor")) {
				watan = null;
				feed = null;
				DostorFeedParser parser = new DostorFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("filfan")) {
				watan = null;
				feed = null;
				FilfanFeedParser parser = new FilfanFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("gololy")) {
				watan = null;
				feed = null;
				GololyFeedParser parser = new GololyFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("elcinema")) {
				watan = null;
				feed = null;
				CinemaFeedParser parser = new CinemaFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("saudishift")) {
				watan = null;
				feed = null;
				SaudiShiftFeedParser parser = new SaudiShiftFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("nilemotors")) {
				watan = null;
				feed = null;
				NileMotorsFeedParser parser = new NileMotorsFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("SultanBlog")) {
				watan = null;
				feed = null;
				// Matched by a path key that must match the spelling in the case 43 link exactly,
				// because contains is case-sensitive.
				TeqnyaFeedParser parser = new TeqnyaFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("ardroid")) {
				watan = null;
				feed = null;
				ArdroidFeedParser parser = new ArdroidFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("alsharq")) {
				watan = null;
				feed = null;
				AlSharkFeedParser parser = new AlSharkFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("korabia")) {
				watan = null;
				feed = null;
				KorabiaFeedParser parser = new KorabiaFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("burnews")) {
				watan = null;
				feed = null;
				BurnewsFeedParser parser = new BurnewsFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("mawaly")) {
				watan = null;
				feed = null;
				MawalyFeedParser parser = new MawalyFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("GalerieArtciles")) {
				watan = null;
				feed = null;
				// Also matched by a case-sensitive path key, the same spelling as the case 50 link
				// and the onPostExecute test.
				ElHadafFeedParser parser = new ElHadafFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("ennaharonline")) {
				watan = null;
				feed = null;
				ElnaharFeedParser parser = new ElnaharFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("echoroukonline")) {
				watan = null;
				feed = null;
				ShroukFeedParser parser = new ShroukFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("elbilad")) {
				watan = null;
				feed = null;
				ElBiladFeedParser parser = new ElBiladFeedParser(url);
				feed = parser.parse();
			}

			// The result is unused; onPostExecute reads the fields this method filled.
			return null;
		}

	}

	/**
	 * Reads a string array stored as a count plus one entry per index. Example: with order_size 3,
	 * it reads order_0, order_1 and order_2 and returns an array of length 3. With no stored
	 * count, size defaults to 0 and an empty array comes back, so add() builds an empty menu.
	 */
	public String[] loadArray(String arrayName, Context mContext) {
		// Mode 0 is private mode. This named file is separate from the default preferences read in
		// onStart and onResume.
		SharedPreferences prefs = mContext.getSharedPreferences("preferencename", 0);
		int size = prefs.getInt(arrayName + "_size", 0);
		String[] array = new String[size];
		for (int i = 0; i < size; i++)
			array[i] = prefs.getString(arrayName + "_" + i, null);
		return array;
	}

	/**
	 * The first half of the flip ends by setting the icon the flag selects and starting the second
	 * half. The second half ends by toggling the flag and enabling the button, which completes one
	 * tap's cycle. The trace on isBackOfCardShowing shows the icons this gives over two taps.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// Reference comparison works because the same two Animation objects from onCreate are
		// reused for every flip.
		if (animation == animation1) {

			if (isBackOfCardShowing) {
				open_close.setImageResource(R.drawable.close_side_menu);
			} else {
				open_close.setImageResource(R.drawable.open_side_menu);
			}
			// Clears the finished first half before the second half starts, so only animation2 is
			// attached when onAnimationEnd next fires.
			open_close.clearAnimation();
			open_close.setAnimation(animation2);
			open_close.startAnimation(animation2);

		} else { // animation2
			// Toggled only after the second half ends, so the flag always matches the icon set at
			// the midpoint of the flip that just finished.
			isBackOfCardShowing = !isBackOfCardShowing;

			// Enables the button that the click handler disabled, so the next tap can start a new
			// flip.
			open_close.setEnabled(true);
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onDismissScreen(Ad arg0) {

	}

	/**
	 * A failed ad load is ignored: no interstitial appears and no new request is made.
	 */
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("ON LEAVE APP", "ON LEAVE APP");
		// Shows the ad only when the callback is for this activity's own interstitial, and does so
		// as soon as loading ends, whatever screen is showing at that moment.
		if (ad == this.interstitial) {
			interstitial.show();
		}
	}
}
