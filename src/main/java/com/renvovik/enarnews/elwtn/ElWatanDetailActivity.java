package com.renvovik.enarnews.elwtn;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped elwtn item ("feed", "pos" extras) in ElWatanDetailFragment. */
public class ElWatanDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElWatanDetailFragment();
	}
}
