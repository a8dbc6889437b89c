/*
 * An English about screen with the same behaviour as AboutUsAr but its own layout, font and
 * chooser titles. The activity listens to all five buttons itself and switches on view id in
 * onClick, so a new button needs both a listener registration in onCreate and a case there.
 */
package com.renvovik.enarnews;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class AboutUsEn extends Activity implements OnClickListener {
	Button rateApp, sendSugg, likeFacebook, shareApp, reportBug;
	private TextView tv1;
	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requesting a window feature is only allowed before content is added, hence its place
		// ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_en);
	rateApp		=	(Button) findViewById(R.id.rateUs);
	sendSugg 	=	(Button) findViewById(R.id.mailSuggestions);
	likeFacebook=	(Button) findViewById(R.id.likeFacebook);
	shareApp	=	(Button) findViewById(R.id.shareApp);
	reportBug	=	(Button) findViewById(R.id.bugReport);
	rateApp		.	setOnClickListener(this);
	sendSugg	.	setOnClickListener(this);
	likeFacebook.	setOnClickListener(this);
	shareApp	.	setOnClickListener(this);
	reportBug	.	setOnClickListener(this);
	tv1= (TextView) findViewById(R.id.textView1);
	Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/LondonBetween.ttf");
	
	
	tv1					.	setTypeface(tf);
	rateApp				.	setTypeface(tf);
	sendSugg			.	setTypeface(tf);
	likeFacebook		.	setTypeface(tf);
	shareApp			.	setTypeface(tf);
	reportBug			.	setTypeface(tf);
	}
	
	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		Intent i;
		switch(v.getId()){
		case R.id.rateUs:
			i= new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renvovik.enarnews"));
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				// No app on this device can open the store link.
			}
		break;
		case R.id.mailSuggestions :
		{
			final Intent email2 = new Intent(Intent.ACTION_SEND);
			String[] recipientsarabic = new String[]{"feedback@app.example", ""};
			email2.putExtra(Intent.EXTRA_EMAIL, recipientsarabic);
			email2.putExtra(Intent.EXTRA_SUBJECT, "ENAR News Suggestions");
			// message/rfc822 steers the chooser toward mail apps.
			email2.setType("message/rfc822");
			startActivity(Intent.createChooser(email2, "Send Suggestion Via"));
		}
		break;
		case R.id.likeFacebook:
			Facebook();
		break;
		case R.id.shareApp:
		{
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check Now ENAR News the best News Reader");
            String sAux = "market://details?id=com.renvovik.enarnews" ;
            shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
		}
		break;
		case R.id.bugReport:
		{
			final Intent email2 = new Intent(Intent.ACTION_SEND);
			String[] recipientsenglish = new String[]{"feedback@app.example", ""};
			email2.putExtra(Intent.EXTRA_EMAIL, recipientsenglish);
			// getDeviceName adds text such as "Samsung GT-I9300" to the subject so each report
			// names its hardware.
			email2.putExtra(Intent.EXTRA_SUBJECT, "ENAR News BUG Device : " + getDeviceName());
			email2.setType("message/rfc822");
			startActivity(Intent.createChooser(email2,"Report a BUG Via"));
		}
		break;
		}
	}

	
	/**
	 * When the model begins with the manufacturer, as "HTC One" with "HTC", only the capitalized
	 * model is used; otherwise the result is the capitalized manufacturer, a space and the raw
	 * model.
	 */
	public String getDeviceName() {
		  String manufacturer = Build.MANUFACTURER;
		  String model = Build.MODEL;
		  if (model.startsWith(manufacturer)) {
		    return capitalize(model);
		  } else {
		    return capitalize(manufacturer) + " " + model;
		  }
		}


		/**
		 * Changes at most the first character: "lge" becomes "Lge", "Sony" stays "Sony", and null
		 * or "" both return "".
		 */
		private String capitalize(String s) {
		  if (s == null || s.length() == 0) {
		    return "";
		  }
		  char first = s.charAt(0);
		  if (Character.isUpperCase(first)) {
		    return s;
		  } else {
		    return Character.toUpperCase(first) + s.substring(1);
		  }
		}
		
		 // Opens the Facebook page in the Facebook app, or in the browser if the app is missing
		 public final void Facebook() {
			    Intent intent = new Intent(Intent.ACTION_VIEW);
			    intent.setData(Uri.parse("fb://page/000000000000000"));
			    if (getPackageManager().queryIntentActivities(intent,
			            PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
			        intent.setData(Uri.parse("https://www.facebook.com/pages/000000000000000"));
			    }
			    startActivity(intent);
			}
}
