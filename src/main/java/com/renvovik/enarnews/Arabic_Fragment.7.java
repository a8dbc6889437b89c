package com.renvovik.enarnews;

import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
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
import com.renvovik.enarnews.burnews.BurnewsListFragment;
import com.renvovik.enarnews.cnnarabia.CNNListFragment;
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
import com.renvovik.enarnews.eurosportarbia.EuroSportArabiaListFragment;
import com.renvovik.enarnews.fifaarabia.FifaArabiaListFragment;
import com.renvovik.enarnews.filfan.FilfanListFragment;
import com.renvovik.enarnews.filgoal.FilGoalListFragment;
import com.renvovik.enarnews.goal.GoalListFragment;
import com.renvovik.enarnews.gololy.GololyListFragment;
import com.renvovik.enarnews.googlearabic.GoogleArabicListFragment;
import com.renvovik.enarnews.jscarabic.JSCArabicListFragment;
import com.renvovik.enarnews.jscarabicsports.JSCArabicSportsListFragment;
import com.renvovik.enarnews.korabia.KorabiaListFragment;
import com.renvovik.enarnews.masrawy.MasrawyListFragment;
import com.renvovik.enarnews.mawaly.MawalyListFragment;
import com.renvovik.enarnews.nilemotors.NileMotorsListFragment;
import com.renvovik.enarnews.okaz.OkazListFragment;
import com.renvovik.enarnews.rssd.RSDListFragment;
import com.renvovik.enarnews.sada.SadaListFragment;
import com.renvovik.enarnews.saudishift.SaudiShiftListFragment;
import com.renvovik.enarnews.shrouk.ShroukListFragment;
import com.renvovik.enarnews.teqnya.TeqnyaListFragment;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.yallakora.YallaKoraListFragment;
import com.renvovik.enarnews.youm7.ElYoum7ListFragment;
import com.google.ads.AdListener;

/**
 * Holds the shared feed fields and an async loader that, once a feed is parsed,
 * passes it to the list fragment matching the requested source and refreshes that list.
 */
public class Arabic_Fragment extends SherlockFragmentActivity implements Animation.AnimationListener,
AdListener{
	
	/**
	 * Feed from the xmlpullparser package; most branches in onPostExecute hand this one to their
	 * list fragment.
	 */
	RSSFeed feed;
	/**
	 * Feed from the other parser package. Only the elwatannews, okaz, cnn, slaati, aljazeera.net,
	 * aljazeerasport.net and almasryalyoum branches read it; every other branch reads feed.
	 */
	com.renvovik.enarnews.parser.RSSFeed watan;
	/**
	 * The URL of the feed being loaded; its text alone decides which list receives the result.
	 * Because it is static, every instance shares it, so if it changes before a running task
	 * finishes, that task's result goes to the list for the newer URL. It must be non-null when
	 * onPostExecute runs, or the first contains call throws NullPointerException.
	 */
	public static String rssForBundle;
	
	public static ListViewAdapter adapter;

	

	/**
	 * Declared as an inner (non-static) class so that it reads feed and watan from the enclosing
	 * activity.
	 */
	public class AsyncLoadXMLFeed extends AsyncTask<Object, Object, Object> 
	{
		/**
		 * Runs on the UI thread, which is why it can touch the fragments' views directly. Exactly
		 * one branch runs: the first whose key occurs in rssForBundle. If no key matches, no list
		 * is updated and its progress view stays visible.
		 */
		@Override	
		protected void onPostExecute(Object result) 
		{
			
			super.onPostExecute(result);
			
			
			// Keys are matched with a case-sensitive contains, and the first match wins, so order
			// is part of the routing. For example, a URL with "filgoal" also contains "goal"; it
			// reaches FilGoalListFragment only because that branch comes before the "goal" one.
			// Place a new key below any other key that is a substring of its URLs.
			if(rssForBundle.contains("masrawy"))
			{
				// The feed is assigned before notifyDataSetChanged so that the refresh runs
				// against the new feed and not the previous one.
				MasrawyListFragment.feed = feed;
				// adapter, lv and progress are static fields of the target fragment and must
				// already be set when this runs, or these calls throw NullPointerException.
				MasrawyListFragment.adapter.notifyDataSetChanged();
				// Show the list and hide the progress view only after the data has been swapped
				// in, so the old rows never appear under a finished load.
				MasrawyListFragment.lv.setVisibility(View.VISIBLE);	
				MasrawyListFragment.progress.setVisibility(View.INVISIBLE);
				
				// Moves the selection to the first row after any header, so a reloaded list starts
				// at the top and not at the old scroll position.
				MasrawyListFragment.lv.setSelectionAfterHeaderView();
			}
			
			else if(rssForBundle.contains("alweeam"))
			{
				AlweeamListFragment.feed = feed;
				AlweeamListFragment.adapter.notifyDataSetChanged();
				AlweeamListFragment.lv.setVisibility(View.VISIBLE);	
				AlweeamListFragment.progress.setVisibility(View.INVISIBLE);
				
				AlweeamListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("rassd.com/rss.php"))
			{
				RSDListFragment.feed = feed;
				RSDListFragment.adapter.notifyDataSetChanged();
				RSDListFragment.lv.setVisibility(View.VISIBLE);	
				RSDListFragment.progress.setVisibility(View.INVISIBLE);
				
				RSDListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("elwatannews"))
			{
				// This branch reads watan and not feed. The fragment's feed field has the other
				// parser's RSSFeed type, so changing which parser loads this source also means
				// changing this line to match.
				ElWatanListFragment.feed = watan;
				ElWatanListFragment.adapter.notifyDataSetChanged();
				ElWatanListFragment.lv.setVisibility(View.VISIBLE);	
				ElWatanListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElWatanListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("el-balad"))
			{
				ElBaladListFragment.feed = feed;
				ElBaladListFragment.adapter.notifyDataSetChanged();
				ElBaladListFragment.lv.setVisibility(View.VISIBLE);	
				ElBaladListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElBaladListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("google"))
			{
				// "google" is a broad key. Any URL containing it that no earlier key matched lands
				// here, including one meant for a source listed further down.
				GoogleArabicListFragment.feed = feed;
				GoogleArabicListFragment.adapter.notifyDataSetChanged();
				GoogleArabicListFragment.lv.setVisibility(View.VISIBLE);	
				GoogleArabicListFragment.progress.setVisibility(View.INVISIBLE);
				
				GoogleArabicListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("okaz"))
			{
				OkazListFragment.feed = watan;
				OkazListFragment.adapter.notifyDataSetChanged();
				OkazListFragment.lv.setVisibility(View.VISIBLE);	
				OkazListFragment.progress.setVisibility(View.INVISIBLE);
				
				OkazListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("cnn"))
			{
				// "cnn" is three letters. Any URL containing them that no earlier key matched goes
				// to the CNN list.
				CNNListFragment.feed = watan;
				CNNListFragment.adapter.notifyDataSetChanged();
				CNNListFragment.lv.setVisibility(View.VISIBLE);	
				CNNListFragment.progress.setVisibility(View.INVISIBLE);
				
				CNNListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("kuwait"))
			{
				// A URL containing both "elwatannews" and "kuwait" goes to ElWatanListFragment,
				// because that key is tested first.
				ElWatanKwListFragment.feed = feed;
				ElWatanKwListFragment.adapter.notifyDataSetChanged();
				ElWatanKwListFragment.lv.setVisibility(View.VISIBLE);	
				ElWatanKwListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElWatanKwListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("slaati"))
			{
				SadaListFragment.feed = watan;
				SadaListFragment.adapter.notifyDataSetChanged();
				SadaListFragment.lv.setVisibility(View.VISIBLE);	
				SadaListFragment.progress.setVisibility(View.INVISIBLE);
				
				SadaListFragment.lv.setSelectionAfterHeaderView();
			}
				else if(rssForBundle.contains("aljazeera.net"))
				{
					// "aljazeerasport.net" does not contain "aljazeera.net", so these two keys
					// cannot catch each other's URLs and their relative order does not matter.
					JSCArabicListFragment.feed = watan;
					JSCArabicListFragment.adapter.notifyDataSetChanged();
					JSCArabicListFragment.lv.setVisibility(View.VISIBLE);	
					JSCArabicListFragment.progress.setVisibility(View.INVISIBLE);
					
					JSCArabicListFragment.lv.setSelectionAfterHeaderView();
				}
				else if(rssForBundle.contains("aljazeerasport.net"))
				{
					JSCArabicSportsListFragment.feed = watan;
					JSCArabicSportsListFragment.adapter.notifyDataSetChanged();
					JSCArabicSportsListFragment.lv.setVisibility(View.VISIBLE);	
					JSCArabicSportsListFragment.progress.setVisibility(View.INVISIBLE);
					
					JSCArabicSportsListFragment.lv.setSelectionAfterHeaderView();
				}

			else if(rssForBundle.contains("almasryalyoum"))
			{
				ElMasryListFragment.feed = watan;
				ElMasryListFragment.adapter.notifyDataSetChanged();
				ElMasryListFragment.lv.setVisibility(View.VISIBLE);	
				ElMasryListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElMasryListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alriyadh"))
			{
				AlRyadListFragment.feed = feed;
				AlRyadListFragment.adapter.notifyDataSetChanged();
				AlRyadListFragment.lv.setVisibility(View.VISIBLE);	
				AlRyadListFragment.progress.setVisibility(View.INVISIBLE);
				
				AlRyadListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("bbc"))
			{
				BBCArabicListFragment.feed = feed;
				BBCArabicListFragment.adapter.notifyDataSetChanged();
				BBCArabicListFragment.lv.setVisibility(View.VISIBLE);	
				BBCArabicListFragment.progress.setVisibility(View.INVISIBLE);
				
				BBCArabicListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("filgoal"))
			{
				FilGoalListFragment.feed = feed;
				FilGoalListFragment.adapter.notifyDataSetChanged();
				FilGoalListFragment.lv.setVisibility(View.VISIBLE);	
				FilGoalListFragment.progress.setVisibility(View.INVISIBLE);
				
				FilGoalListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("yallakora"))
			{
				YallaKoraListFragment.feed = feed;
				YallaKoraListFragment.adapter.notifyDataSetChanged();
				YallaKoraListFragment.lv.setVisibility(View.VISIBLE);	
				YallaKoraListFragment.progress.setVisibility(View.INVISIBLE);
				
				YallaKoraListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("youm7"))
			{
				ElYoum7ListFragment.feed = feed;
				ElYoum7ListFragment.adapter.notifyDataSetChanged();
				ElYoum7ListFragment.lv.setVisibility(View.VISIBLE);	
				ElYoum7ListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElYoum7ListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("al-madina"))
			{
				AlMadinaListFragment.feed = feed;
				AlMadinaListFragment.adapter.notifyDataSetChanged();
				AlMadinaListFragment.lv.setVisibility(View.VISIBLE);	
				AlMadinaListFragment.progress.setVisibility(View.INVISIBLE);
				
				AlMadinaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("albayan"))
			{
				ElByanListFragment.feed = feed;
				ElByanListFragment.adapter.notifyDataSetChanged();
				ElByanListFragment.lv.setVisibility(View.VISIBLE);	
				ElByanListFragment.progress.setVisibility(View.INVISIBLE);
				ElByanListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alittihad"))
			{
				ElEthadListFragment.feed = feed;
				ElEthadListFragment.adapter.notifyDataSetChanged();
				ElEthadListFragment.lv.setVisibility(View.VISIBLE);	
				ElEthadListFragment.progress.setVisibility(View.INVISIBLE);
				
				ElEthadListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("goal"))
			{
				// Would also match filgoal URLs. This works only because the "filgoal" branch sits
				// above it.
				GoalListFragment.feed = feed;
				GoalListFragment.adapter.notifyDataSetChanged();
				GoalListFragment.lv.setVisibility(View.VISIBLE);	
				GoalListFragment.progress.setVisibility(View.INVISIBLE);
				GoalListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("akhbarak"))
			{
				AkhbarkListFragment.feed = feed;
				AkhbarkListFragment.adapter.notifyDataSetChanged();
				AkhbarkListFragment.lv.setVisibility(View.VISIBLE);	
				AkhbarkListFragment.progress.setVisibility(View.INVISIBLE);
				AkhbarkListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("tech-wd"))
			{
				AlamListFragment.feed = feed;
				AlamListFragment.adapter.notifyDataSetChanged();
				AlamListFragment.lv.setVisibility(View.VISIBLE);	
				AlamListFragment.progress.setVisibility(View.INVISIBLE);
				AlamListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("electrony"))
			{
				ElectronyListFragment.feed = feed;
				ElectronyListFragment.adapter.notifyDataSetChanged();
				ElectronyListFragment.lv.setVisibility(View.VISIBLE);	
				ElectronyListFragment.progress.setVisibility(View.INVISIBLE);
				ElectronyListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alhayat"))
			{
				AlHayahListFragment.feed = feed;
				AlHayahListFragment.adapter.notifyDataSetChanged();
				AlHayahListFragment.lv.setVisibility(View.VISIBLE);	
				AlHayahListFragment.progress.setVisibility(View.INVISIBLE);
				AlHayahListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alanba"))
			{
				AlAnbaaListFragment.feed = feed;
				AlAnbaaListFragment.adapter.notifyDataSetChanged();
				AlAnbaaListFragment.lv.setVisibility(View.VISIBLE);	
				AlAnbaaListFragment.progress.setVisibility(View.INVISIBLE);
				AlAnbaaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("emaratalyoum"))
			{
				EmaratAlyoumListFragment.feed = feed;
				EmaratAlyoumListFragment.adapter.notifyDataSetChanged();
				EmaratAlyoumListFragment.lv.setVisibility(View.VISIBLE);
				EmaratAlyoumListFragment.progress.setVisibility(View.INVISIBLE);
				EmaratAlyoumListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("aawsat"))
			{
				// This test comes before the "alsharq" one, so a URL containing both keys goes to
				// AlSharkAlAwsatListFragment.
				AlSharkAlAwsatListFragment.feed = feed;
				AlSharkAlAwsatListFragment.adapter.notifyDataSetChanged();
				AlSharkAlAwsatListFragment.lv.setVisibility(View.VISIBLE);	
				AlSharkAlAwsatListFragment.progress.setVisibility(View.INVISIBLE);
				AlSharkAlAwsatListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alhurra"))
			{
				AlHurraListFragment.feed = feed;
				AlHurraListFragment.adapter.notifyDataSetChanged();
				AlHurraListFragment.lv.setVisibility(View.VISIBLE);
				AlHurraListFragment.progress.setVisibility(View.INVISIBLE);
				AlHurraListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("eurosport"))
			{
				EuroSportArabiaListFragment.feed = feed;
				EuroSportArabiaListFragment.adapter.notifyDataSetChanged();
				EuroSportArabiaListFragment.lv.setVisibility(View.VISIBLE);	
				EuroSportArabiaListFragment.progress.setVisibility(View.INVISIBLE);
				EuroSportArabiaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("fifa"))
			{
				FifaArabiaListFragment.feed = feed;
				FifaArabiaListFragment.adapter.notifyDataSetChanged();
				FifaArabiaListFragment.lv.setVisibility(View.VISIBLE);	
				FifaArabiaListFragment.progress.setVisibility(View.INVISIBLE);
				FifaArabiaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("dostor"))
			{
				DostorListFragment.feed = feed;
				DostorListFragment.adapter.notifyDataSetChanged();
				DostorListFragment.lv.setVisibility(View.VISIBLE);	
				DostorListFragment.progress.setVisibility(View.INVISIBLE);
				DostorListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("filfan"))
			{
				FilfanListFragment.feed = feed;
				FilfanListFragment.adapter.notifyDataSetChanged();
				FilfanListFragment.lv.setVisibility(View.VISIBLE);	
				FilfanListFragment.progress.setVisibility(View.INVISIBLE);
				FilfanListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("gololy"))
			{
				GololyListFragment.feed = feed;
				GololyListFragment.adapter.notifyDataSetChanged();
				GololyListFragment.lv.setVisibility(View.VISIBLE);	
				GololyListFragment.progress.setVisibility(View.INVISIBLE);
				GololyListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("elcinema"))
			{
				CinemaListFragment.feed = feed;
				CinemaListFragment.adapter.notifyDataSetChanged();
				CinemaListFragment.lv.setVisibility(View.VISIBLE);	
				CinemaListFragment.progress.setVisibility(View.INVISIBLE);
				CinemaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("saudishift"))
			{
				SaudiShiftListFragment.feed = feed;
				SaudiShiftListFragment.adapter.notifyDataSetChanged();
				SaudiShiftListFragment.lv.setVisibility(View.VISIBLE);	
				SaudiShiftListFragment.progress.setVisibility(View.INVISIBLE);
				SaudiShiftListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("nilemotors"))
			{
				NileMotorsListFragment.feed = feed;
				NileMotorsListFragment.adapter.notifyDataSetChanged();
				NileMotorsListFragment.lv.setVisibility(View.VISIBLE);	
				NileMotorsListFragment.progress.setVisibility(View.INVISIBLE);
				NileMotorsListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("SultanBlog"))
			{
				// The key is case-sensitive. A URL with a different capitalisation of "SultanBlog"
				// falls through to the keys below.
				TeqnyaListFragment.feed = feed;
				TeqnyaListFragment.adapter.notifyDataSetChanged();
				TeqnyaListFragment.lv.setVisibility(View.VISIBLE);	
				TeqnyaListFragment.progress.setVisibility(View.INVISIBLE);
				TeqnyaListFragment.lv.setSelectionAfterHeaderView();
				
			}
			
			else if(rssForBundle.contains("ardroid"))
			{
				ArdroidListFragment.feed = feed;
				ArdroidListFragment.adapter.notifyDataSetChanged();
				ArdroidListFragment.lv.setVisibility(View.VISIBLE);	
				ArdroidListFragment.progress.setVisibility(View.INVISIBLE);
				ArdroidListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("alsharq"))
			{
				// Only URLs that matched none of the keys above reach this branch, including
				// "aawsat".
				AlSharkListFragment.feed = feed;
			
				AlSharkListFragment.adapter.notifyDataSetChanged();
				AlSharkListFragment.lv.setVisibility(View.VISIBLE);	
				AlSharkListFragment.progress.setVisibility(View.INVISIBLE);
				AlSharkListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("korabia"))
			{
				KorabiaListFragment.feed = feed;
			
				KorabiaListFragment.adapter.notifyDataSetChanged();
				KorabiaListFragment.lv.setVisibility(View.VISIBLE);	
				KorabiaListFragment.progress.setVisibility(View.INVISIBLE);
				KorabiaListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("burnews"))
			{
				BurnewsListFragment.feed = feed;
			
				BurnewsListFragment.adapter.notifyDataSetChanged();
				BurnewsListFragment.lv.setVisibility(View.VISIBLE);	
				BurnewsListFragment.progress.setVisibility(View.INVISIBLE);
				BurnewsListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("mawaly"))
			{
				MawalyListFragment.feed = feed;
			
				MawalyListFragment.adapter.notifyDataSetChanged();
				MawalyListFragment.lv.setVisibility(View.VISIBLE);	
				MawalyListFragment.progress.setVisibility(View.INVISIBLE);
				MawalyListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("GalerieArtciles"))
			{
				// Matched exactly as spelled and with the same capitalisation. Changing the key's
				// spelling would stop URLs that contain the current text from matching.
				ElHadafListFragment.feed = feed;
			
				ElHadafListFragment.adapter.notifyDataSetChanged();
				ElHadafListFragment.lv.setVisibility(View.VISIBLE);	
				ElHadafListFragment.progress.setVisibility(View.INVISIBLE);
				ElHadafListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("ennaharonline"))
			{
				ElnaharListFragment.feed = feed;
			
				ElnaharListFragment.adapter.notifyDataSetChanged();
				ElnaharListFragment.lv.setVisibility(View.VISIBLE);	
				ElnaharListFragment.progress.setVisibility(View.INVISIBLE);
				ElnaharListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("echoroukonline"))
			{
				ShroukListFragment.feed = feed;
			
				ShroukListFragment.adapter.notifyDataSetChanged();
				ShroukListFragment.lv.setVisibility(View.VISIBLE);	
				ShroukListFragment.progress.setVisibility(View.INVISIBLE);
				ShroukListFragment.lv.setSelectionAfterHeaderView();
			}
			else if(rssForBundle.contains("elbilad"))
			{
				// Last branch. A URL that reaches past it updates nothing, and the list that
				// started the load keeps showing its progress view.
				ElBiladListFragment.feed = feed;
			
				ElBiladListFragment.adapter.notifyDataSetChanged();
				ElBiladListFragment.lv.setVisibility(View.VISIBLE);	
				ElBiladListFragment.progress.setVisibility(View.INVISIBLE);
				ElBiladListFragment.lv.setSelectionAfterHeaderView();
			}
			


		}
	}

	}
