package com.renvovik.enarnews;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Hosts a source's detail fragment. The lists start it with the whole feed as "feed" and the
 * tapped index as "pos"; the extras become the fragment's arguments. Home is shown as up, and the
 * fragments finish this activity from it.
 */
public abstract class DetailActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// After a restore the fragment manager brings the fragment back itself.
		if (savedInstanceState == null) {
			Fragment fragment = createFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}

	/** The detail fragment this source shows. */
	protected abstract Fragment createFragment();
}
