package com.renvovik.enarnews;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers for formatting timestamps, checking the network, converting digits and closing streams.
 */
public class Utils {
	
	
	private static SimpleDateFormat cunsultationPostTimezone12;
	private static SimpleDateFormat cunsultationPostTimezone24;
	static Locale locale = new Locale("en");

	/**
	 * Input must match this pattern, with an RFC 822 zone offset such as +0200 after the seconds.
	 */
	private static final SimpleDateFormat dateFormatToolTipResponse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");


	/**
	 * Formate TimeStamp to display it correctly in the UI
	 * @param timeStamp
	 * @param isArabic
	 * @param isTime
	 * @return String
	 */
	public static String formateDate(String timeStamp,boolean isArabic,boolean isTime) {
		// Arabic output uses ar-EG with a year-first date, English uses a day-first date. hh gives
		// 12-hour time with no AM/PM marker. Both formatters are rebuilt on every call.
		if(isArabic){
			locale = new Locale("ar", "EG"); 
			cunsultationPostTimezone12 = new SimpleDateFormat("hh:mm", locale);
			cunsultationPostTimezone24 = new SimpleDateFormat("yyyy/MM/dd", locale);
		}else{
			locale = new Locale("en"); 
			cunsultationPostTimezone12 = new SimpleDateFormat("hh:mm", locale);
			cunsultationPostTimezone24 = new SimpleDateFormat("dd/MM/yyyy", locale);
		}
		StringBuffer strResult = new StringBuffer();
		// An unparsable timestamp yields an empty string, because parseDate returns null and
		// getTime/getDate then return "".
		if(isTime){
			strResult.append(getTime(parseDate(timeStamp)));
		}else{
			strResult.append(getDate(parseDate(timeStamp)));
		}
		return strResult.toString();
	}

	/**
	 * Parse the date
	 * @param date
	 * @return Date
	 */
	private static Date parseDate(String date) {
		Date date1 = null;
		try {
			// Any failure, including null input, is swallowed and null is returned.
			date1 = dateFormatToolTipResponse.parse(date);
		} catch (Exception e) {
		}
		return date1;
	}
	/**
	 * Format the time part of the date
	 * @param date
	 * @return String
	 */
	private static String getTime(Date date) {
		String time = "";
		if (date != null) {
			time = cunsultationPostTimezone12.format(date);
		}
		return time;
	}

	/**
	 * Format the day part of the date
	 * @param date
	 * @return String
	 */
	private static String getDate(Date date) {
		String mDate = "";
		if (date != null) {
			mDate = cunsultationPostTimezone24.format(date);
		}
		return mDate;
	}
	
	/**
	* Check the Network
	* @param context
	* @return boolean 
	*/
	public static boolean isNetworkAvailable(Context context) {
		   // Returns true only when an active network exists and is connected.
		   ConnectivityManager cm = (ConnectivityManager) 
                   context.getSystemService(Context.CONNECTIVITY_SERVICE);

		   NetworkInfo netInfo = cm.getActiveNetworkInfo();
		   if (netInfo != null && netInfo.isConnected()) {
		       return true;
		    }
		    return false;
	}
	/*
	 * method to convert the number to arabic or not
	 */
	public static String numConverter(String number, boolean isArabic){
		// The input comes back unchanged when isArabic is false or the value is outside 0–9. In
		// Arabic mode, non-numeric input makes parseInt throw NumberFormatException.
		String converted = number;

		if(isArabic)
		{
			int num = Integer.parseInt(number);

			switch (num) {

			case 0:{
				converted = "\u0660";
			}
			break;
			case 1:{
				converted = "\u0661";
			}
			break;
			case 2:{
				converted = "\u0662";
			}
			break;
			case 3:{
				converted = "\u0663";
			}
			break;
			case 4:{
				converted = "\u0664";
			}
			break;
			case 5:{
				converted = "\u0665";
			}
			break;
			case 6:{
				converted = "\u0666";
			}
			break;
			case 7:{
				converted = "\u0667";
			}
			break;
			case 8:{
				converted = "\u0668";
			}
			break;
			case 9:{
				converted = "\u0669";
			}
			break;

			default:
				break;
			}

		}
		return converted;

	}

	/** Closes c if it is not null, ignoring a failure to close. */
	public static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (Exception ignored) {
		}
	}
}
