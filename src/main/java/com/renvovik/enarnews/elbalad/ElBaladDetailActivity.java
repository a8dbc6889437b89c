package com.renvovik.enarnews.elbalad;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped elbalad item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class ElBaladDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
