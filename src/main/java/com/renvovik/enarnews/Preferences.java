/*
 * Preference screen activity that builds its settings from the fontsize XML resource, using the
 * ActionBarSherlock preference base class.
 */
package com.renvovik.enarnews;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

public class Preferences extends SherlockPreferenceActivity{

	@SuppressWarnings("deprecation")
	@Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      addPreferencesFromResource(R.xml.fontsize);
	   }
}
