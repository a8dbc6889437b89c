package com.renvovik.enarnews.filfan;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped filfan item ("feed", "pos" extras) in FilfanDetailFragment. */
public class FilfanDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new FilfanDetailFragment();
	}
}
