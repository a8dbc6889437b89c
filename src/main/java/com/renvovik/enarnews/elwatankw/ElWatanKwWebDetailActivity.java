package com.renvovik.enarnews.elwatankw;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped elwatankw item ("feed", "pos" extras) in ElWatanKwWebDetailFragment. */
public class ElWatanKwWebDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElWatanKwWebDetailFragment();
	}
}
