package com.renvovik.enarnews.wp;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped wp item ("feed", "pos" extras) in WPDetailFragment. */
public class WPDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new WPDetailFragment();
	}
}
