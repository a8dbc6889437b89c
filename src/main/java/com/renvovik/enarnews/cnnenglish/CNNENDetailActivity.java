package com.renvovik.enarnews.cnnenglish;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped cnnenglish item ("feed", "pos" extras) in CNNENDetailFragment. */
public class CNNENDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new CNNENDetailFragment();
	}
}
