package com.renvovik.enarnews.jscsportsen;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped jscsportsen item ("feed", "pos" extras) in JSCSportENDetailFragment. */
public class JSCSportENDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new JSCSportENDetailFragment();
	}
}
