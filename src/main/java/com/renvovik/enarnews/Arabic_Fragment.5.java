package com.renvovik.enarnews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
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

import shared.ui.actionscontentview.ActionsContentView;

public class Arabic_Fragment extends SherlockFragmentActivity implements Animation.AnimationListener,
		AdListener {

	public static String fontSize;
	public static String descFontSize;
	private boolean isBackOfCardShowing = true;
	private Animation animation1, animation2;
	ImageView ll, open_close;
	private InterstitialAd interstitial;

	public static ListView viewActionsList;
	public static ActionsContentView viewActionsContentView;

	public static AsyncLoadXMLFeed y;
	public static String rssForBundle;

	private ActionBar mActionBar;
	private TextView mTitleTextView;
	private View mCustomView;
	private LayoutInflater mInflater;

	LinearLayout searchlayout;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			// The home button toggles the side menu.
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
			mTitleTextView.setText("Google News");
			showFragment(77);
			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/** Called when activity is visible to the user. */

	@Override
	protected void onStart() {
		Log.d("ON START", "onstart");
		SharedPreferences getPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// Font sizes are read again on every start and resume, so changes made in Preferences
		// apply on return. "normal" is used when they are unset.
		fontSize = getPref.getString("fontSize", "normal");
		descFontSize = getPref.getString("descFontSize", "normal");
		super.onStart();

		// Start Flurry.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.setReportLocation(true);
		FlurryAgent.setLogEnabled(true);

	}

	@Override
	protected void onResumeFragments() {
		SharedPreferences getPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		fontSize = getPref.getString("fontSize", "normal");
		descFontSize = getPref.getString("descFontSize", "normal");
		super.onResumeFragments();
	}

	private void initializeActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setDisplayShowTitleEnabled(true);

		mInflater = LayoutInflater.from(this);

		mCustomView = mInflater.inflate(R.layout.action_bar, null);
		mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView.setTypeface(MainActivity.tfArabic);
		mTitleTextView.setText("ENAR News");

		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);

		ll = (ImageView) findViewById(R.id.listSetting);

		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.top_bar_wh));
		getSupportActionBar().setNavigationMode(
				ActionBar.NAVIGATION_MODE_STANDARD);
		viewActionsContentView = (ActionsContentView) findViewById(R.id.actionsContentView);
		viewActionsList = (ListView) findViewById(R.id.actions);
		searchlayout = (LinearLayout) findViewById(R.id.searchLayout);
		searchlayout.setVisibility(View.GONE);
		// With swiping off, the menu opens and closes only through the home button.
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
	 * asked for even when offline. With no active network a blocking dialog is shown; otherwise
	 * any running feed task is replaced by a new one for this link.
	 */
	private void checkNetworkConnection(String RSSFEEDLINK) {
		final String RSSFEEDLINKURL = RSSFEEDLINK;
		rssForBundle = RSSFEEDLINK;
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (conMgr.getActiveNetworkInfo() == null) {

			// no internet connection

			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			// Not cancelable, so the user must either close the activity or retry.
			alert.setMessage(
					"يوجد خطأ في الاتصال , يرجي التأكد من الشبكة واعادة المحاولة")
					.setTitle("خطأ في الاتصال")
					.setCancelable(false)
					.setPositiveButton("إغلاق",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									finish();
								}
							})
					.setNegativeButton("اعاده المحاولة",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Retry the connection check
									dialog.dismiss();
									// Runs the whole check again; if still offline, a fresh dialog
									// appears.
									checkNetworkConnection(RSSFEEDLINKURL);
								}
							});

			AlertDialog dialog = alert.create();
			dialog.show();
		} else {
			// On the first call y is still null, so the exception from cancel is swallowed and
			// loading goes ahead.
			try {
				y.cancel(true);
				Log.d("TASK", "" + y.isCancelled());
			} catch (Exception e) {
			}

			y = null;

			y = new AsyncLoadXMLFeed(RSSFEEDLINKURL);
			y.execute();

		}

	}

	public class AsyncLoadXMLFeed extends AsyncTask<Object, Object, Object> {

		private String url;

		public AsyncLoadXMLFeed(String url) {
			this.url = url;
		}

	}

	/**
	 * Reads an array stored as a size key plus one key per index. For example, "feeds" with
	 * "feeds_size" of 2 reads "feeds_0" and "feeds_1". A missing size gives an empty array, and a
	 * missing entry gives null.
	 */
	public String[] loadArray(String arrayName, Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("preferencename", 0);
		int size = prefs.getInt(arrayName + "_size", 0);
		String[] array = new String[size];
		for (int i = 0; i < size; i++)
			array[i] = prefs.getString(arrayName + "_" + i, null);
		return array;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == animation1) {

			if (isBackOfCardShowing) {
				open_close.setImageResource(R.drawable.close_side_menu);
			} else {
				open_close.setImageResource(R.drawable.open_side_menu);
			}
			open_close.clearAnimation();
			open_close.setAnimation(animation2);
			open_close.startAnimation(animation2);

		} else { // animation2
			// The state flips only after the second half, so the icon chosen in the first half
			// matches the state before the toggle.
			isBackOfCardShowing = !isBackOfCardShowing;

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
		// Only the interstitial is shown once loaded.
		if (ad == this.interstitial) {
			interstitial.show();
		}
	}

}
