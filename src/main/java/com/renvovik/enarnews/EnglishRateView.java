/*
 * English rating prompt opened by AppRaterEnglish, with the same flow as ArabicRateView and the
 * same MainActivity.tfArabic typeface. Rate later just finishes; rate now stores dontshowagain so
 * the rater stops counting, then attempts the store page and finishes whether or not a store app
 * was found.
 */
package com.renvovik.enarnews;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class EnglishRateView extends Activity implements OnClickListener{
TextView rate;
Button rateNow;
Button rateLater;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rate_english);
		rate = (TextView)findViewById(R.id.rateText);
		rate.setTypeface(MainActivity.tfArabic);
		rateNow = (Button)findViewById(R.id.rateNow);
		rateLater =(Button)findViewById(R.id.rateLater);
		rateNow.setOnClickListener(this);
		rateLater.setOnClickListener(this);
		rateNow.setTypeface(MainActivity.tfArabic);
		rateLater.setTypeface(MainActivity.tfArabic);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.rateLater:
			finish();
			break;
		case R.id.rateNow:
			// Skipped when AppRaterEnglish.editor is still null, so the prompt may appear again on
			// a later launch.
			if(AppRaterEnglish.editor!=null){
				AppRaterEnglish.editor.putBoolean("dontshowagain", true);
				AppRaterEnglish.editor.commit();
			}
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renvovik.enarnews")));
			} catch (ActivityNotFoundException e) {
				// No app can open the store page; just close the prompt.
			}
			// Runs after the catch too, so the prompt closes even when no store app exists.
			finish();
			break;
		}
		
	}

}
