/*
 * Hosts a side menu of the user's chosen English news sources next to a content pane that shows
 * one source's headline list, with each feed fetched off the main thread. Tapping a menu entry
 * calls showFragment with a source number. That swaps in the source's list fragment and either
 * fetches its single feed or installs an action bar dropdown whose positions map to the URL
 * constants below. Every fetch goes through checkNetworkConnection, which records the URL in
 * rssForBundle and starts an AsyncLoadXMLFeed; that task picks a parser by URL substring, stores
 * the parsed result in the shared feed field, and on completion pushes it into the static fields
 * of whichever list fragment matches rssForBundle. Menu entries come from SharedPreferences
 * through loadArray and are rebuilt by add on every resume, and initializeActionBar must run
 * before showFragment and add because both use the views it looks up.
 */
package com.renvovik.enarnews;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.renvovik.enarnews.bbcenglish.BBCEnglishFeedParser;
import com.renvovik.enarnews.bbcenglish.BBCEnglishListFragment;
import com.renvovik.enarnews.cnnenglish.CNNENFeedParser;
import com.renvovik.enarnews.cnnenglish.CNNENListFragment;
import com.renvovik.enarnews.engadget.EngadgetFeedParser;
import com.renvovik.enarnews.engadget.EngadgetListFragment;
import com.renvovik.enarnews.espn.ESPNFeedParser;
import com.renvovik.enarnews.espn.ESPNListFragment;
import com.renvovik.enarnews.eurosportarbiaen.EuroSportArabiaEnFeedParser;
import com.renvovik.enarnews.eurosportarbiaen.EuroSportArabiaEnListFragment;
import com.renvovik.enarnews.fifaen.FifaENFeedParser;
import com.renvovik.enarnews.fifaen.FifaENListFragment;
import com.renvovik.enarnews.goalen.GoalENFeedParser;
import com.renvovik.enarnews.goalen.GoalEnListFragment;
import com.renvovik.enarnews.google.GoogleFeedParser;
import com.renvovik.enarnews.google.GoogleListFragment;
import com.renvovik.enarnews.jscsportsen.JSCSportENListFragment;
import com.renvovik.enarnews.mashable.MashableFeedParser;
import com.renvovik.enarnews.mashable.MashableListFragment;
import com.renvovik.enarnews.nytimes.NYTimesFeedParser;
import com.renvovik.enarnews.nytimes.NYTimesListFragment;
import com.renvovik.enarnews.techcrunch.TechCrunchFeedParser;
import com.renvovik.enarnews.techcrunch.TechCrunchListFragment;
import com.renvovik.enarnews.theguardian.GuardianFeedParser;
import com.renvovik.enarnews.theguardian.GuardianListFragment;
import com.renvovik.enarnews.usatoday.USATodayFeedParser;
import com.renvovik.enarnews.usatoday.USATodayListFragment;
import com.renvovik.enarnews.wp.WPFeedParser;
import com.renvovik.enarnews.wp.WPListFragment;
import com.renvovik.enarnews.wsj.WSJFeedParser;
import com.renvovik.enarnews.wsj.WSJListFragment;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import shared.ui.actionscontentview.ActionsContentView;

/**
 * Listens to its own two animations to drive the toggle-icon flip and to its interstitial ad to
 * learn when it has loaded; all other work starts from the lifecycle methods and from listeners
 * set up in onCreate and showFragment.
 */
public class English_Fragment extends SherlockFragmentActivity implements Animation.AnimationListener, AdListener {

	String fileName;
	File youm7feed;
	String feedFileName = "youm7importantnews";

	// the size and typeface of title and description text will store in these
	public static String enfontSize, endescFontSize;

	// The Guardian
	public static final String RSSFEEDURL_GUARDIAN_WORLD = "http://feeds.guardian.co.uk/theguardian/world/rss";
	/**
	 * Every URL in this group contains "guardian", the substring that sends it to
	 * GuardianFeedParser in doInBackground and to GuardianListFragment in onPostExecute.
	 */
	public static final String RSSFEEDURL_GUARDIAN_UK = "http://feeds.guardian.co.uk/theguardian/uk-news/rss";
	/**
	 * Each constant's rank in its group equals its dropdown position in showFragment; this one is
	 * position 2 of case 1, labelled "Egypt News".
	 */
	public static final String RSSFEEDURL_GUARDIAN_EGYPT = "http://www.guardian.co.uk/world/egypt/rss";
	public static final String RSSFEEDURL_GUARDIAN_MIDDLE_EAST_NORTH_AFRICA = "http://www.guardian.co.uk/world/middleeast/roundup/rss";
	public static final String RSSFEEDURL_GUARDIAN_SAUDI_ARBIA = "http://www.guardian.co.uk/world/saudiarabia/rss";
	public static final String RSSFEEDURL_GUARDIAN_USA = "http://www.guardian.co.uk/world/usa/rss";
	public static final String RSSFEEDURL_GUARDIAN_SCIENCE = "http://feeds.guardian.co.uk/theguardian/science/rss";
	public static final String RSSFEEDURL_GUARDIAN_MEDIA = "http://feeds.guardian.co.uk/theguardian/media/rss";
	public static final String RSSFEEDURL_GUARDIAN_FOOTBALL = "http://feeds.guardian.co.uk/theguardian/football/rss";
	public static final String RSSFEEDURL_GUARDIAN_SPORTS = "http://feeds.guardian.co.uk/theguardian/sport/rss";
	public static final String RSSFEEDURL_GUARDIAN_TECHNOLOGY = "http://feeds.guardian.co.uk/theguardian/technology/rss";

	// BBC NEWS
	public static final String RSSFEEDURL_BBCNEWS_HOME = "http://feeds.bbci.co.uk/news/rss.xml";
	/**
	 * All of these contain "bbci", and their declaration order matches the ten dropdown labels of
	 * case 2.
	 */
	public static final String RSSFEEDURL_BBCNEWS_WORLD = "http://feeds.bbci.co.uk/news/world/rss.xml";
	public static final String RSSFEEDURL_BBCNEWS_UK = "http://feeds.bbci.co.uk/news/uk/rss.xml";
	public static final String RSSFEEDURL_BBCNEWS_BUSINESS = "http://feeds.bbci.co.uk/news/business/rss.xml";
	public static final String RSSFEEDURL_BBCNEWS_POLITICS = "http://feeds.bbci.co.uk/news/politics/rss.xml";
	public static final String RSSFEEDURL_BBCNEWS_HEALTH = "http://feeds.bbci.co.uk/news/health/rss.xml";
	public static final String RSSFEEDURL_BBCNEWS_EDUCATION = "http://feeds.bbci.co.uk/news/education/rss.xml";
	public static final String RSSFEEDURL_BBCNEWS_SCIENCE = "http://feeds.bbci.co.uk/news/science_and_environment/rss.xml";
	public static final String RSSFEEDURL_BBCNEWS_TECHNOLOGY = "http://feeds.bbci.co.uk/news/technology/rss.xml";
	public static final String RSSFEEDURL_BBCNEWS_ENTERTAINMENT = "http://feeds.bbci.co.uk/news/entertainment_and_arts/rss.xml";

	// CNN NEWS
	public static final String RSSFEEDURL_CNN_TOPSTORIES = "http://rss.cnn.com/rss/edition.rss";
	/**
	 * All of these contain "cnn", the routing substring tested third in both routing chains; order
	 * matches the twenty labels of case 3.
	 */
	public static final String RSSFEEDURL_CNN_MOSTRECIENT = "http://rss.cnn.com/rss/cnn_latest.rss";
	public static final String RSSFEEDURL_CNN_WORLD = "http://rss.cnn.com/rss/edition_world.rss";
	public static final String RSSFEEDURL_CNN_AFRICA = "http://rss.cnn.com/rss/edition_africa.rss";
	public static final String RSSFEEDURL_CNN_AMERICANS = "http://rss.cnn.com/rss/edition_americas.rss";
	public static final String RSSFEEDURL_CNN_ASIA = "http://rss.cnn.com/rss/edition_asia.rss";
	public static final String RSSFEEDURL_CNN_EUROPE = "http://rss.cnn.com/rss/edition_europe.rss";
	public static final String RSSFEEDURL_CNN_MIDDLEEAST = "http://rss.cnn.com/rss/edition_meast.rss";
	public static final String RSSFEEDURL_CNN_US = "http://rss.cnn.com/rss/edition_us.rss";
	public static final String RSSFEEDURL_CNN_WORLD_BUSINESS = "http://rss.cnn.com/rss/edition_business.rss";
	public static final String RSSFEEDURL_CNN_TECHNOLOGY = "http://rss.cnn.com/rss/edition_technology.rss";
	public static final String RSSFEEDURL_CNN_SCIENCE = "http://rss.cnn.com/rss/edition_space.rss";
	public static final String RSSFEEDURL_CNN_ENTERTAINMENT = "http://rss.cnn.com/rss/edition_entertainment.rss";
	public static final String RSSFEEDURL_CNN_WORLD_SPORT = "http://rss.cnn.com/rss/edition_sport.rss";
	public static final String RSSFEEDURL_CNN_FOOTBALL = "http://rss.cnn.com/rss/edition_football.rss";
	public static final String RSSFEEDURL_CNN_GOLF = "http://rss.cnn.com/rss/edition_golf.rss";
	public static final String RSSFEEDURL_CNN_MOTORSPORT = "http://rss.cnn.com/rss/edition_motorsport.rss";
	public static final String RSSFEEDURL_CNN_TENNIS = "http://rss.cnn.com/rss/edition_tennis.rss";
	public static final String RSSFEEDURL_CNN_TRAVEL = "http://rss.cnn.com/rss/edition_travel.rss";
	public static final String RSSFEEDURL_CNN_VIDEO = "http://rss.cnn.com/rss/cnn_freevideo.rss";

	// ESPN SPORT NEWS
	public static final String RSSFEEDURL_ESPN_TOPLINES = "http://sports.espn.go.com/espn/rss/news";
	/**
	 * All of these contain "espn"; the soccer URL below is on another host but still contains that
	 * substring, so it reaches the same parser and fragment.
	 */
	public static final String RSSFEEDURL_ESPN_NFL = "http://sports.espn.go.com/espn/rss/nfl/news";
	public static final String RSSFEEDURL_ESPN_NBA = "http://sports.espn.go.com/espn/rss/nba/news";
	public static final String RSSFEEDURL_ESPN_MOTORSPORTS = "http://sports.espn.go.com/espn/rss/rpm/news";
	public static final String RSSFEEDURL_ESPN_SOCCER = "http://soccernet.espn.go.com/rss/news";
	public static final String RSSFEEDURL_ESPN_COLLE_BASKET = "http://sports.espn.go.com/espn/rss/ncb/news";
	public static final String RSSFEEDURL_ESPN_COLLE_FOOTBALL = "http://sports.espn.go.com/espn/rss/ncf/news";
	public static final String RSSFEEDURL_ESPN_ACTION = "http://sports.espn.go.com/espn/rss/action/news";

	// NEW YORK TIMES NEWS
	public static final String RSSFEEDURL_NY_HOMEUS = "http://rss.nytimes.com/services/xml/rss/nyt/HomePage.xml";
	/**
	 * All of these contain "nytimes", including the two on a different host below, so all
	 * seventeen reach NYTimesFeedParser.
	 */
	public static final String RSSFEEDURL_NY_GLOBAL = "http://www.nytimes.com/services/xml/rss/nyt/GlobalHome.xml";
	public static final String RSSFEEDURL_NY_WORLD = "http://www.nytimes.com/services/xml/rss/nyt/World.xml";
	public static final String RSSFEEDURL_NY_AFRICA = "http://www.nytimes.com/services/xml/rss/nyt/Africa.xml";
	public static final String RSSFEEDURL_NY_ASIA = "http://www.nytimes.com/services/xml/rss/nyt/AsiaPacific.xml";
	public static final String RSSFEEDURL_NY_AMERICANS = "http://www.nytimes.com/services/xml/rss/nyt/Americas.xml";
	public static final String RSSFEEDURL_NY_EUROUP = "http://www.nytimes.com/services/xml/rss/nyt/Europe.xml";
	public static final String RSSFEEDURL_NY_MIDDLEAST = "http://www.nytimes.com/services/xml/rss/nyt/MiddleEast.xml";
	public static final String RSSFEEDURL_NY_POLITICS = "http://www.nytimes.com/services/xml/rss/nyt/Politics.xml";
	public static final String RSSFEEDURL_NY_BUSINESS = "http://feeds.nytimes.com/nyt/rss/Business";
	public static final String RSSFEEDURL_NY_ECONOMY = "http://www.nytimes.com/services/xml/rss/nyt/Economy.xml";
	public static final String RSSFEEDURL_NY_TECHNOLOGY = "http://feeds.nytimes.com/nyt/rss/Technology";
	public static final String RSSFEEDURL_NY_SPORTS = "http://www.nytimes.com/services/xml/rss/nyt/Sports.xml";
	public static final String RSSFEEDURL_NY_SCIENCE = "http://www.nytimes.com/services/xml/rss/nyt/Science.xml";
	public static final String RSSFEEDURL_NY_HEALTH = "http://www.nytimes.com/services/xml/rss/nyt/Health.xml";
	public static final String RSSFEEDURL_NY_TRAVEL = "http://www.nytimes.com/services/xml/rss/nyt/Travel.xml";
	public static final String RSSFEEDURL_NY_FASHION = "http://www.nytimes.com/services/xml/rss/nyt/FashionandStyle.xml";

	// WASHINGTON POST news
	public static final String RSSFEEDURL_WP_POLITICS = "http://feeds.washingtonpost.com/rss/politics";
	/**
	 * All of these contain "washingtonpost"; order matches the eleven labels of case 5.
	 */
	public static final String RSSFEEDURL_WP_WORLD = "http://feeds.washingtonpost.com/rss/world";
	public static final String RSSFEEDURL_WP_FEDPAGE = "http://feeds.washingtonpost.com/rss/politics/federal-government";
	public static final String RSSFEEDURL_WP_AFRICA = "http://feeds.washingtonpost.com/rss/world/africa";
	public static final String RSSFEEDURL_WP_AMERICANS = "http://feeds.washingtonpost.com/rss/world/americas";
	public static final String RSSFEEDURL_WP_ASIA = "http://feeds.washingtonpost.com/rss/world/asia-pacific";
	public static final String RSSFEEDURL_WP_EUROUP = "http://feeds.washingtonpost.com/rss/world/europe";
	public static final String RSSFEEDURL_WP_MIDDLEAST = "http://feeds.washingtonpost.com/rss/world/middle-east";
	public static final String RSSFEEDURL_WP_NATIONAL = "http://feeds.washingtonpost.com/rss/world/national-security";
	public static final String RSSFEEDURL_WP_WARZONES = "http://feeds.washingtonpost.com/rss/world/war-zones";
	public static final String RSSFEEDURL_WP_TECHNOLOGY = "http://feeds.washingtonpost.com/rss/business/technology";

	// WALL STREET JOURNAL NEWS
	public static final String RSSFEEDURL_WSJ_WORLDNEWS = "http://online.wsj.com/xml/rss/3_7085.xml";
	/**
	 * All of these contain "wsj"; order matches the six labels of case 6.
	 */
	public static final String RSSFEEDURL_WSJ_OPINION = "http://online.wsj.com/xml/rss/3_7041.xml";
	public static final String RSSFEEDURL_WSJ_USBUSINESS = "http://online.wsj.com/xml/rss/3_7014.xml";
	public static final String RSSFEEDURL_WSJ_MARKETNEWS = "http://online.wsj.com/xml/rss/3_7031.xml";
	public static final String RSSFEEDURL_WSJ_TECHNOLOGY = "http://online.wsj.com/xml/rss/3_7455.xml";
	public static final String RSSFEEDURL_WSJ_LIFESTYLE = "http://online.wsj.com/xml/rss/3_7201.xml";

	// USA TODAY News
	public static final String RSSFEEDURL_USA_HEAD = "http://rssfeeds.usatoday.com/usatoday-NewsTopStories";
	/**
	 * All of these contain "usatoday"; order matches the six labels of case 7.
	 */
	public static final String RSSFEEDURL_USA_SPORTS = "http://rssfeeds.usatoday.com/UsatodaycomSports-TopStories";
	public static final String RSSFEEDURL_USA_LIFE = "http://rssfeeds.usatoday.com/usatoday-LifeTopStories";
	public static final String RSSFEEDURL_USA_MONEY = "http://rssfeeds.usatoday.com/UsatodaycomMoney-TopStories";
	public static final String RSSFEEDURL_USA_TECH = "http://rssfeeds.usatoday.com/usatoday-TechTopStories";
	public static final String RSSFEEDURL_USA_TRAVEL = "http://rssfeeds.usatoday.com/UsatodaycomTravel-TopStories";

	// Goal EN
	public static final String RSSFEEDURL_GOAL = "http://www.goal.com/en/feeds/news?fmt=rss&ICID=HP";

	// Eurosport EN
	public static final String RSSFEEDURL_EUROSPORTEN_MAIN = "http://eurosport.du.ae/rss.xml";

	// FIFA EN
	public static final String RSSFEEDURL_FIFA_LATESTNEWS = "http://www.fifa.com/rss/index.xml";
	/**
	 * All of these contain "fifa"; order matches the nine labels of case 14.
	 */
	public static final String RSSFEEDURL_FIFA_FEATURES = "http://www.fifa.com/newscentre/features/news/rss.xml";
	public static final String RSSFEEDURL_FIFA_2014WORLDCUP = "http://www.fifa.com/worldcup/news/rss.xml";
	public static final String RSSFEEDURL_FIFA_ABOUTFIFA = "http://www.fifa.com/aboutfifa/news/rss.xml";
	public static final String RSSFEEDURL_FIFA_EGYPT = "http://www.fifa.com/associations/association=egy/news/rss.xml";
	public static final String RSSFEEDURL_FIFA_UAE = "http://www.fifa.com/associations/association=uae/news/rss.xml";
	public static final String RSSFEEDURL_FIFA_KSA = "http://www.fifa.com/associations/association=ksa/news/rss.xml";
	public static final String RSSFEEDURL_FIFA_USA = "http://www.fifa.com/associations/association=usa/news/rss.xml";
	public static final String RSSFEEDURL_FIFA_ENGLAND = "http://www.fifa.com/associations/association=eng/news/rss.xml";

	// JSC SPORTS EN
	public static final String RSSFEEDURL_JSCSPORTS = "http://www.aljazeera.com/Services/Rss/?PostingId=200772215035764169";
	
	// engadget
	public static final String RSSFEEDURL_ENGADGET = "http://www.engadget.com/rss.xml";
	
	// Mashable
	public static final String RSSFEEDURL_MASHABLE = "http://feeds.mashable.com/Mashable";
	
	// TechCrunch
	public static final String RSSFEEDURL_TECHCRUNCH = "http://feeds.feedburner.com/TechCrunch/";
	
	// GOOGLE
	public static final String RSSFEEDURL_GOOGLE = "http://news.google.com/news?pz=1&cf=all&ned=us&hl=en&output=rss";

	/**
	 * Decides which icon the next flip shows: starting true, the end of the first half shows the
	 * close icon, and the flag is inverted only when the second half ends.
	 */
	private boolean isBackOfCardShowing = true;
	/**
	 * First half of the toggle flip; when it ends, onAnimationEnd swaps the icon and starts
	 * animation2.
	 */
	private Animation animation1;
	/**
	 * Second half of the flip; when it ends, onAnimationEnd inverts isBackOfCardShowing and
	 * re-enables the toggle.
	 */
	private Animation animation2;

	/**
	 * URL of the most recent feed request, set before the connectivity test. onPostExecute reads
	 * this, not the task's own url, to choose which list fragment receives the shared feed field;
	 * being static, it is shared by every task.
	 */
	public static String rssForBundle;

	// rss feed data inside an object
	RSSFeed feed;

	// rss feed data inside an object
	com.renvovik.enarnews.parser.RSSFeed watan;

	// asychronous parse
	public static AsyncLoadXMLFeed feedTask;

	/**
	 * Quick-search box; every edit passes its whole lower-cased text to the menu adapter's filter.
	 */
	private EditText searchList;

	/**
	 * Sliding container holding the menu list and the content pane; found in initializeActionBar
	 * and used by showFragment and the toggle listeners, so that lookup must come first.
	 */
	public static ActionsContentView viewActionsContentView;
	public static ListView viewActionsList;
	/**
	 * Source names currently in the menu, in stored order; add refills it from the "orderEN"
	 * array.
	 */
	public static String[] title = {};
	static ArrayList<String> sources = new ArrayList<String>();
	/**
	 * Rows behind the menu adapter; add empties and refills it on each call, so it never keeps
	 * rows from an earlier load.
	 */
	public static ArrayList<MenuItems> arraylist = new ArrayList<MenuItems>();
	/**
	 * Menu adapter, recreated by add; the search watcher reads this static field on each edit, so
	 * it filters whichever adapter add built last.
	 */
	public static ListViewAdapter adapter;

	/**
	 * Search bar container, hidden in initializeActionBar and hidden again after each menu choice.
	 */
	LinearLayout searchlayout;

	/**
	 * Labels of the dropdown for the current source; empty until showFragment picks a source with
	 * sections.
	 */
	String[] actions = {};
	ProgressDialog pdialog;

	/**
	 * Icon in the activity layout that opens the source picker; assigned in initializeActionBar,
	 * so its listener can only be set after that call.
	 */
	ImageView ll;

	ImageView settings;
	ImageView open_close;

	private ActionBar mActionBar;
	private View mCustomView;
	private TextView mTitleTextView;

	/**
	 * Interstitial ad requested in onCreate and shown from onReceiveAd once it has loaded.
	 */
	private InterstitialAd interstitial;

	private LayoutInflater mInflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout supplies every view looked up below and in initializeActionBar, so it must be
		// set before either.
		setContentView(R.layout.side_menu);

		AppRaterEnglish.app_launched(this);

		// Both flip halves report back to this activity's onAnimationEnd, which tells them apart
		// by identity.
		animation1 = AnimationUtils.loadAnimation(this, R.anim.to_middle);
		animation1.setAnimationListener(this);

		animation2 = AnimationUtils.loadAnimation(this, R.anim.from_middle);
		animation2.setAnimationListener(this);

		interstitial = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitial.setAdListener(this);

		// The request registers the emulator as a test device; the ad is not shown here but from
		// onReceiveAd when loading finishes.
		AdRequest adRequest2 = new AdRequest();
		adRequest2.addTestDevice(AdRequest.TEST_EMULATOR);
		interstitial.loadAd(adRequest2);

		youm7feed = getBaseContext().getFileStreamPath(feedFileName);
		// This first load is replaced shortly after, when add reads the "orderEN" array into
		// title.
		title = loadArray("order", getApplicationContext());

		// The label at the top of the menu opens the source picker; any exception while wiring it
		// is ignored so creation continues without it.
		TextView v = (TextView) findViewById(R.id.addname);
		try {
			v.setText("Add Source");
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(getApplicationContext(),
							SelectEnglishSources.class);
					startActivity(i);
				}
			});
		} catch (Exception e) {
		}

		settings = (ImageView) findViewById(R.id.setting);
		open_close = (ImageView) findViewById(R.id.open_close_side_menu);
		open_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabling the toggle until the second flip half ends keeps a second tap from
				// starting a new flip midway; onAnimationEnd re-enables it.
				v.setEnabled(false);
				open_close.clearAnimation();
				open_close.setAnimation(animation1);
				open_close.startAnimation(animation1);

				// The menu itself toggles right away, independently of the icon flip: an open menu
				// closes to the content, a closed one opens.
				if(viewActionsContentView.isActionsShown()){
					viewActionsContentView.showContent();
				}else{
					viewActionsContentView.showActions();
				}
				
			}
		});

		// Must run before showFragment, add and the listeners below, because it assigns
		// viewActionsContentView, viewActionsList, searchlayout, ll and mTitleTextView.
		initializeActionBar();

		// Built over the still-empty actions array, so this dropdown has no entries; showFragment
		// installs the real one for sources with sections.
		ArrayAdapter<String> dropDownAdapter = new ArrayAdapter<String>(
				getBaseContext(), R.layout.custom_dropdown, actions);

		ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {

				// Returning false reports the selection as unhandled; nothing is loaded from this
				// empty dropdown.
				return false;
			}
		};

		getSupportActionBar().setListNavigationCallbacks(dropDownAdapter,
				navigationListener);

		// get the Google News feed uppon launch
		showFragment(77);
		
		// Set after showFragment(77) so the default source's title replaces the one
		// initializeActionBar wrote.
		mTitleTextView.setText("Google News");
		mTitleTextView.setTypeface(MainActivity.tfEnglish);

		// when we press on the list icon to choose a new add source -> go to
		// adding list activity
		ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						SelectEnglishSources.class);
				startActivity(i);
			}
		});

		// When we press on the setting icon -> go to setting activity
		settings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent set = new Intent(getApplicationContext(),
						EnPreferences.class);
				startActivity(set);
			}
		});

		// Fills the menu now; onResume calls add again, so sources picked in the picker appear
		// when the user returns.
		add();

		searchList = (EditText) findViewById(R.id.searchList);
		searchList.setHint("Quick Search");
		// Any focus change, gained or lost, clears the hint; it is put back only after a menu
		// choice.
		searchList.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				searchList.setHint("");
			}
		});

		// manage the quick search action
		runOnUiThread(new Runnable() {
			// Called from onCreate on the UI thread, runOnUiThread runs this block at once, so
			// these listeners are attached before onCreate returns.
			public void run() {

				// make the search field focusable once it is touched
				searchList.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Returning false after making the field focusable lets the EditText still
						// handle the same touch itself.
						v.setFocusable(true);
						v.setFocusableInTouchMode(true);
						return false;
					}
				});

				// filter the list with the oncoming text
				searchList.addTextChangedListener(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable s) {

						// The full box text, not just the change, is lower-cased with the default
						// locale and filtered on every edit; an empty box passes an empty string.
						String text = searchList.getText().toString()
								.toLowerCase(Locale.getDefault());
						
					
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

				// uppon clicking on each source -> initiate its tasks
				viewActionsList
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// Get the Item from ListView
								TextView tv = (TextView) view
										.findViewById(R.id.title);

								// get the value of this specific tv
								String item = tv.getText().toString();

								// after selecting the source -> make the search
								// list empty -> display all items agian
								searchList.setText("");
								searchList.setHint("Quick Search");

								searchlayout.setVisibility(View.GONE);

								// Labels are tested in order with contains and the first match
								// wins; the number passed to showFragment selects the matching
								// case there, and a label matching none leaves the screen
								// unchanged.
								if (item.contains("The Guardian")) {
									// Sources with a section dropdown clear the title text, while
									// single-feed sources such as case 8 write their own name into
									// it.
									mTitleTextView.setText("");
									// showFragment replaces the content, closes the menu and, for
									// this source, installs the section dropdown that starts the
									// first fetch.
									showFragment(1);
									// The source icon stays until another source or the homeFeed
									// menu item sets a different one.
									getSupportActionBar().setIcon(
											R.drawable.guardian);

									// Shows the open icon because showFragment has just closed the
									// menu.
									open_close.setImageResource(R.drawable.open_side_menu);

									// Flurry OnClick event track
									FlurryAgent.logEvent("The Guardian");
								} else if (item.contains("BBC News")) {
									mTitleTextView.setText("");
									showFragment(2);
									getSupportActionBar().setIcon(
											R.drawable.bbcnews);

									open_close.setImageResource(R.drawable.open_side_menu);

									// Flurry OnClick event track
									FlurryAgent.logEvent("BBC_News");
								} else if (item.contains("CNN News")) {
									mTitleTextView.setText("");
									showFragment(3);
									getSupportActionBar()
											.setIcon(R.drawable.cnn);

									open_close.setImageResource(R.drawable.open_side_menu);

									// Flurry OnClick event track
									FlurryAgent.logEvent("CNN_News");
								} else if (item.contains("The New York Times")) {
									mTitleTextView.setText("");
									showFragment(4);
									getSupportActionBar().setIcon(R.drawable.ny);

									open_close.setImageResource(R.drawable.open_side_menu);

									// Flurry OnClick event track
									FlurryAgent.logEvent("The NYTimes");
								} else if (item.contains("The Washington Post")) {
									mTitleTextView.setText("");
									showFragment(5);
									getSupportActionBar().setIcon(R.drawable.wp);

									open_close.setImageResource(R.drawable.open_side_menu);

									FlurryAgent.logEvent("The Washington Post");
								} else if (item.contains("Wall Street Journal")) {
									mTitleTextView.setText("");
									showFragment(6);
									getSupportActionBar()
											.setIcon(R.drawable.wsj);

									open_close.setImageResource(R.drawable.open_side_menu);

									FlurryAgent.logEvent("Wall Street Post");
								} else if (item.contains("USA Today")) {
									mTitleTextView.setText("");
									showFragment(7);
									getSupportActionBar().setIcon(
											R.drawable.usatoday);

									open_close.setImageResource(R.drawable.open_side_menu);


									FlurryAgent.logEvent("USA Today");

								} else if (item.contains("Engadget")) {
									mTitleTextView.setText("Engadget");

									// Single-feed sources start their fetch inside showFragment
									// itself, with no dropdown involved.
									showFragment(8);
									getSupportActionBar().setIcon(
											R.drawable.engadget);

									open_close.setImageResource(R.drawable.open_side_menu);


									FlurryAgent.logEvent("EnGadget");

								} else if (item.contains("Mashable")) {
									mTitleTextView.setText("Mashable");

									showFragment(9);
									getSupportActionBar().setIcon(
											R.drawable.mashable);

									open_close.setImageResource(R.drawable.open_side_menu);


									FlurryAgent.logEvent("Mashable");

								} else if (item.contains("Tech Crunch")) {
									mTitleTextView.setText("Tech Crunch");

									showFragment(10);
									getSupportActionBar().setIcon(
											R.drawable.techcrunch);

									open_close.setImageResource(R.drawable.open_side_menu);

									FlurryAgent.logEvent("TechCrunch");

								} else if (item.contains("ESPN")) {
									mTitleTextView.setText("");
									// ESPN, like the other dropdown sources, loads its sections
									// through the navigation listener installed by showFragment.
									showFragment(11);
									getSupportActionBar().setIcon(
											R.drawable.espn);

									open_close.setImageResource(R.drawable.open_side_menu);
									
									FlurryAgent.logEvent("ESPN");

								} else if (item.contains("Goal")) {
									mTitleTextView.setText("Goal");

									showFragment(12);
									getSupportActionBar().setIcon(
											R.drawable.goal);

									open_close.setImageResource(R.drawable.open_side_menu);
									
									FlurryAgent.logEvent("GOAL EN");

								} else if (item.contains("Eurosport")) {
									mTitleTextView.setText("Eurosport");

									showFragment(13);
									getSupportActionBar().setIcon(
											R.drawable.eurosporten);

									open_close.setImageResource(R.drawable.open_side_menu);
									
									FlurryAgent.logEvent("Eurosport EN");

								} else if (item.contains("FIFA")) {
									mTitleTextView.setText("");


									showFragment(14);
									getSupportActionBar().setIcon(
											R.drawable.fifa);

									open_close.setImageResource(R.drawable.open_side_menu);
									
									FlurryAgent.logEvent("FIFA EN");

								} else if (item.contains("JSC Sport")) {
									mTitleTextView.setText("JSC Sport");

									showFragment(15);
									getSupportActionBar().setIcon(
											R.drawable.jscsports);

									open_close.setImageResource(R.drawable.open_side_menu);
									
									FlurryAgent.logEvent("JSC SPORT EN");

								}

							}
						});
			}
		});

	}

	@Override
	protected void onDestroy() {

		// Only requests a collection before teardown; the virtual machine is free to ignore it.
		System.gc();

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Log.d("RESUME", "RESUME");

		// Logged on every resume, so the event counts returns to this screen as well as launches.
		FlurryAgent.logEvent("English_News");

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// only display once the sources dialog when the activity run firstly
		boolean previouslyStarted = prefs.getBoolean("secondtimeEN", false);
		// The flag is committed before the picker starts, so the picker opens on the first resume
		// only; later resumes read true and skip it.
		if (!previouslyStarted) {
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("secondtimeEN", Boolean.TRUE);
			edit.commit();

			// Go to dialog
			Intent n = new Intent(getApplicationContext(),
					SelectEnglishSources.class);
			startActivity(n);
		}
		// Rebuilt on every resume, including the first, which repeats the fill done in onCreate.
		add();
		super.onResume();
	}

	// Method to add sources at each change in the list
	public void add() {

		// remove all sources before adding a new one
		arraylist.removeAll(arraylist);

		// Title is the key of orderEN which is used in adding the sources
		title = loadArray("orderEN", getApplicationContext());

		// Stored order becomes menu order; for example orderEN_size 2 with orderEN_0 and orderEN_1
		// gives two rows in that order, and a missing size gives an empty menu.
		for (int i = 0; i < title.length; i++) {
			// A row that fails to build is logged and skipped, so one bad entry does not stop the
			// rest.
			try {
				MenuItems wp = new MenuItems(title[i]);
				arraylist.add(wp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// A new adapter is built on each call instead of updating the old one, and it replaces the
		// static field the search watcher filters through.
		adapter = new ListViewAdapter(this, arraylist);
		viewActionsList.setAdapter(adapter);
		viewActionsList.setTextFilterEnabled(true);
		adapter.notifyDataSetChanged();

	}

	// method to remove e specific source from the list
	public static void remove(String removable) {

		arraylist.remove(removable);
		for (int i = 0; i < title.length; i++) {

			MenuItems wp = new MenuItems(title[i]);
			arraylist.add(wp);

		}

	}

	/**
	 * Maps a source number to its list fragment and action bar mode, then replaces the content
	 * pane and closes the menu. Numbers 1 to 7, 11 and 14 install a dropdown whose positions map
	 * to URL constants; 8 to 10, 12, 13, 15 and 77 switch to standard mode and fetch their single
	 * feed at once; 99 shows LoadingFragment without touching the action bar; any other number
	 * returns without changing anything.
	 */
	private void showFragment(int position) {

		Fragment f;

		switch (position) {
		case 1: {

			// Label positions must line up with the switch below: position i fetches the constant
			// of case i, so position 2, "Egypt News", loads RSSFEEDURL_GUARDIAN_EGYPT.
			actions = new String[] { "World News", "UK News", "Egypt News",
					"Middle East & SouthAfrica News", "Saudia Arbia News",
					"US News", "Science News", "Media News", "Football News",
					"Sports News", "Technology News" };

			// List mode shows the dropdown; single-feed cases set standard mode so an earlier
			// source's dropdown disappears.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// This local adapter shadows the static menu adapter field inside this case only; the
			// menu is unaffected.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.en_custom_dropdown, actions);

			ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

				@Override
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					// Position 0, the entry selected when the dropdown appears, only starts the
					// fetch and leaves GuardianListFragment's static views alone, since the
					// fragment is created further down in this call.
					switch (itemPosition) {
					case 0:

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_WORLD);

						break;

					case 1:

						// Other positions show the spinner and hide the list before fetching;
						// onPostExecute reverses both when the new feed arrives.
						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_UK);

						break;

					case 2:

						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_EGYPT);

						break;

					case 3:

						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_MIDDLE_EAST_NORTH_AFRICA);

						break;

					case 4:

						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_SAUDI_ARBIA);

						break;

					case 5:

						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_USA);

						break;

					case 6:

						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_SCIENCE);

						break;

					case 7:

						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_MEDIA);

						break;

					case 8:

						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_FOOTBALL);

						break;

					case 9:

						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_SPORTS);

						break;

					case 10:

						GuardianListFragment.progress.setVisibility(View.VISIBLE);
						GuardianListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_GUARDIAN_TECHNOLOGY);

						break;

					}

					// Returning false marks the selection as unhandled; the fetch has already been
					// started either way.
					return false;
				}
			};
			// Installing these callbacks replaces any dropdown left over from the previous source.
			getSupportActionBar().setListNavigationCallbacks(adapter,
					navigationListener);
			
			// A fresh fragment each time; onPostExecute fills its static feed, adapter and views
			// when the parse finishes.
			f = new GuardianListFragment();

			break;
		}

		case 2: {

			// Ten labels for positions 0 to 9, each loading the RSSFEEDURL_BBCNEWS constant at the
			// same rank; for example position 7, "Science & Environment", loads
			// RSSFEEDURL_BBCNEWS_SCIENCE.
			actions = new String[] { "Top Stories", "World", "UK News",
					"Business", "Politics", "Health", "Education & Family",
					"Science & Environment", "Technology",
					"Entertainment & Arts" };

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.en_custom_dropdown, actions);

			ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

				@Override
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_HOME);

						break;

					case 1:

						BBCEnglishListFragment.progress.setVisibility(View.VISIBLE);
						BBCEnglishListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_WORLD);

						break;

					case 2:

						BBCEnglishListFragment.progress.setVisibility(View.VISIBLE);
						BBCEnglishListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_UK);

						break;

					case 3:

						BBCEnglishListFragment.progress.setVisibility(View.VISIBLE);
						BBCEnglishListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_BUSINESS);

						break;

					case 4:

						BBCEnglishListFragment.progress.setVisibility(View.VISIBLE);
						BBCEnglishListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_POLITICS);

						break;

					case 5:

						BBCEnglishListFragment.progress.setVisibility(View.VISIBLE);
						BBCEnglishListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_HEALTH);

						break;

					case 6:

						BBCEnglishListFragment.progress.setVisibility(View.VISIBLE);
						BBCEnglishListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_EDUCATION);

						break;

					case 7:

						BBCEnglishListFragment.progress.setVisibility(View.VISIBLE);
						BBCEnglishListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_SCIENCE);

						break;

					case 8:

						BBCEnglishListFragment.progress.setVisibility(View.VISIBLE);
						BBCEnglishListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_TECHNOLOGY);

						break;

					case 9:

						BBCEnglishListFragment.progress.setVisibility(View.VISIBLE);
						BBCEnglishListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_BBCNEWS_ENTERTAINMENT);

						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter,
					navigationListener);
			f = new BBCEnglishListFragment();

			break;
		}

		case 3: {

			// Twenty labels for positions 0 to 19 in the declared order of the RSSFEEDURL_CNN
			// constants; for example position 11, "Science & Space", loads RSSFEEDURL_CNN_SCIENCE.
			actions = new String[] { "Top Stories", "Most Recent", "World",
					"Africa", "Americans", "Asia", "Europe", "Middle East",
					"U.S.", "World Business", "Technology", "Science & Space",
					"Entertainment", "World Sport", "Football", "Golf",
					"Motorsport", "Tennis", "Travel", "Video" };

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.en_custom_dropdown, actions);

			ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

				@Override
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:

						checkNetworkConnection(RSSFEEDURL_CNN_TOPSTORIES);

						break;

					case 1:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_MOSTRECIENT);

						break;

					case 2:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_WORLD);

						break;

					case 3:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_AFRICA);

						break;

					case 4:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_AMERICANS);

						break;

					case 5:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_ASIA);

						break;

					case 6:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_EUROPE);

						break;

					case 7:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_MIDDLEEAST);

						break;

					case 8:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_US);

						break;

					case 9:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_WORLD_BUSINESS);

						break;

					case 10:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_TECHNOLOGY);

						break;

					case 11:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_SCIENCE);

						break;

					case 12:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_ENTERTAINMENT);

						break;

					case 13:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_WORLD_SPORT);

						break;

					case 14:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_FOOTBALL);

						break;

					case 15:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_GOLF);

						break;

					case 16:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_MOTORSPORT);

						break;

					case 17:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_TENNIS);

						break;

					case 18:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_TRAVEL);

						break;

					case 19:

						CNNENListFragment.progress.setVisibility(View.VISIBLE);
						CNNENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_CNN_VIDEO);

						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter,
					navigationListener);
			f = new CNNENListFragment();

			break;
		}

		case 4: {

			// Seventeen labels for positions 0 to 16; "Asia" comes before "Americans" here just as
			// RSSFEEDURL_NY_ASIA precedes RSSFEEDURL_NY_AMERICANS, and position 9, "Business",
			// loads RSSFEEDURL_NY_BUSINESS.
			actions = new String[] { "Home U.S.", "Home Global", "World",
					"Africa", "Asia", "Americans", "Europe", "Middle East",
					"Politics", "Business", "Economy", "Technology", "Sports",
					"Science", "Health", "Travel", "Fashion" };

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.en_custom_dropdown, actions);

			ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

				@Override
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:

						checkNetworkConnection(RSSFEEDURL_NY_HOMEUS);

						break;

					case 1:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_GLOBAL);

						break;

					case 2:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_WORLD);

						break;

					case 3:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_AFRICA);

						break;

					case 4:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_ASIA);

						break;

					case 5:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_AMERICANS);

						break;

					case 6:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_EUROUP);

						break;

					case 7:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_MIDDLEAST);

						break;

					case 8:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_POLITICS);

						break;

					case 9:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_BUSINESS);

						break;

					case 10:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_ECONOMY);

						break;

					case 11:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_TECHNOLOGY);

						break;

					case 12:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_SPORTS);

						break;

					case 13:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_SCIENCE);

						break;

					case 14:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_HEALTH);

						break;

					case 15:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_TRAVEL);

						break;

					case 16:

						NYTimesListFragment.progress.setVisibility(View.VISIBLE);
						NYTimesListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_NY_FASHION);

						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter,
					navigationListener);
			f = new NYTimesListFragment();

			break;
		}

		case 5: {

			// Eleven labels for positions 0 to 10; for example position 2, "FedPage", loads
			// RSSFEEDURL_WP_FEDPAGE.
			actions = new String[] { "Politics", "World", "FedPage", "Africa",
					"Americans", "Asia", "Europe", "Middle East", "National",
					"War Zones", "Technology" };

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.en_custom_dropdown, actions);

			ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

				@Override
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:

						checkNetworkConnection(RSSFEEDURL_WP_POLITICS);

						break;

					case 1:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_WORLD);

						break;

					case 2:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_FEDPAGE);

						break;

					case 3:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_AFRICA);

						break;

					case 4:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_AMERICANS);

						break;

					case 5:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_ASIA);

						break;

					case 6:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_EUROUP);

						break;

					case 7:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_MIDDLEAST);

						break;

					case 8:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_NATIONAL);

						break;

					case 9:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_WARZONES);

						break;

					case 10:

						WPListFragment.progress.setVisibility(View.VISIBLE);
						WPListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WP_TECHNOLOGY);

						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter,
					navigationListener);
			f = new WPListFragment();

			break;
		}

		case 6: {

			// Six labels for positions 0 to 5, matching the RSSFEEDURL_WSJ constants in declared
			// order.
			actions = new String[] { "World News", "Opinion", "U.S. Business",
					"Markets News", "Technology", "Lifystyle" };

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.en_custom_dropdown, actions);

			ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

				@Override
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:

						checkNetworkConnection(RSSFEEDURL_WSJ_WORLDNEWS);

						break;

					case 1:

						WSJListFragment.progress.setVisibility(View.VISIBLE);
						WSJListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WSJ_OPINION);

						break;

					case 2:

						WSJListFragment.progress.setVisibility(View.VISIBLE);
						WSJListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WSJ_USBUSINESS);

						break;

					case 3:

						WSJListFragment.progress.setVisibility(View.VISIBLE);
						WSJListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WSJ_MARKETNEWS);

						break;

					case 4:

						WSJListFragment.progress.setVisibility(View.VISIBLE);
						WSJListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WSJ_TECHNOLOGY);

						break;

					case 5:

						WSJListFragment.progress.setVisibility(View.VISIBLE);
						WSJListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_WSJ_LIFESTYLE);

						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter,
					navigationListener);
			f = new WSJListFragment();

			break;
		}

		case 7: {

			// Six labels for positions 0 to 5, matching the RSSFEEDURL_USA constants in declared
			// order.
			actions = new String[] { "All Top Headlines", "Sports", "Life",
					"Money", "Tech", "Travel" };

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.en_custom_dropdown, actions);

			ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

				@Override
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:

						checkNetworkConnection(RSSFEEDURL_USA_HEAD);

						break;

					case 1:

						USATodayListFragment.progress.setVisibility(View.VISIBLE);
						USATodayListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_USA_SPORTS);

						break;

					case 2:

						USATodayListFragment.progress.setVisibility(View.VISIBLE);
						USATodayListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_USA_LIFE);

						break;

					case 3:

						USATodayListFragment.progress.setVisibility(View.VISIBLE);
						USATodayListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_USA_MONEY);

						break;

					case 4:

						USATodayListFragment.progress.setVisibility(View.VISIBLE);
						USATodayListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_USA_TECH);

						break;

					case 5:

						USATodayListFragment.progress.setVisibility(View.VISIBLE);
						USATodayListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_USA_TRAVEL);

						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter,
					navigationListener);
			f = new USATodayListFragment();

			break;
		}

		case 8: {
			
			// No dropdown here: standard mode hides any list left from a previous source, and the
			// one feed is requested immediately.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			
			checkNetworkConnection(RSSFEEDURL_ENGADGET);
			
			// The fragment is created after the fetch has started; the parsed result reaches it
			// through the static fields onPostExecute writes.
			f = new EngadgetListFragment();

			break;
		}

		case 9: {

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection(RSSFEEDURL_MASHABLE);

			f = new MashableListFragment();

			break;
		}

		case 10: {

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection(RSSFEEDURL_TECHCRUNCH);

			f = new TechCrunchListFragment();

			break;
		}

		case 11: {

			// Eight labels for positions 0 to 7; position 4, "Soccer Headlines", loads
			// RSSFEEDURL_ESPN_SOCCER, whose other host still contains "espn".
			actions = new String[] { "Top Headlines", "NFL HeadLines",
					"NBA Headlines", "Motorsports Headlines",
					"Soccer Headlines", "College Basketball Headlines",
					"College Football Headlines", "Action Sports Headlines" };

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.en_custom_dropdown, actions);

			ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

				@Override
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:

						checkNetworkConnection(RSSFEEDURL_ESPN_TOPLINES);

						break;

					case 1:

						ESPNListFragment.progress.setVisibility(View.VISIBLE);
						ESPNListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_ESPN_NFL);

						break;

					case 2:

						ESPNListFragment.progress.setVisibility(View.VISIBLE);
						ESPNListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_ESPN_NBA);

						break;

					case 3:

						ESPNListFragment.progress.setVisibility(View.VISIBLE);
						ESPNListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_ESPN_MOTORSPORTS);

						break;

					case 4:

						ESPNListFragment.progress.setVisibility(View.VISIBLE);
						ESPNListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_ESPN_SOCCER);

						break;

					case 5:

						ESPNListFragment.progress.setVisibility(View.VISIBLE);
						ESPNListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_ESPN_COLLE_BASKET);

						break;

					case 6:

						ESPNListFragment.progress.setVisibility(View.VISIBLE);
						ESPNListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_ESPN_COLLE_FOOTBALL);

						break;

					case 7:

						ESPNListFragment.progress.setVisibility(View.VISIBLE);
						ESPNListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_ESPN_ACTION);

						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter,
					navigationListener);
			f = new ESPNListFragment();

			break;
		}

		case 12: {

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection(RSSFEEDURL_GOAL);

			f = new GoalEnListFragment();

			break;
		}

		case 13: {

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection(RSSFEEDURL_EUROSPORTEN_MAIN);

			// URLs containing "eurosport" are routed to this fragment in onPostExecute.
			f = new EuroSportArabiaEnListFragment();

			break;
		}

		case 14: {

			// Nine labels for positions 0 to 8; for example position 2, "WorldCup 2014", loads
			// RSSFEEDURL_FIFA_2014WORLDCUP.
			actions = new String[] { "Latest News", "Features",
					"WorldCup 2014", "About Fifa News", "Egypt", "UAE", "KSA",
					"USA", "England" };

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.en_custom_dropdown, actions);

			ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

				@Override
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

					switch (itemPosition) {
					case 0:

						checkNetworkConnection(RSSFEEDURL_FIFA_LATESTNEWS);

						break;

					case 1:

						FifaENListFragment.progress.setVisibility(View.VISIBLE);
						FifaENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_FIFA_FEATURES);

						break;

					case 2:

						FifaENListFragment.progress.setVisibility(View.VISIBLE);
						FifaENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_FIFA_2014WORLDCUP);

						break;

					case 3:

						FifaENListFragment.progress.setVisibility(View.VISIBLE);
						FifaENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_FIFA_ABOUTFIFA);

						break;

					case 4:

						FifaENListFragment.progress.setVisibility(View.VISIBLE);
						FifaENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_FIFA_EGYPT);

						break;

					case 5:

						FifaENListFragment.progress.setVisibility(View.VISIBLE);
						FifaENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_FIFA_UAE);

						break;

					case 6:

						FifaENListFragment.progress.setVisibility(View.VISIBLE);
						FifaENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_FIFA_KSA);

						break;

					case 7:

						FifaENListFragment.progress.setVisibility(View.VISIBLE);
						FifaENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_FIFA_USA);

						break;

					case 8:

						FifaENListFragment.progress.setVisibility(View.VISIBLE);
						FifaENListFragment.lv.setVisibility(View.INVISIBLE);

						checkNetworkConnection(RSSFEEDURL_FIFA_ENGLAND);

						break;

					}

					return false;
				}
			};
			getSupportActionBar().setListNavigationCallbacks(adapter,
					navigationListener);
			f = new FifaENListFragment();

			break;
		}

		case 15: {

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			// This URL is matched by the "aljazeera" substring in both doInBackground and
			// onPostExecute, which is the last branch in each chain.
			checkNetworkConnection(RSSFEEDURL_JSCSPORTS);

			f = new JSCSportENListFragment();

			break;
		}

		// The default source, shown from onCreate and from the homeFeed menu item.
		case 77: {

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection(RSSFEEDURL_GOOGLE);

			f = new GoogleListFragment();

			break;
		}

		// Shows LoadingFragment and leaves the action bar mode and dropdown as they were.
		case 99: {

			f = new LoadingFragment();
			break;
		}

		// Unknown numbers return here, so neither the content pane nor the menu changes.
		default:
			return;
		}

		// show the chosen fragment in the content area
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, f).commit();
		// Closing the side menu reveals the fragment just placed in the content pane.
		viewActionsContentView.showContent();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// The home button toggles the side menu just like the toggle icon, but without the icon
		// flip.
		case android.R.id.home: {

			if (viewActionsContentView.isActionsShown()) {

				viewActionsContentView.showContent();

			} else {

				viewActionsContentView.showActions();

			}

			break;
		}

		case R.id.about_option:

			Intent info = new Intent(getApplicationContext(), AboutUsEn.class);
			startActivity(info);

			break;

		// Returns to the default source and restores the launcher icon and title that the source
		// branches replace.
		case R.id.homeFeed:

			showFragment(77);
			getSupportActionBar().setIcon(
					R.drawable.ic_launcher);

			mTitleTextView.setText("Google News");

			break;

		case R.id.enSettings:

			Intent set = new Intent(getApplicationContext(), EnPreferences.class);
			startActivity(set);

			break;

		}

		// Every case still passes the item on to the superclass and returns its result.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {

		// Font sizes are read before super.onStart, so fragments starting with the activity see
		// current values; both default to "normal".
		SharedPreferences getPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		// Get the changed size of title and description text uppon changing
		// text size and store it
		enfontSize = getPref.getString("enfontSize", "normal");
		endescFontSize = getPref.getString("endescFontSize", "normal");

		super.onStart();

		// Paired with onEndSession in onStop, giving one analytics session per start and stop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.setReportLocation(true);
		FlurryAgent.setLogEnabled(true);

	}

	@Override
	protected void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onResumeFragments() {
		// Reread just before fragments resume, so a size changed on the preferences screen applies
		// when the user comes back.
		SharedPreferences getPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		// Get the changed size of title and description text uppon changing
		// text size and store it
		enfontSize = getPref.getString("enfontSize", "normal");
		endescFontSize = getPref.getString("endescFontSize", "normal");

		super.onResumeFragments();
	}

	// initiate action bar
	private void initializeActionBar() {

		mActionBar = getSupportActionBar();
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setDisplayShowTitleEnabled(true);

		mInflater = LayoutInflater.from(this);

		// Inflated without a parent and installed as the action bar's custom view; mTitleTextView
		// inside it is the title that menu choices change.
		mCustomView = mInflater.inflate(R.layout.action_bar, null);
		mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		
		mTitleTextView.setText("ENAR News");

		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
		
		// ll is looked up in the activity layout, not in the custom action bar view.
		ll = (ImageView) findViewById(R.id.listSetting);
		getSupportActionBar()
		.setBackgroundDrawable(
				getResources().getDrawable(
						R.drawable.top_bar_wh));
		// Starts without a dropdown; showFragment switches to list mode for sources with sections.
		getSupportActionBar().setNavigationMode(
				ActionBar.NAVIGATION_MODE_STANDARD);
		
		viewActionsContentView = (ActionsContentView) findViewById(R.id.actionsContentView);
		viewActionsList = (ListView) findViewById(R.id.actions);
		searchlayout = (LinearLayout) findViewById(R.id.searchLayout);
		searchlayout.setVisibility(View.GONE);
		
		// With swiping off, the menu opens and closes only through the toggle icon, the home
		// button and showFragment.
		viewActionsContentView.setSwipingEnabled(false);

	}

	// Check for network coonection; if the user has no internet, offer to
	// exit or retry, otherwise load the feed
	private void checkNetworkConnection(String RSSFEEDLINK) {

		// Set before the connectivity test, so even an attempt made while offline makes this URL
		// the routing key for the next result.
		rssForBundle = RSSFEEDLINK;

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network and a network that exists but is not connected are handled the same
		// way.
		if (conMgr.getActiveNetworkInfo() == null || !conMgr.getActiveNetworkInfo().isConnected()) {

			// The earlier feed's result would be routed by rssForBundle to this feed's list.
			if (feedTask != null) feedTask.cancel(true);
			// Copied into a final local so the Retry listener can repeat the call with the same
			// URL.
			final String RSSFEEDLINKURL = RSSFEEDLINK;
			// No network connection
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			// The dialog cannot be dismissed with back or outside taps, so the user must choose
			// EXIT, which finishes the activity, or Retry, which runs the whole check again and
			// may show a new dialog.
			alert.setMessage(
					"Unable to reach server, \nPlease check your internet connection and try again.")
					.setTitle("Check Internet Connection")
					.setCancelable(false)
					.setPositiveButton("EXIT",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									finish();
								}
							})
					.setNegativeButton("Retry",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									checkNetworkConnection(RSSFEEDLINKURL);
								}
							});
			AlertDialog dialog = alert.create();
			dialog.show();
		}

		else {

			pdialog = new ProgressDialog(this);
			pdialog.setCancelable(true);
			pdialog.setMessage("جاري التحميل...");

			// On the first load feedTask is still null, so cancel throws and the empty catch swallows it.
			// Later calls interrupt the running download so that only the newest request delivers
			// a result.
			try {
				feedTask.cancel(true);
				Log.d("TASK", "" + feedTask.isCancelled());
			} catch (Exception e) {
			}

			// Cleared before the replacement is built; the new task becomes the one that any later
			// request cancels.
			feedTask = null;

			feedTask = new AsyncLoadXMLFeed(RSSFEEDLINK);

			// execute returns at once; parsing happens in doInBackground and the list update in
			// onPostExecute on the UI thread.
			feedTask.execute();
		}

	}

	// Parse the RSS feed data using Pull parser, with asychronous task while
	// downloading the feed
	public class AsyncLoadXMLFeed extends AsyncTask<Object, Object, Object> {
		/**
		 * The URL this task parses; doInBackground uses it to pick the parser, but result routing
		 * reads rssForBundle instead.
		 */
		private String url;

		public AsyncLoadXMLFeed(String url) {
			this.url = url;

		}

		// after finishing of downloading -> remove the progress bar to notify
		// the user that INFORMATION IS READY
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Tests run in order and the first match wins; for example RSSFEEDURL_BBCNEWS_UK
			// contains "bbci" and fills BBCEnglishListFragment. Matching is case-sensitive, so
			// "TechCrunch" matches only the capitalised path in RSSFEEDURL_TECHCRUNCH. If nothing
			// matches, no list changes. AsyncTask does not call this method for a cancelled task,
			// so a request superseded in checkNetworkConnection cannot reach a list.
			if(rssForBundle.contains("guardian")){
					// Each branch hands over the shared feed field, not the result argument, which
					// doInBackground always returns as null.
					GuardianListFragment.feed = feed;
					// Notifying the fragment's adapter after replacing its feed makes the list
					// redraw with the new items.
					GuardianListFragment.adapter.notifyDataSetChanged();
					// Shows the list and hides the spinner, undoing what the dropdown listeners
					// did before the fetch.
					GuardianListFragment.lv.setVisibility(View.VISIBLE);
					GuardianListFragment.progress.setVisibility(View.INVISIBLE);
					
					// Moves the list back to its first item so a new section does not open at the
					// previous scroll position.
					GuardianListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("bbci")){
				BBCEnglishListFragment.feed = feed;
				BBCEnglishListFragment.adapter.notifyDataSetChanged();
				BBCEnglishListFragment.lv.setVisibility(View.VISIBLE);
				BBCEnglishListFragment.progress.setVisibility(View.INVISIBLE);
				
				BBCEnglishListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("cnn")){
				CNNENListFragment.feed = feed;
				CNNENListFragment.adapter.notifyDataSetChanged();
				CNNENListFragment.lv.setVisibility(View.VISIBLE);
				CNNENListFragment.progress.setVisibility(View.INVISIBLE);
				
				CNNENListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("espn")){
				ESPNListFragment.feed = feed;
				ESPNListFragment.adapter.notifyDataSetChanged();
				ESPNListFragment.lv.setVisibility(View.VISIBLE);
				ESPNListFragment.progress.setVisibility(View.INVISIBLE);
				
				ESPNListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("nytimes")){
				NYTimesListFragment.feed = feed;
				NYTimesListFragment.adapter.notifyDataSetChanged();
				NYTimesListFragment.lv.setVisibility(View.VISIBLE);
				NYTimesListFragment.progress.setVisibility(View.INVISIBLE);
				
				NYTimesListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("washingtonpost")){
				WPListFragment.feed = feed;
				WPListFragment.adapter.notifyDataSetChanged();		
				WPListFragment.lv.setVisibility(View.VISIBLE);
				WPListFragment.progress.setVisibility(View.INVISIBLE);
				
				WPListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("wsj")){
				WSJListFragment.feed = feed;
				WSJListFragment.adapter.notifyDataSetChanged();
				WSJListFragment.lv.setVisibility(View.VISIBLE);
				WSJListFragment.progress.setVisibility(View.INVISIBLE);
				
				WSJListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("usatoday")){
				USATodayListFragment.feed = feed;
				USATodayListFragment.adapter.notifyDataSetChanged();
				USATodayListFragment.lv.setVisibility(View.VISIBLE);
				USATodayListFragment.progress.setVisibility(View.INVISIBLE);
				
				USATodayListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("goal")){
				GoalEnListFragment.feed = feed;
				GoalEnListFragment.adapter.notifyDataSetChanged();
				GoalEnListFragment.lv.setVisibility(View.VISIBLE);
				GoalEnListFragment.progress.setVisibility(View.INVISIBLE);
				
				GoalEnListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("engadget")){
				EngadgetListFragment.feed = feed;
				EngadgetListFragment.adapter.notifyDataSetChanged();
				EngadgetListFragment.lv.setVisibility(View.VISIBLE);
				EngadgetListFragment.progress.setVisibility(View.INVISIBLE);
				
				EngadgetListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("mashable")){
				MashableListFragment.feed = feed;
				MashableListFragment.adapter.notifyDataSetChanged();
				MashableListFragment.lv.setVisibility(View.VISIBLE);
				MashableListFragment.progress.setVisibility(View.INVISIBLE);
				
				MashableListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("TechCrunch")){
				TechCrunchListFragment.feed = feed;
				TechCrunchListFragment.adapter.notifyDataSetChanged();
				TechCrunchListFragment.lv.setVisibility(View.VISIBLE);
				TechCrunchListFragment.progress.setVisibility(View.INVISIBLE);
				
				TechCrunchListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("google")){
				GoogleListFragment.feed = feed;
				GoogleListFragment.adapter.notifyDataSetChanged();
				GoogleListFragment.lv.setVisibility(View.VISIBLE);
				GoogleListFragment.progress.setVisibility(View.INVISIBLE);
				
				GoogleListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("eurosport")){
				EuroSportArabiaEnListFragment.feed = feed;
				EuroSportArabiaEnListFragment.adapter.notifyDataSetChanged();
				EuroSportArabiaEnListFragment.lv.setVisibility(View.VISIBLE);
				EuroSportArabiaEnListFragment.progress.setVisibility(View.INVISIBLE);
				
				EuroSportArabiaEnListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("fifa")){
				FifaENListFragment.feed = feed;
				FifaENListFragment.adapter.notifyDataSetChanged();
				FifaENListFragment.lv.setVisibility(View.VISIBLE);
				FifaENListFragment.progress.setVisibility(View.INVISIBLE);
				
				FifaENListFragment.lv.setSelectionAfterHeaderView();
			}else if(rssForBundle.contains("aljazeera")){
				JSCSportENListFragment.feed = feed;
				JSCSportENListFragment.adapter.notifyDataSetChanged();
				JSCSportENListFragment.lv.setVisibility(View.VISIBLE);
				JSCSportENListFragment.progress.setVisibility(View.INVISIBLE);
				
				JSCSportENListFragment.lv.setSelectionAfterHeaderView();
			}
				
		}

		@Override
		protected Object doInBackground(Object... params) {			
			
			// Logs the URL about to be parsed, on the background thread.
			Log.d("THIS", this.url);

			// a condition to connect each url with its correspondent parser ===
			// the parser used in each layout

			if (this.url.contains(("guardian"))) {
				// Each branch clears both parsed-feed fields, then parses with the parser chosen
				// by the substring, storing the result in the shared feed field that onPostExecute
				// reads.
				watan = null;
				feed = null;
				GuardianFeedParser parser = new GuardianFeedParser(this.url);
				// parse runs on the background thread, so whatever download and parsing it
				// performs stays off the UI thread.
				feed = parser.parse();
			}

			else if (this.url.contains(("bbci"))) {
				watan = null;
				feed = null;
				BBCEnglishFeedParser parser = new BBCEnglishFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("cnn"))) {
				watan = null;
				feed = null;
				CNNENFeedParser parser = new CNNENFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("espn"))) {
				watan = null;
				feed = null;
				ESPNFeedParser parser = new ESPNFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("nytimes"))) {
				watan = null;
				feed = null;
				NYTimesFeedParser parser = new NYTimesFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("washingtonpost"))) {
				watan = null;
				feed = null;
				WPFeedParser parser = new WPFeedParser(this.url);
				feed = parser.parse();
			}
			
			else if (this.url.contains(("google"))) {
				watan = null;
				feed = null;
				GoogleFeedParser parser = new GoogleFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("wsj"))) {
				watan = null;
				feed = null;
				WSJFeedParser parser = new WSJFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("usatoday"))) {
				watan = null;
				feed = null;
				USATodayFeedParser parser = new USATodayFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("engadget"))) {
				watan = null;
				feed = null;
				EngadgetFeedParser parser = new EngadgetFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("mashable"))) {
				watan = null;
				feed = null;
				MashableFeedParser parser = new MashableFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("TechCrunch"))) {
				watan = null;
				feed = null;
				TechCrunchFeedParser parser = new TechCrunchFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("goal"))) {
				watan = null;
				feed = null;
				GoalENFeedParser parser = new GoalENFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("eurosport"))) {
				watan = null;
				feed = null;
				EuroSportArabiaEnFeedParser parser = new EuroSportArabiaEnFeedParser(
						this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("fifa"))) {
				watan = null;
				feed = null;
				FifaENFeedParser parser = new FifaENFeedParser(this.url);
				feed = parser.parse();
			}

			else if (this.url.contains(("aljazeera"))) {
				watan = null;
				feed = null;
				CNNENFeedParser parser = new CNNENFeedParser(this.url);
				feed = parser.parse();
			}

	
			// Always null, since the result travels through the outer feed field; if no substring
			// matches, feed is not cleared and keeps the previous parse.
			return null;
		}

	
	}

	/**
	 * Reads a string array stored in the "preferencenameEN" preferences as a size entry plus one
	 * entry per index: for "orderEN" with orderEN_size 3 it returns orderEN_0, orderEN_1 and
	 * orderEN_2. A missing size gives an empty array, and a missing element comes back as null.
	 */
	public String[] loadArray(String arrayName, Context mContext) {
		// Mode 0 is the private mode, so only this app reads these values.
		SharedPreferences prefs = mContext.getSharedPreferences(
				"preferencenameEN", 0);
		int size = prefs.getInt(arrayName + "_size", 0);
		String array[] = new String[size];
		for (int i = 0; i < size; i++)
			array[i] = prefs.getString(arrayName + "_" + i, null);
		return array;
	}

	/**
	 * Completes the two-stage icon flip: when the first half ends, the icon is swapped and the
	 * second half starts; when the second half ends, the flag is inverted and the toggle
	 * re-enabled. From the initial state, the first tap shows the close icon and leaves
	 * isBackOfCardShowing false, so the next tap shows the open icon.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == animation1) {
			if (isBackOfCardShowing) {
				open_close.setImageResource(R.drawable.close_side_menu);
			} else {
				open_close.setImageResource(R.drawable.open_side_menu);
			}
			// The finished first half is detached before the second half is attached and started.
			open_close.clearAnimation();
			open_close.setAnimation(animation2);
			open_close.startAnimation(animation2);
		} else {
			isBackOfCardShowing = !isBackOfCardShowing;
			open_close.setEnabled(true);

		}

	}

	/**
	 * Start and repeat events carry nothing the flip needs; only end events change state.
	 */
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
	 * A failed load is ignored, so no interstitial appears and nothing is requested again.
	 */
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

	}

	@Override
	public void onLeaveApplication(Ad arg0) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	/**
	 * Shows the interstitial as soon as it has loaded, so the ad appears over whatever screen
	 * state exists at that moment.
	 */
	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("ON LEAVE APP", "ON LEAVE APP");
		// The identity check limits this to the interstitial created in onCreate.
		if (ad == interstitial) {
			interstitial.show();
		}

	}

}
