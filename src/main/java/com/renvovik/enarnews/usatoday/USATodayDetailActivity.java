package com.renvovik.enarnews.usatoday;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped usatoday item ("feed", "pos" extras) in USATodayDetailFragment. */
public class USATodayDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new USATodayDetailFragment();
	}
}
