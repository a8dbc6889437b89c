package com.renvovik.enarnews;

import android.view.animation.Animation;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.ads.AdListener;

/**
 * The shown members are only public static final String constants, so callers read them through
 * the class name without an instance. Each one is a constant expression, so any class that uses it
 * keeps the value it was built with. After changing a URL, rebuild every class that references it,
 * not just this file.
 */
public class Arabic_Fragment extends SherlockFragmentActivity implements Animation.AnimationListener, AdListener {

		/**
		 * Section feeds on this host follow the form section.<name>.xml. The accidents entry uses
		 * a two-part name under local, so the section part is not always a single word.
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
		public static final String RSSFEEDURL_AKHBARAK=	"http://www.akhbarak.net/api/top_news.rss";   
		
		/**
		 * The query holds two parameters joined by '&', and both are part of the address. Inside a
		 * Java string the '&' is a plain character and needs no escaping.
		 */
		public static final String RSSFEEDURL_ELDOSTOR=	"http://dostor.org/?format=feed&type=rss";   
		public static final String RSSFEEDURL_BBC_ARABIC="http://www.bbc.co.uk/arabic/index.xml";
		public static final String RSSFEEDURL_ARABIC_GUARDIAN="http://www.theguardian.com/world/series/the-guardian-in-arabic/rss";
		
	/*  CNN   */   
		public static final String RSSFEEDURL_CNN_TOPNEWS="http://arabic.cnn.com/rss/cnnarabic_topnews.rss";
		public static final String RSSFEEDURL_CNN_WORLD= "http://arabic.cnn.com/rss/cnnarabic_world.rss";   
		public static final String RSSFEEDURL_CNN_MIDDLEEAST= "http://arabic.cnn.com/rss/cnnarabic_mideast.rss";   
		public static final String RSSFEEDURL_CNN_ECONOMY=	"http://arabic.cnn.com/rss/cnnarabic_business.rss";  
		public static final String RSSFEEDURL_CNN_TECHNOLOGY=	"http://arabic.cnn.com/rss/cnnarabic_scitech.rss";   
		public static final String RSSFEEDURL_CNN_SPORTS=	"http://arabic.cnn.com/rss/cnnarabic_sport.rss";
		public static final String RSSFEEDURL_CNN_MISC=	"http://arabic.cnn.com/rss/cnnarabic_entertainment.rss";
		
		
	/* Alhurra   */   
		
		public static final String RSSFEEDURL_ALHURRA_ALAM=	"http://www.alhurra.com/api/zp$re-vqr";   
		/**
		 * This entry, the one above it and the rest down to RSSFEEDURL_ALHURRA_UAE end in opaque
		 * path segments that cannot be built from the section name. Copy each one exactly,
		 * including the '$', '-' and '_' characters, since one changed character names a different
		 * resource.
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

		
		/**
		 * The home feed sits directly under .mrss as ar.xml, while every other entry on this host
		 * sits under .mrss/ar/. The leading dot in .mrss is part of the path and must stay.
		 */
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
		 * These entries share one endpoint and differ only in the channel parameter. The channel
		 * values are not sequential, so a new section's value cannot be inferred from its
		 * neighbours.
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
		 * Each entry on this host selects its section by the number in the path. The
		 * ot=ot.AjaxPageLayout query is identical across all of them.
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
		 * The numeric ids here are not in declaration order or any order of the names. Each
		 * constant depends only on its own id.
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
		
		
		public static final String RSSFEEDURL_ALANBAA_FIRSTPAGE= "http://www.alanba.com.kw/rss/newspaper";
		public static final String RSSFEEDURL_ALANBAA_KUWAIT= "http://www.alanba.com.kw/rss/kuwait-news";
		public static final String RSSFEEDURL_ALANBAA_SPORTS= "http://www.alanba.com.kw/rss/sport-news";
		public static final String RSSFEEDURL_ALANBAA_ARABALAM= "http://www.alanba.com.kw/rss/arabic-international-news";
		public static final String RSSFEEDURL_ALANBAA_TQARER= "http://www.alanba.com.kw/rss/exclusive-reports";
		public static final String RSSFEEDURL_ALANBAA_MONW3AT= "http://www.alanba.com.kw/rss/variety-news";
		public static final String RSSFEEDURL_ALANBAA_ECONOMICS= "http://www.alanba.com.kw/rss/economy-news";   
		public static final String RSSFEEDURL_ALANBAA_ARTS= "http://www.alanba.com.kw/rss/art-news";   
		
		public static final String RSSFEEDURL_ELCINEMA= "http://www.elcinema.com/rss/ar/news.xml";
		
		/**
		 * Entries on this host differ only in the CategoryId value, while ZoneType=1 is the same
		 * for all of them. The ids follow no order that matches the constant names, so keep each
		 * id paired with its name when editing.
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
		 * This is the bare endpoint with no query at all. It is a separate address from the
		 * section entries above, not one of them with defaults filled in.
		 */
		public static final String RSSFEEDURL_ELWATANKW_MAIN= "http://kuwait.tt/rss.ashx";
		
	   public static final String RSSFEEDURL_ALBILAD="http://www.elbilad.net/feed/article";
	   public static final String RSSFEEDURL_ALAMTECH="http://feeds.feedburner.com/tech-wd";
	   /**
	    * The format=xml query is kept on this entry and on RSSFEEDURL_ARDROID but not on
	    * RSSFEEDURL_ALAMTECH, although all three use the same feed host. Copy each address as
	    * written rather than making them uniform.
	    */
	   public static final String RSSFEEDURL_ALHADAF="http://feeds.feedburner.com/GalerieArtciles?format=xml";
	   public static final String RSSFEEDURL_ELMASRY_MISC="http://www.almasryalyoum.com/rss_feed_term/223267/rss.xml";
	   public static final String RSSFEEDURL_ELMASRY_SPORTS="http://www.almasryalyoum.com/rss_feed_term/14/rss.xml";
	   /**
	    * FIRSTPAGE uses its own path form, unlike the rss_feed_term/<id>/rss.xml entries below.
	    * The opinion, video, photo and caricature entries use still other forms, so no single
	    * pattern fits this host.
	    */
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
        * Some entries on this host use Category and others SubCategory before the id. The id alone
        * does not identify a feed without the matching path word.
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
	   public static final String RSSFEEDURL_ELBALAD="http://el-balad.com/rss.aspx";
	   public static final String RSSFEEDURL_ALWEEAM="http://www.alweeam.com.sa/feed/";
	   public static final String RSSFEEDURL_ALSHROUK="http://www.echoroukonline.com/ara/feed/index.rss";
	   public static final String RSSFEEDURL_ALNAHAR="http://www.ennaharonline.com/ar/feed/index.rss";
	   public static final String RSSFEEDURL_ALSHARK="http://www.alsharq.net.sa/feed";
	   public static final String RSSFEEDURL_ADMCSPORT="http://www.admcsport.com/ar/feed";
	   /**
	    * RSSFEEDURL_ALSHARK above points at the site-wide feed. This entry and the ones after it
	    * insert category/<name>/ before feed to select one section.
	    */
	   public static final String RSSFEEDURL_ALSHARK_LAST="http://www.alsharq.net.sa/category/last/feed";
	   public static final String RSSFEEDURL_ALSHARK_SOCIETY ="http://www.alsharq.net.sa/category/society/feed";
	   public static final String RSSFEEDURL_ALSHARK_ECONOMY ="http://www.alsharq.net.sa/category/economy/feed";
	   public static final String RSSFEEDURL_ALSHARK_SPORT ="http://www.alsharq.net.sa/category/sport/feed";
	   public static final String RSSFEEDURL_ALSHARK_CULTURE ="http://www.alsharq.net.sa/category/culture/feed";
	   public static final String RSSFEEDURL_ALSHARK_POLITICS ="http://www.alsharq.net.sa/category/politics/feed";
	   public static final String RSSFEEDURL_ALSHARK_LOCAL ="http://www.alsharq.net.sa/category/local/feed";
	   public static final String RSSFEEDURL_AGEL ="http://burnews.com/rss.php?action=feed&m=news&id=&feed=rss20";

}
