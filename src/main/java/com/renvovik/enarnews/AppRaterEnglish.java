/*
 * English twin of AppRaterArabic: each call while dontshowagain is unset adds one to launch_count,
 * records the first-launch time once, and opens EnglishRateView when the count reaches three and
 * two days have elapsed. The static editor lets that view write the stop flag.
 */
package com.renvovik.enarnews;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class AppRaterEnglish {
	
	 private final static int DAYS_UNTIL_PROMPT = 2;//Min number of days
	    private final static int LAUNCHES_UNTIL_PROMPT = 3;//Min number of launches
	    private final static String APP_TITLE = "ENAR News";
	    private final static String APP_PNAME = "com.renvovik.enarnews";
	    public static Editor editor ;
	    
	    public static void app_launched(Context mContext) {
	        // Mode 0 is private, and the file and keys match AppRaterArabic, so both raters
	        // advance the same counter.
	        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
	        if (prefs.getBoolean("dontshowagain", false)) { return ; }
	        
	        editor = prefs.edit();
	        
	        // Increment launch counter
	        long launch_count = prefs.getLong("launch_count", 0) + 1;
	        editor.putLong("launch_count", launch_count);

	        // Get date of first launch
	        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
	        // 0 is the getLong default, so it marks a first launch; the current time is saved once
	        // and not overwritten afterwards.
	        if (date_firstLaunch == 0) {
	            date_firstLaunch = System.currentTimeMillis();
	            editor.putLong("date_firstlaunch", date_firstLaunch);
	        }
	        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
	            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
	                showRateDialog(mContext, editor);
	            }
	        }
	        editor.commit();
	}

	    public static void showRateDialog(Context mContext, Editor editor) {
	    	Intent r= new Intent(mContext, EnglishRateView.class);
	    	mContext.startActivity(r);
	    }
}
