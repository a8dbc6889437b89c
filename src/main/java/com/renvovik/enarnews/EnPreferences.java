/*
 * Shows a preferences screen built from the en_fontsize XML resource, using the ActionBarSherlock
 * preference activity.
 */
package com.renvovik.enarnews;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

public class EnPreferences extends SherlockPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.en_fontsize);
    }
}
