package com.renvovik.enarnews.gololy;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped gololy item ("feed", "pos" extras) in GololyDetailFragment. */
public class GololyDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new GololyDetailFragment();
	}
}
