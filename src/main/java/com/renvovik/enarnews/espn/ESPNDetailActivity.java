package com.renvovik.enarnews.espn;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped espn item ("feed", "pos" extras) in ESPNDetailFragment. */
public class ESPNDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ESPNDetailFragment();
	}
}
