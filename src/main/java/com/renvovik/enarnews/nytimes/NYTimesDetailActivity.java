package com.renvovik.enarnews.nytimes;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped nytimes item ("feed", "pos" extras) in NYTimesDetailFragment. */
public class NYTimesDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new NYTimesDetailFragment();
	}
}
