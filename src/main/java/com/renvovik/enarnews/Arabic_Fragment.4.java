package com.renvovik.enarnews;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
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
import com.renvovik.enarnews.yallakora.YallaKoraListFragment;
import com.renvovik.enarnews.youm7.ElYoum7ListFragment;
import com.google.ads.AdListener;

import shared.ui.actionscontentview.ActionsContentView;

/**
 * Activity that shows one news source at a time in R.id.content. Sources with sections get an
 * action-bar dropdown whose items reload the feed. It also implements Animation.AnimationListener
 * and AdListener.
 */
public class Arabic_Fragment extends SherlockFragmentActivity implements Animation.AnimationListener, AdListener {

	/**
	 * Static, so other classes can reach the list adapter and the content view without a reference
	 * to this activity. A single value is shared by all instances, and a new activity overwrites
	 * it.
	 */
	public static ListViewAdapter adapter;
	/**
	 * Static like adapter; showFragment calls showContent on it after every handled position, so
	 * it must be assigned before showFragment first runs.
	 */
	public static ActionsContentView viewActionsContentView;
	private TextView mTitleTextView;
	/**
	 * Starts as a zero-length array. Each list-mode case in showFragment assigns a new label
	 * array; standard-mode cases and position 99 leave it holding the last list it was given.
	 */
	String[] actions = {};

	// Shows the rss feed in the main activity content view
	private void showFragment(int position) {

		// Update the main content by replacing fragments
		Fragment frag;

		// position selects the news source. Handled positions are 1 to 7, 9 to 25, 27 to 36, 38 to
		// 41, 43, 44, 46 to 53, 77 and 99. Standard-mode cases pass one feed address immediately.
		// List-mode cases install a dropdown whose listener does the fetching.
		switch (position) {

		case 1:// Al-youm7

			// The navigation mode belongs to the action bar, not to any fragment, so each source
			// case sets it itself. List mode shows the dropdown built below; standard mode hides
			// it.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// A fresh array replaces the field for each list-mode source. The adapter keeps the
			// array it was built with, so a later case reassigning actions does not alter a
			// dropdown already installed. Fourteen labels here, matched by cases 0 to 13 in the
			// listener.
			actions = new String[] { "أخبار عاجلة", "تقارير مصرية",
					"أخبار الحوادث", "أخبار المحافظات", "أخبار عربية",
					"أخبار عالمية", "أخبار اقتصادية", "بورصه و بنوك",
					"أخبار رياضية", "أخبار فنية", "تلفزيون و توك شو",
					"أخبار ثقافية", "منوعات و مجتمع", "صحة و طب", };

			// This local shadows the static field adapter, which this method never touches.
			// getView and getDropDownView are both overridden because the closed action-bar item
			// and the open list build their rows through separate calls. Without the second
			// override, the open list would show the default typeface.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getBaseContext(), R.layout.custom_dropdown, actions) {
				// The parameter position here shadows showFragment's position; inside the adapter
				// it is the row index. The cast to TextView holds only if the root of
				// R.layout.custom_dropdown is a TextView. ArrayAdapter already requires that when
				// it is given a layout id with no text view id.
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {

					// The typeface is applied on every call, not just on inflation. This way a
					// recycled convertView and a freshly inflated row come out the same.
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

			// Selection depends on itemPosition alone; itemId is ignored. Case i loads the feed
			// for actions[i], so reordering the labels means reordering the cases too. Each case
			// shows the fragment's static progress view and hides its static list before the
			// address is passed on. Those static fields must therefore be set by the time any item
			// is chosen.
			ActionBar.OnNavigationListener mOnNavigationListener = new ActionBar.OnNavigationListener() {

				// Get called when an item is clicked
				public boolean onNavigationItemSelected(int itemPosition,
						long itemId) {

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

					// false is returned for every position, including a position that has no case.
					// In that case nothing changes: progress is not shown and no feed is
					// requested.
					return false;
				}
			};
			// The list-mode cases never call checkNetworkConnection directly. Their first feed is
			// loaded only through the listener, when the action bar reports a selected item. The
			// previous source's adapter and listener are replaced here. From then on, selections
			// go only to this source's fragment fields.
			getSupportActionBar().setListNavigationCallbacks(adapter,
					mOnNavigationListener);

			// A new fragment instance is created on every call, even when the same position is
			// chosen twice in a row. The old instance is dropped by the replace below.
			frag = new ElYoum7ListFragment();
			break;

		case 2:// masrawy

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Eleven labels, matched by cases 0 to 10 in the listener below.
			actions = new String[] { "أخبار مصر - سياسة", "أخبار مصر - رياضة",
					"أخبار مصر - اقتصاد", "أخبار الحوادث و القضايا",
					"أخبار السيارات", "أخبار الفنون", "منوعات",
					"رياضة عالمية", "أخبار الشرق الاوسط", "أخبار العالم",
					"اقتصاد عالمي" };

			// Same typeface-applying adapter as in position 1, built over this source's eleven
			// labels.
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

					// Each case shows the static progress view of MasrawyListFragment and hides
					// its list before the address is passed on.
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
			// Installs this source's dropdown in place of any earlier one.
			getSupportActionBar().setListNavigationCallbacks(adapter2,
					mOnNavigationListener2);

			frag = new MasrawyListFragment();
			break;

		case 3:// Elwatan

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Twenty-one labels, matched by cases 0 to 20 in the listener below.
			actions = new String[] { "أخر الاخبار", "سياسة", "تغطية خاصة",
					"العالم", "العرب", "محافظات", "اقتصاد", "حوادث",
					"تحقيقات", "صحة", "رياضة", "منوعات", "مرأة", "فنون",
					"التلفزيون", "ثقافة", "سيارات", "تكنولوجيا", "الجامعات",
					"الدراسات", "الملاحق" };

			// Same typeface-applying adapter, over twenty-one labels.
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

					// Case 0 passes the base address with no section id; cases 1 to 20 each append
					// a section id. The position-to-label mapping depends on the array order
					// above.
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
			// Installs this source's dropdown; selecting an item reloads ElWatanListFragment
			// through its static progress and lv fields.
			getSupportActionBar().setListNavigationCallbacks(adapter3,
					mOnNavigationListener3);

			frag = new ElWatanListFragment();

			break;

		case 4:

			// Standard mode removes any dropdown a previous list-mode source left behind. With no
			// listener to trigger a load, the single feed is requested here directly.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			// The feed is requested before the fragment is created and before the transaction is
			// queued.
			checkNetworkConnection("http://www.bbc.co.uk/arabic/index.xml");

			frag = new BBCArabicListFragment();

			break;

		case 5: // Rassd

			// Standard mode drops any dropdown left by an earlier list-mode source.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://rassd.com/rss.php");

			frag = new RSDListFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content, frag).commit();
			break;

		case 6: // Almasry Almswy

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Thirteen labels, matched by cases 0 to 12 in the listener below.
			actions = new String[] { "أخبار الصفحة الاولي", "أخبار مصر",
					"عرب وعالم", "تحقيقات", "ثقافة", "حوادث", "فنون",
					"ملفات وحوارات", "منوعات", "وسط الناس", "اقتصاد", "رياضة",
					"علوم ,تكنولوجيا" };

			// Same typeface-applying adapter, over thirteen labels.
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

					// Case 0 uses a homepage feed; cases 1 to 12 use per-term feed addresses. Each
					// case reaches ElMasryListFragment only through its static fields.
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
			// Installs this source's dropdown and listener together, so selections reach only
			// ElMasryListFragment.
			getSupportActionBar().setListNavigationCallbacks(adapter6,
					mOnNavigationListener6);

			frag = new ElMasryListFragment();

			break;

		case 7:// CNN

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Seven labels, matched by cases 0 to 6 in the listener below.
			actions = new String[] { "الأخبار الرئيسية", "العالم",
					"الشرق الاوسط", "اقتصاد", "منوعات",
					"علةم و تكنولوجيا", "رياضة" };

			// Same typeface-applying adapter, over seven labels.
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

					// Each case shows CNNListFragment's static progress view and hides its list
					// before passing the feed address on.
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


		// Position 9 has no body and falls through to 10. Both positions load the same single feed
		// and create the same fragment type.
		case 9:
		case 10:// Akhbarak

			// Standard mode; the single feed is requested directly because there is no dropdown
			// listener.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.akhbarak.net/api/top_news.rss");

			frag = new AkhbarkListFragment();

			break;


		case 11:// Okaz.com

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Seventeen labels, matched by cases 0 to 16 in the listener below.
			actions = new String[] { "الرياض", "الشرقية", "الطائف",
					"القارئ الصحفي", "المدينة المنورة", "ثقافة العصر",
					"جازان", "جدة", "حياة الناس", "شئون الوطن", "فكر سياسي",
					"فنون الرياضة", "كتاب ومقالات", "مال وأعمال",
					"محطة أخيرة", "مسرح الحوادث", "مكة المكرمة" };

			// Same typeface-applying adapter, over seventeen labels.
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

					// Cases 0 to 16 differ only in the file name of the feed address, in the same
					// order as the labels above.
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
			// Installs the dropdown; a selection reloads OkazListFragment through its static
			// fields.
			getSupportActionBar().setListNavigationCallbacks(adapter12,
					mOnNavigationListener12);

			frag = new OkazListFragment();

			break;

		case 12: // Aljazeera

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection("http://www.aljazeera.net/AljazeeraRss/c992b9df-12d8-42ee-a0b0-f7fa7b2d6df8/3ea5221b-aab2-4774-9417-5416dac996db");

			frag = new JSCArabicListFragment();

			break;

		case 13: // Alittihad

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Nine labels, matched by cases 0 to 8 in the listener below.
			actions = new String[] { "الإمارات", "عربي وعالمي", "الإقتصاد",
					"الرياضة", "دنيا", "ثقافة", "تقارير", "حول العالم",
					"أخيرة" };

			// Same typeface-applying adapter, over nine labels.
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

					// Cases 0 to 8 differ only in the channel number, in the same order as the
					// labels above.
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
			// Installs the dropdown; a selection reloads ElEthadListFragment through its static
			// fields.
			getSupportActionBar().setListNavigationCallbacks(adapter13,
					mOnNavigationListener13);

			frag = new ElEthadListFragment();
			break;

		case 14: // El-Bayan

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "اخر الاخبار", "عربي وعالمي", "الإقتصاد",
					"الرياضة", "دنيا", "ثقافة", "تقارير", "حول العالم", "أخيرة" };

			// Same typeface-applying adapter, over the labels assigned just above.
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

					// Each handled case shows ElByanListFragment's static progress view and hides
					// its list before passing the address on.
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

		case 15: // Alriyadh

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Fifteen labels, matched by cases 0 to 14 in the listener below.
			actions = new String[] { "الصفحة الرئيسية", "محليات",
					"شؤون دولية", "مقالات اليوم", "فن", "ثقافة اليوم",
					"محطات متحركة", "الرياض الإقتصادي", "دنيا الرياضة",
					"الأخـيرة", "حوادث", "الكاريكاتير", "متابعات",
					"عيادة الرياض", "تحقيقات وتقارير" };

			// Same typeface-applying adapter, over fifteen labels.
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

					// Cases 0 to 14 differ only in the section part of the file name, in the same
					// order as the labels above.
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
			// Installs the dropdown; a selection reloads AlRyadListFragment through its static
			// fields.
			getSupportActionBar().setListNavigationCallbacks(adapter15,
					mOnNavigationListener15);

			frag = new AlRyadListFragment();

			break;

		case 16: // Sada Almolnac

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.slaati.com/feed");

			frag = new SadaListFragment();

			break;

		case 17: // Weekly Alwee2am

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.alweeam.com.sa/feed/");

			frag = new AlweeamListFragment();

			break;

		case 18: // Almadina

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Ten labels, matched by cases 0 to 9 in the listener below.
			actions = new String[] { "أخبار محلية", "أخبار ثقافية",
					"أخبار إقتصادية", "أخبار سياسية", "أخبار رياضية",
					"كتاب المدينة", "منتدي القراء", "دين ودنيا", "الناس",
					"الأخيرة" };

			// Same typeface-applying adapter, over ten labels.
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

					// Cases 0 to 9 differ only in the numeric feed id. The ids are not in
					// ascending order, so the mapping follows the label order, not the numbers.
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

		case 19: // El-balad

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection("http://el-balad.com/rss.aspx");

			frag = new ElBaladListFragment();

			break;

		case 20: // El-Watan Kuwait

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Seventeen labels, matched by cases 0 to 16 in the listener below.
			actions = new String[] { "الرئيسية", "اهم الأخبار", "مجلس الأمة",
					"أمن ومحاكم", "الاقتصاد", "خارجيات", "الجيل الجديد",
					"محليات", "الرياضة", "بلدي", "المرأة", "أخبار مصر",
					"WEB-TEAM", "فنون", "منوعات", "IWISH", "مدونات الكويت" };

			// Same typeface-applying adapter, over seventeen labels.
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
					// Case 0 passes the base address with no query; cases 1 to 16 each add a
					// category id with the same zone type.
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
			// Installs the dropdown; a selection reloads ElWatanKwListFragment through its static
			// fields.
			getSupportActionBar().setListNavigationCallbacks(adapter20,
					mOnNavigationListener20);

			frag = new ElWatanKwListFragment();

			break;

		case 21: // Filgoal

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Six labels, matched by cases 0 to 5 in the listener below.
			actions = new String[] { "اخر الأخبار", "أخبار الكرة المصرية",
					"أخبار المحترفون", "الكرة العربية", "الكرة الأوروبية",
					"الكرة الأفريقية" };

			// Same typeface-applying adapter, over six labels.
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

					// Case 0 passes the address with no section id; cases 1 to 5 add one each.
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

		case 22: // Yalla kora

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection("http://www.yallakora.com/arabic/rss.aspx?id=1&region=");

			frag = new YallaKoraListFragment();

			break;

		case 23: // Goal

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Three labels, matched by cases 0 to 2 in the listener below.
			actions = new String[] { "الاخبار العربية", "الاخبار السعودية",
					"الاخبار المصرية" };

			// Same typeface-applying adapter, over three labels.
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
					// The three cases differ only in the locale path segment of the feed address.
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

		case 24: // 3lam

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://feeds.feedburner.com/tech-wd");

			frag = new AlamListFragment();

			break;

		case 25: // Electrony

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.electrony.net/feed/");

			frag = new ElectronyListFragment();

			break;

		case 27: // Alhayat

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Twelve labels, matched by cases 0 to 11 in the listener below.
			actions = new String[] { "سياسة", "اقتصاد", "تحقيقات و قضايا",
					"ثقافة", "فنون", "تكنولوجيا", "رياضة", "سينيما", "مصر",
					"سيارات", "علوم", "اتصالات و انترنت" };

			// Same typeface-applying adapter, over twelve labels.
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
					// Cases 7 and 8 use a subcategory path; the others use a category path. Every
					// case follows the label order above.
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

		case 28: // Alanba2

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Eight labels, matched by cases 0 to 7 in the listener below.
			actions = new String[] { "الأولي", "اقتصاد وأعمال", "رياضة",
					"فنون", "منوعات", "عربية وعالمية", "أخبار الكويت",
					"تقارير خاصة" };

			// Same typeface-applying adapter, over eight labels.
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
					// Cases 0 to 7 differ only in the last path segment, in the same order as the
					// labels above.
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

		case 29:// AkhbaralEmarat

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Five labels, matched by cases 0 to 4 in the listener below.
			actions = new String[] { "محليات", "اقتصاد", "سياسة",
					"حياتنا", "رياضة" };

			// Same typeface-applying adapter, over five labels.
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

		case 30: // Alsharka lawsat

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.aawsat.com/rss/AAARSS4.xml");

			frag = new AlSharkAlAwsatListFragment();
			break;

		case 31: // Alhurra

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Twelve labels, matched by cases 0 to 11 in the listener below.
			actions = new String[] { "الاخبار", "العالم",
					"الولايات المتحدة", "عين علي امريكا", "الشرق الاوسط",
					"الكويت", "السعودية", "تركيا", "الامارات العربية المتحدة",
					"البحرين", "رياضة", "علوم و تكنولوجيا" };

			// Same typeface-applying adapter, over twelve labels.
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
					// Each address is passed exactly as written, including the '$' characters in
					// its path.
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

		case 32: // Euro Eport Arabia

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Twelve labels, matched by cases 0 to 11 in the listener below.
			actions = new String[] { "اخر الاخبار", "كرة القدم", "غولف",
					"كرة المضرب", "كرة السلة", "سباق الدراجات",
					"رياضات ميكانيكية", "العاب القوى", "ملاكمة", "كرة اليد",
					"سباحة", "كرة طائرة" };

			// Same typeface-applying adapter, over twelve labels.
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
					// Case 0 uses the site-wide feed; cases 1 to 11 add one sport path segment
					// each, in the same order as the labels above.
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

		case 33:// Fifa Arabia

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			actions = new String[] { "كأس العالم البرازيل 2014 FIFA",
					"كأس العالم للأندية اليابان 2012 FIFA", "أحدث الأخبار",
					"كرة قدم عالمية", "مصر", "الامارات", "السعودية" };

			// Same typeface-applying adapter, over the labels assigned just above.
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
					// Each handled case shows FifaArabiaListFragment's static progress view and
					// hides its list before passing the address on.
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

		case 34:// Aljazeera sport in arabic

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Five labels, matched by cases 0 to 4 in the listener below.
			actions = new String[] { "اخر الأخبار", "كرة قدم", "تنس",
					"رياضات ميكانيكية", "رياضات منوعة" };

			// Same typeface-applying adapter, over five labels.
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

					// Cases 0 to 4 differ only in the posting id, in the same order as the labels
					// above.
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

		case 35: // Dostor newspaper

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);

			checkNetworkConnection("http://dostor.org/?format=feed&type=rss");

			frag = new DostorListFragment();

			break;

		case 36:// Filfan newspaper

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Four labels, matched by cases 0 to 3 in the listener below.
			actions = new String[] { "اخر الأخبار", "عربي", "غربي", "مشاهير" };

			// Same typeface-applying adapter, over four labels.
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
					// Case 0 passes the address with no section id; cases 1 to 3 add section ids 1
					// to 3.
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

		case 38: // Gololy

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.gololy.com/feed");

			frag = new GololyListFragment();

			break;

		case 39: // Elcinima

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.elcinema.com/rss/ar/news.xml");

			frag = new CinemaListFragment();

			break;


		case 40:// Saudi Shifts

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.saudishift.com/feed/");

			frag = new SaudiShiftListFragment();

			break;

		case 41: // Nile Motors

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.nilemotors.com/feed/");

			frag = new NileMotorsListFragment();

			break;

		case 43: // Teqnya

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://feeds.feedburner.com/-SultanBlog?format=xml");

			frag = new TeqnyaListFragment();

			break;

		case 44: // Android Arabia

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://feeds.feedburner.com/ardroid?format=xml");

			frag = new ArdroidListFragment();

			break;


		case 46: // AlSharih

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Eight labels, matched by cases 0 to 7 in the listener below.
			actions = new String[] { "صحيفة الشرق", "محليات", "سياسة",
					"اقتصاد", "ثقافة", "رياضة", "مجتمع", "أخيرة" };

			// Same typeface-applying adapter, over eight labels.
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

					// Case 0 uses the site-wide feed; cases 1 to 7 use a category path, in the
					// same order as the labels above.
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


		case 47: // Korabia

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.korabia.com/rss.aspx");

			frag = new KorabiaListFragment();

			break;

		case 48: // Burnews

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://burnews.com/rss.php?action=feed&m=news&id=&feed=rss20");

			frag = new BurnewsListFragment();

			break;

		case 49: // Mawaly

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_LIST);

			// Six labels, matched by cases 0 to 5 in the listener below.
			actions = new String[] { "موسيقي", "سنيما ومسرح", "نجوم ومشاهير",
					"راديو وتلفزيون", "فن", "منوعة" };

			// Same typeface-applying adapter, over six labels.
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
					// Cases 0 to 5 differ only in the last path segment, in the same order as the
					// labels above.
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

		case 50:// El Hadaf

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://feeds.feedburner.com/GalerieArtciles?format=xml");

			frag = new ElHadafListFragment();

			break;


		case 51: // Ennahar online

			// Standard mode with one feed requested directly; no dropdown is installed.
			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.ennaharonline.com/ar/feed/index.rss");

			frag = new ElnaharListFragment();

			break;

		case 52:// Echorouk online

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.echoroukonline.com/ara/feed/index.rss");

			frag = new ShroukListFragment();

			break;

		case 53:// Elbilad online

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("http://www.elbilad.net/feed/article");

			frag = new ElBiladListFragment();

			break;

		// This is the only position that changes the action bar icon and the title text. No other
		// case resets them, so they stay after the user switches to another source. mTitleTextView
		// must already be assigned before position 77 is shown, or setText throws
		// NullPointerException.
		case 77:

			getSupportActionBar().setNavigationMode(
					ActionBar.NAVIGATION_MODE_STANDARD);
			checkNetworkConnection("https://news.google.com/news/feeds?cf=all&ned=ar_eg&hl=ar&output=rss3");
			getSupportActionBar().setIcon(R.drawable.ic_launcher);
			mTitleTextView.setText("أخبار جوجل");

			frag = new GoogleArabicListFragment();

			break;

		// Position 99 changes neither the navigation mode nor the feed. The action bar keeps the
		// mode, dropdown and listener from whichever position was shown before it.
		case 99:

			frag = new LoadingFragment();
			break;

		// Any position with no case returns here before the transaction: 0, 8, 26, 37, 42, 45, 54
		// to 76, 78 to 98, and anything above 99. For these the current fragment, navigation mode
		// and dropdown stay as they were, and showContent is not called. This return is also what
		// lets frag count as definitely assigned at the replace below, since every other path
		// assigns it.
		default:
			return;
		}

		// Every path that reaches this line has assigned frag. The replace removes whatever
		// fragment R.id.content holds. commit only schedules the swap, so the new fragment's views
		// are not built yet when this method returns. A commit after the activity has saved its
		// instance state throws IllegalStateException, so this method must only run while the
		// activity is active.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, frag).commit();

		// Runs for every handled position, including 99. It comes after the commit is queued, so
		// the content pane is shown for the source just chosen.
		viewActionsContentView.showContent();
	}

}
