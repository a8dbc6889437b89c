package com.renvovik.enarnews;

import android.os.AsyncTask;
import android.util.Log;
import android.view.animation.Animation;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.renvovik.enarnews.akhbarak.AkhbarkFeedParser;
import com.renvovik.enarnews.alamtech.AlamFeedParser;
import com.renvovik.enarnews.alanbaa.AlAnbaaFeedParser;
import com.renvovik.enarnews.alhayah.AlHayahFeedParser;
import com.renvovik.enarnews.alhurra.AlHurraFeedParser;
import com.renvovik.enarnews.almadina.AlMadinaFeedParser;
import com.renvovik.enarnews.alryad.AlRyadFeedParser;
import com.renvovik.enarnews.alshark.AlSharkFeedParser;
import com.renvovik.enarnews.alsharkalawsat.AlSharkAlAwsatFeedParser;
import com.renvovik.enarnews.alweeam.AlweeamFeedParser;
import com.renvovik.enarnews.ardroid.ArdroidFeedParser;
import com.renvovik.enarnews.bbcarabia.BBCArabicFeedParser;
import com.renvovik.enarnews.burnews.BurnewsFeedParser;
import com.renvovik.enarnews.cnnarabia.CNNDOMParser;
import com.renvovik.enarnews.dostor.DostorFeedParser;
import com.renvovik.enarnews.elbalad.ElBaladFeedParser;
import com.renvovik.enarnews.elbilad.ElBiladFeedParser;
import com.renvovik.enarnews.elcinema.CinemaFeedParser;
import com.renvovik.enarnews.electrony.ElectronyFeedParser;
import com.renvovik.enarnews.elethad.ElEthadFeedParser;
import com.renvovik.enarnews.elhadaf.ElHadafFeedParser;
import com.renvovik.enarnews.elmasry.ElMasryDOMParser;
import com.renvovik.enarnews.elnahar.ElnaharFeedParser;
import com.renvovik.enarnews.elwatankw.ElWatanKwFeedParser;
import com.renvovik.enarnews.elwtn.ElWatanDOMParser;
import com.renvovik.enarnews.emaratalyoum.EmaratAlyoumFeedParser;
import com.renvovik.enarnews.eurosportarbia.EuroSportArabiaFeedParser;
import com.renvovik.enarnews.fifaarabia.FifaArabiaFeedParser;
import com.renvovik.enarnews.filfan.FilfanFeedParser;
import com.renvovik.enarnews.filgoal.FilGoalFeedParser;
import com.renvovik.enarnews.goal.GoalArabicFeedParser;
import com.renvovik.enarnews.gololy.GololyFeedParser;
import com.renvovik.enarnews.googlearabic.GoogleArabicFeedParser;
import com.renvovik.enarnews.korabia.KorabiaFeedParser;
import com.renvovik.enarnews.masrawy.MasrawyFeedParser;
import com.renvovik.enarnews.mawaly.MawalyFeedParser;
import com.renvovik.enarnews.nilemotors.NileMotorsFeedParser;
import com.renvovik.enarnews.okaz.OkazDOMParser;
import com.renvovik.enarnews.rssd.RSDFeedParser;
import com.renvovik.enarnews.sada.SadaDOMParser;
import com.renvovik.enarnews.saudishift.SaudiShiftFeedParser;
import com.renvovik.enarnews.shrouk.ShroukFeedParser;
import com.renvovik.enarnews.teqnya.TeqnyaFeedParser;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.yallakora.YallaKoraFeedParser;
import com.renvovik.enarnews.youm7.Youm7FeedParser;
import com.google.ads.AdListener;

public class Arabic_Fragment extends SherlockFragmentActivity implements Animation.AnimationListener, AdListener {

	/**
	 * Result of the pull parsers that take the URL in their constructor. After a matched URL, at
	 * most one of feed and watan is non-null.
	 */
	RSSFeed feed;
	/**
	 * Result of the DOM parsers whose parseXml takes the URL. It is cleared alongside feed, so it
	 * never holds a result for a different URL than a freshly filled feed.
	 */
	com.renvovik.enarnews.parser.RSSFeed watan;

	/*
	 * Chooses a parser by matching a known substring in the feed URL and
	 * stores the parsed result in feed or watan.
	 */
	public class AsyncLoadXMLFeed extends AsyncTask<Object, Object, Object> {

		private String url;

		/**
		 * Runs on the background thread. params are ignored and the source is read from the url
		 * field. Branches are tried top to bottom and the first substring match wins. A key that
		 * is contained in a longer key must therefore stay below it. Matching is case-sensitive,
		 * so keys such as "SultanBlog" and "GalerieArtciles" only match with that exact case.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			// url must be set before the task runs. A null url makes the contains checks throw
			// NullPointerException.
			Log.d("THIS", url);
			// Every branch clears both fields before parsing. If the parse throws, both stay null
			// rather than keeping the previous source's items. On success, only the field that
			// branch fills can be non-null.
			if (url.contains("masrawy")) {
				watan = null;
				feed = null;
				MasrawyFeedParser parser = new MasrawyFeedParser(url);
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
				// The albayan feed is read with Youm7FeedParser, so a change to that parser
				// affects both sources.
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
				// CNNDOMParser also handles the aljazeera.net, aljazeerasport.net and shorouknews
				// branches below. A change to it affects all four.
				CNNDOMParser parser = new CNNDOMParser();
				watan = parser.parseXml(url);
			} else if (url.contains("kuwait")) {
				watan = null;
				feed = null;
				ElWatanKwFeedParser parser = new ElWatanKwFeedParser(url);
				feed = parser.parse();
			} else if (url.contains("filgoal")) {
				watan = null;
				feed = null;
				// This branch has to stay above the "goal" check. A filgoal URL also contains
				// "goal" and would otherwise be handed to GoalArabicFeedParser.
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
				CNNDOMParser parser = new CNNDOMParser();
				watan = parser.parseXml(url);
			} else if (url.contains("aljazeerasport.net")) {
				watan = null;
				feed = null;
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

			// With no matching key, feed and watan are left untouched and still hold the previous
			// result. The return value is always null, so parsed items are passed on only through
			// the two fields.
			return null;
		}

	}
}
