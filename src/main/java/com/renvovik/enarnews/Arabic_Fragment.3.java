package com.renvovik.enarnews;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import shared.ui.actionscontentview.ActionsContentView;

public class Arabic_Fragment extends SherlockFragmentActivity implements
		AnimationListener, AdListener {

	private InterstitialAd interstitial;
	ImageView ll;
	private TextView mTitleTextView;
	File youm7feed;
	String feedFileName = "youm7importantnews";
	private EditText searchList;
	private Animation animation1, animation2;
	LinearLayout searchlayout;
	public static ActionsContentView viewActionsContentView;
	public static ListView viewActionsList;
	public static ListViewAdapter adapter;
	/**
	 * Starts empty so code using title before add() runs sees zero items. add() reloads it from
	 * the "order" key each time.
	 */
	public static String[] title = {};
	String[] actions = {};
	/**
	 * Static and shared with the static remove(); add() clears and refills it in place rather than
	 * replacing the list.
	 */
	public static ArrayList<MenuItems> arraylist = new ArrayList<MenuItems>();
	ImageView settings, open_close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.side_menu);

		AppRaterArabic.app_launched(this);

		// Ads
		interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
		// Interstitial events are delivered to this activity through its AdListener
		// implementation.
		interstitial.setAdListener(this);


		AdRequest adRequest = new AdRequest();


		// With the emulator registered as a test device, ad requests made on an emulator return
		// test ads.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		
		interstitial.loadAd(adRequest);

		// Animation
		animation1 = AnimationUtils.loadAnimation(this, R.anim.to_middle);
		// Both flip halves report to this activity, which implements AnimationListener.
		animation1.setAnimationListener(this);
		animation2 = AnimationUtils.loadAnimation(this, R.anim.from_middle);
		animation2.setAnimationListener(this);

		// This only resolves the file's path in the app's private files directory. No file is
		// created or opened here.
		youm7feed = getBaseContext().getFileStreamPath(feedFileName);

		title = loadArray("order", getApplicationContext());


		TextView v = (TextView) findViewById(R.id.addname);
		try {
			v.setTypeface(MainActivity.tfArabic);
			v.setTypeface(MainActivity.tfArabic);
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
		open_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabled before the flip starts so repeated taps can't stack overlapping show
				// and hide toggles.
				v.setEnabled(false);
				// Dropping any leftover animation makes startAnimation replay animation1 from its
				// first frame.
				open_close.clearAnimation();
				open_close.setAnimation(animation1);
				open_close.startAnimation(animation1);
				// Toggles the side menu: if the actions pane is open, return to the content;
				// otherwise open the actions.
				if (viewActionsContentView.isActionsShown()) {
					viewActionsContentView.showContent();
				} else {
					viewActionsContentView.showActions();
				}
			}
		});
		// Must stay before the mTitleTextView and ll calls below, because onCreate never assigns
		// either field itself.
		initializeActionBar();

		// actions is empty, so the action bar dropdown has no entries. The overrides only apply
		// the Arabic typeface to each row. The casts hold because an ArrayAdapter built with just
		// a layout resource requires that layout to be a TextView.
		ArrayAdapter<String> dropDownAdapter = new ArrayAdapter<String>(
				getBaseContext(), R.layout.custom_dropdown, actions) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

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
		dropDownAdapter.setDropDownViewResource(R.layout.custom_dropdown);

		// Returning false marks the selection as unhandled, since the dropdown carries no actions.
		ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				return false;
			}
		};

		getSupportActionBar().setListNavigationCallbacks(dropDownAdapter,
				navigationListener);

		// Initial content shown before any menu item is picked. Source items use their own ids in
		// the branches below.
		showFragment(77);

		mTitleTextView.setText("أخبار جوجل");
		mTitleTextView.setTypeface(MainActivity.tfArabic);

		ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						SelectArabicSources.class);
				startActivity(i);
			}
		});

		settings.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent set = new Intent(getApplicationContext(),
						Preferences.class);
				startActivity(set);
			}
		});
		add();

		searchList = (EditText) findViewById(R.id.searchList);
		searchList.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Runs on every focus change, gaining or losing, so the hint stays blank until an
				// item click puts it back.
				searchList.setHint("");
			}
		});
		new Thread(new Runnable() {
			public void run() {
				searchList.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Focusability is switched on at the first touch. Returning false lets the
						// EditText still handle the touch itself (cursor placement, keyboard).
						v.setFocusable(true);
						v.setFocusableInTouchMode(true);
						return false;
					}
				});
				searchList.addTextChangedListener(new TextWatcher() {
					// The text is lowercased with the default locale before filtering. The adapter
					// field is static and replaced on every add() call, so the filter always
					// reaches the adapter that is currently shown.
					public void afterTextChanged(Editable s) {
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
				viewActionsList.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
					                        long id) {
						// Items are matched by their displayed title text, not by list position,
						// so the user's saved order can change freely. Branches are tried in order
						// and most use contains(), so a title that holds an earlier key as a
						// substring is taken by that earlier branch. Short names use equals() so
						// they don't catch longer titles that contain them. A title that matches
						// no branch only resets the search field.
						TextView tv = (TextView) view.findViewById(R.id.title);
						String item = tv.getText().toString();
						// Clearing the text fires the TextWatcher with an empty string, so the
						// full list comes back before the menu is hidden. The hint is restored
						// here because the focus listener blanks it.
						searchList.setText("");
						searchList.setHint("البحث السريع");
						searchlayout.setVisibility(View.GONE);


						if (item.contains("اليوم السابع")) {
							mTitleTextView.setText("");
							showFragment(1);
							// Each source branch follows the same order: swap the content
							// fragment, set the action bar icon, reset the toggle button to its
							// "open" image, then log the analytics event.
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
							// This branch leaves the previous title text in place and logs no
							// analytics event.
							showFragment(8);
							getSupportActionBar().setIcon(R.drawable.arabic);
							open_close.setImageResource(R.drawable.open_side_menu);

						} else if (item.contains("موقع اخبارك")) {
							mTitleTextView.setText("موقع اخبارك");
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

						} else if (item.equals("السينما.كوم")) {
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
		}).start();
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Log.d("RESUME", "RESUME");
		FlurryAgent.logEvent("Arabic_News");
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		boolean previouslyStarted = prefs.getBoolean("secondtime", false);
		// The flag is written before the selection screen opens, so that screen is forced only
		// once even if the user backs out of it. commit() writes synchronously.
		if (!previouslyStarted) {
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("secondtime", Boolean.TRUE);
			edit.commit();

			Intent n = new Intent(getApplicationContext(),
					SelectArabicSources.class);
			startActivity(n);
		}
		// Rebuilds the menu on every resume so sources chosen in the selection screen appear on
		// return. On first launch this runs after the add() call in onCreate, so the list is built
		// twice.
		add();
		super.onResume();
	}

	/**
	 * Rebuilds the side menu from the saved "order" array. The shared list is emptied first, so
	 * calling this repeatedly never duplicates entries. An empty or missing order gives an empty
	 * menu. A title whose MenuItems constructor throws is logged and skipped, and the rest are
	 * still added.
	 */
	public void add() {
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
		// A fresh adapter is made on each call rather than notifying the old one, because the list
		// contents were replaced wholesale.
		adapter = new ListViewAdapter(this, arraylist);
		viewActionsList.setAdapter(adapter);
		// Typed filtering itself is driven by the search field's TextWatcher calling
		// adapter.filter.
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

}
