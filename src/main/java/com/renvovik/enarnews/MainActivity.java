/*
 * Runs a splash screen in which two rows of seven image buttons scroll in opposite directions on
 * 10 ms timers. About three seconds in, it hides the rows and shows the logo, banner ad, action
 * bar and the Arabic and English news buttons. Layout listeners start each row's timer once the
 * rows are measured, a background thread stops both timers and posts the screen switch to the UI
 * thread, and onDestroy cancels whatever timers remain. Alongside this it starts the Pushwoosh
 * push manager, keeps two broadcast receivers registered while resumed, and shows a Toast for any
 * push or registration event carried in the launching or new intent.
 */
package com.renvovik.enarnews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends SherlockActivity implements View.OnClickListener{
	RelativeLayout relativeLayout, relativelogo;
	private HorizontalScrollView horizontalScrollviewLeft;
	private HorizontalScrollView horizontalScrollviewRight;
	private LinearLayout horizontalOuterLayoutLeft;
	private LinearLayout horizontalOuterLayoutRight;

	/**
	 * Drawable resource names looked up by name when building each row; every row gets one 380x80
	 * button per name, so seven buttons per row.
	 */
	private String[] imageNameArray = {"aaaa","bbbb","cccc","dddd","eeee","ffff","gggg"};
	/**
	 * Bound that both moveScrollView methods compare against; getScrollMaxAmount sets it from the
	 * left row's measured width minus 512.
	 */
	private int scrollMax;
	private int scrollMaxR;
	private int scrollPos = 0;
	private int scrollPosR = 0;
	/**
	 * Non-null only while the left row is scrolling; startAutoScrollingLeft checks it to avoid a
	 * second timer, and stopAutoScrolling resets it to null.
	 */
	private Timer scrollTimer = null;
	private Timer scrollTimerR = null;
	private TimerTask scrollerSchedule;
	private TimerTask scrollerScheduleR;
	
	private ActionBar mActionBar;

	private LayoutInflater mInflater;

	private View mCustomView;

	private TextView mTitleTextView;

	ImageView splash,fekralogo;
	/**
	 * Static so other screens can reuse the fonts; tfArabic is loaded from assets in onCreate
	 * before initializeActionBar applies it.
	 */
	public static Typeface tfEnglish;
	public static Typeface tfArabic;
	AdView ad;
	private Button arabicNews;
	private Button engNews;

	/**
	 * Both identifiers are passed to PushManager in onCreate.
	 */
	final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	final String APP_ID = "YOUR_PUSHWOOSH_APP_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.horizontal_layout);
		
		// Also called from onResume; registerReceivers unregisters first, so the repeat does not
		// register twice.
		registerReceivers();
		
		//Create and start push manager
		PushManager mPushManager = new PushManager(this, APP_ID, SENDER_ID);
		mPushManager.onStartup(this);

		//check intent
		Intent pushIntent = getIntent();
		// Shows a Toast if the app was launched by a push or registration event, then strips that
		// extra so the event is not shown again.
		checkMessage(pushIntent);

		relativeLayout = (RelativeLayout) this.findViewById(R.id.main_splash);
		tfArabic = Typeface.createFromAsset(getAssets(), "fonts/GE_SS_Two_Medium.otf");
		// Must come after tfArabic is loaded, because this sets it on the Arabic button; the
		// action bar is then hidden until the splash ends.
		initializeActionBar();
		getSupportActionBar().hide();

		relativelogo=(RelativeLayout) this.findViewById(R.id.Relativelogo);
		// Kept invisible during the splash; the background thread makes it visible when scrolling
		// stops.
		relativelogo.setVisibility(View.INVISIBLE);

		fekralogo = (ImageView) findViewById(R.id.fekralogo);

		horizontalScrollviewLeft = (HorizontalScrollView) findViewById(R.id.horiztonal_scrollview_id_left);
		horizontalOuterLayoutLeft = (LinearLayout) findViewById(R.id.horiztonal_outer_layout_id_left);
		horizontalScrollviewRight = (HorizontalScrollView) findViewById(R.id.horiztonal_scrollview_id_right);
		horizontalOuterLayoutRight = (LinearLayout) findViewById(R.id.horiztonal_outer_layout_id_right);

		ad = (AdView) findViewById(R.id.ad);
		// Hidden during the splash and shown together with the main screen.
		ad.setVisibility(View.GONE);

		horizontalScrollviewLeft.setHorizontalScrollBarEnabled(false);
		horizontalScrollviewRight.setHorizontalScrollBarEnabled(false);

		addImagesToView();
		addImagesToViewRight();
		
		// Row widths are only known after layout, so scrolling waits for the first global layout
		// pass.
		final ViewTreeObserver vto = horizontalOuterLayoutLeft.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed at once so the timer start and position reset happen only on the first
				// layout pass.
				horizontalOuterLayoutLeft.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				getScrollMaxAmount();
				startAutoScrollingLeft();
				// Starts the left row at 2148, its far end, so it has room to scroll leftward.
				horizontalScrollviewLeft.scrollTo(2148, 0);
				Log.d("left", "left");
			}
		});

		final ViewTreeObserver vtor = horizontalOuterLayoutRight.getViewTreeObserver();
		vtor.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				horizontalOuterLayoutRight.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				// Uses the left row's width as well, so both rows share one scrollMax.
				getScrollMaxAmount();
				startAutoScrollingRight();

				Log.d("right", "right");
			}
		});

		// Show the splash scrolling briefly, then switch to the main screen
		new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				try {
					// Total splash time is 500 + 2000 + 500 = 3000 ms: rows scroll for 2.5 s, then
					// stop, and 0.5 s later the main screen appears.
					Thread.sleep(2000);
					stopAutoScrolling();
					Thread.sleep(500);
					// View changes must run on the UI thread, so they are posted rather than done
					// on this background thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							relativelogo.setVisibility(View.VISIBLE);
							relativeLayout.setBackgroundResource(R.drawable.splash);
							fekralogo.setVisibility(View.GONE);
							horizontalOuterLayoutLeft.setVisibility(View.GONE);
							horizontalOuterLayoutRight.setVisibility(View.GONE);
							ad.setVisibility(View.VISIBLE);
							getSupportActionBar().show();

						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();


	}

	@Override
	protected void onResume() {
		// Paired with unregisterReceivers in onPause, so the receivers listen only between resume
		// and pause.
		super.onResume();
		//registrer receivers for push notifications
		registerReceivers();
	}

	@Override
	protected void onPause() {
		super.onPause();
		//unregister receivers for push notifications
		unregisterReceivers();
	}

	//Registration receiver
	private BroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver() {
		@Override
		public void onRegisterActionReceive(Context context, Intent intent) {
			// Registration results go through the same extra checks as launch intents.
			checkMessage(intent);
		}
	};

	//Push message receiver
	private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {
		@Override
		protected void onMessageReceive(Intent intent) {
			//The data key contains the JSON payload of the push notification.
			showMessage("push message is " + intent.getExtras().getString("pw_data_json_string"));
		}
	};

	//Registration of the receivers
	public void registerReceivers() {
		// Unregistering first means repeated calls, such as onCreate followed by onResume, leave
		// each receiver registered once.
		unregisterReceivers();
		// Both actions are prefixed with the package name, so only this app's broadcasts match.
		IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
		registerReceiver(mReceiver, intentFilter);
		registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + "." + "com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION"));
	}

	public void unregisterReceivers() {
		//Unregister receivers on pause
		try {
			// unregisterReceiver throws if the receiver is not registered, as on the first
			// registerReceivers call; the exception is ignored so that case passes.
			unregisterReceiver(mReceiver);
		} catch (Exception e) {
		}

		try {
			unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
		}
	}

	private void checkMessage(Intent intent) {
		// Only the first matching extra, in the order below, produces a Toast.
		if (null != intent) {
			if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
				showMessage("push message is " + intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
			} else if (intent.hasExtra("REGISTER_EVENT")) {
				showMessage("register");
			} else if (intent.hasExtra("UNREGISTER_EVENT")) {
				showMessage("unregister");
			} else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
				showMessage("register error");
			} else if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
				showMessage("unregister error");
			}

			// Clears the extra on the activity's current intent so a later check does not repeat
			// the same event.
			resetIntentValues();
		}
	}

	private void resetIntentValues() {
		Intent mainAppIntent = getIntent();

		// Removes only the first matching extra, in the same order checkMessage uses, then stores
		// the intent back.
		if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
			mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
		} else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {
			mainAppIntent.removeExtra("REGISTER_EVENT");
		} else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {
			mainAppIntent.removeExtra("UNREGISTER_EVENT");
		} else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {
			mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
		} else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {
			mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
		}

		setIntent(mainAppIntent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is made current first, so resetIntentValues clears extras on it rather
		// than on the launch intent; it is then replaced with an empty Intent.
		setIntent(intent);
		checkMessage(intent);
		setIntent(new Intent());
	}

	/**
	 * Shows the push message or registration event in a long Toast.
	 */
	private void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	public void getScrollMaxAmount(){
		// Example: a row exactly as wide as its seven 380-pixel buttons is 2660 wide, giving
		// scrollMax = 2660 - 512 = 2148.
		int actualWidth = (horizontalOuterLayoutLeft.getMeasuredWidth() - 512);
		scrollMax = actualWidth;
		Log.d("scroll max",""+scrollMax);
	}

	/**
	 * Sets up the action bar with a custom title view, icon and background, and wires the two news
	 * buttons to onClick.
	 */
	private void initializeActionBar() {
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(false);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setDisplayShowTitleEnabled(true);
		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.action_bar, null);
		mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setText("ENAR News");
		mTitleTextView.setTypeface(tfEnglish);
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);

		getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.splash_logo));
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.top_bar_wh));

		arabicNews = (Button) findViewById(R.id.arabic_news);
		arabicNews.setOnClickListener(this);
		arabicNews.setTypeface(tfArabic);
		engNews = (Button) findViewById(R.id.english_news);
		engNews.setOnClickListener(this);
		engNews.setTypeface(tfEnglish);
	}

	public void getScrollMaxAmountR(){
		int actualWidth = (horizontalOuterLayoutRight.getMeasuredWidth() - 512);
		scrollMax = actualWidth;
		Log.d("scroll max",""+scrollMax);
	}

	public void startAutoScrollingLeft(){
		// Does nothing if a timer already exists, so the layout listener cannot start a second
		// one.
		if (scrollTimer == null) {
			scrollTimer = new Timer();
			final Runnable Timer_Tick = new Runnable() {
				public void run() {
					moveScrollViewLeft();
				}
			};

			// Cancels any task left from an earlier start before creating the new one.
			if(scrollerSchedule != null){
				scrollerSchedule.cancel();
				scrollerSchedule = null;
			}

			scrollerSchedule = new TimerTask() {
				@Override
				public void run() {
					// TimerTask runs on the Timer's own thread, so the scroll step is posted to
					// the UI thread.
					runOnUiThread(Timer_Tick);
				}
			};

			// First tick after 10 ms, then every 10 ms; at 3 pixels per tick that is about 300
			// pixels per second.
			scrollTimer.schedule(scrollerSchedule, 10, 10);
		}
	}

	public void startAutoScrollingRight(){
		// Same scheme as the left row, with its own timer and task fields.
		if (scrollTimerR == null) {
			scrollTimerR = new Timer();
			final Runnable Timer_Tick = new Runnable() {
				public void run() {
					moveScrollViewRight();
				}
			};

			if(scrollerScheduleR != null){
				scrollerScheduleR.cancel();
				scrollerScheduleR = null;
			}

			scrollerScheduleR = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(Timer_Tick);
				}
			};

			scrollTimerR.schedule(scrollerScheduleR, 10, 10);
		}
	}

	public void moveScrollViewLeft(){

		// Each tick moves 3 pixels left; if the result is at or beyond scrollMax it is set to 2148
		// instead. For example, from 2148 the next position is 2145.
		scrollPos = (int) (horizontalScrollviewLeft.getScrollX() - 3.0);
		if(scrollPos >= scrollMax){
			scrollPos = 2148;
		}
		Log.d("scroll position",""+scrollPos);

		horizontalScrollviewLeft.scrollTo(scrollPos, 0);
	}

	public void moveScrollViewRight(){
		// Each tick moves 3 pixels right and wraps to 0 once the position reaches scrollMax; with
		// scrollMax 2148, 2145 + 3 = 2148 jumps back to 0.
		scrollPosR = (int) (horizontalScrollviewRight.getScrollX() + 3.0);
		if(scrollPosR >= scrollMax){
			scrollPosR = 0;
		}
		Log.d("scroll position",""+scrollPosR);

		horizontalScrollviewRight.scrollTo(scrollPosR, 0);
	}

	public void addImagesToView(){

		for(int i = 0; i < imageNameArray.length; i++){
			Button imageButton = new Button(this);
			// Resolves the drawable id by name within this app's package.
			int imageResourceId = getResources().getIdentifier(imageNameArray[i], "drawable", getPackageName());

			Drawable image = getResources().getDrawable(imageResourceId);
			imageButton.setBackgroundDrawable(image);
			// The tag holds the image's index in imageNameArray.
			imageButton.setTag(i);
			LinearLayout.LayoutParams params = new    LinearLayout.LayoutParams(380,80);

			params.setMargins(0, 0, 0, 0);
			imageButton.setLayoutParams(params);
			horizontalOuterLayoutLeft.addView(imageButton);
		}
	}

	public void addImagesToViewRight(){


		// Builds the same seven buttons as addImagesToView, but for the right row.
		for(int i = 0; i < imageNameArray.length; i++){
			Button imageButton = new Button(this);
			int imageResourceId = getResources().getIdentifier(imageNameArray[i], "drawable", getPackageName());

			Drawable image = getResources().getDrawable(imageResourceId);
			imageButton.setBackgroundDrawable(image);
			imageButton.setTag(i);
			LinearLayout.LayoutParams params = new    LinearLayout.LayoutParams(380,80);

			params.setMargins(0, 0, 0, 0);
			imageButton.setLayoutParams(params);
			horizontalOuterLayoutRight.addView(imageButton);
		}
	}

	public void stopAutoScrolling(){
		// Cancels both timers and nulls them, so a later start creates new ones; the TimerTask
		// fields are left for onDestroy to cancel.
		if (scrollTimer != null || scrollTimerR != null ) {
			clearTimers(scrollTimer);
			clearTimers(scrollTimerR);
			scrollTimer = null;
			scrollTimerR = null;
		}
	}

	@Override
	public void onDestroy(){

		// Cancels tasks and timers so no ticks are posted to a destroyed activity; the helpers
		// accept null because stopAutoScrolling may already have cleared the timers.
		clearTimerTaks(scrollerSchedule);
		clearTimers(scrollTimer);
		clearTimers(scrollTimerR);
		clearTimerTaks(scrollerScheduleR);
		scrollerScheduleR = null;
		scrollTimerR = null;
		scrollerSchedule = null;
		scrollTimer = null;
		super.onDestroy();
	}
	private void clearTimers(Timer T){
		if (T != null) {
			T.cancel();
		}
	}
	private void clearTimerTaks(TimerTask T){
		if (T!= null){
			T.cancel();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.splash_actionbar, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Opens the English About screen; every item, including this one, is then passed to the
		// superclass.
		case R.id.about_option:
			Intent info = new Intent(getApplicationContext(), AboutUsEn.class);
			startActivity(info);
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		
		// Routes the two language buttons wired in initializeActionBar to their news activities.
		switch (v.getId()) {
		case R.id.arabic_news:
			Intent arabic = new Intent(getApplicationContext(), Arabic_Fragment.class);
			startActivity(arabic);
			break;
		case R.id.english_news:
			Intent eng = new Intent(getApplicationContext(), English_Fragment.class);
			startActivity(eng);
			break;
		default:
			break;
		}
	}





}
