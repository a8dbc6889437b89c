package com.renvovik.enarnews.saudishift;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped saudishift item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class SaudiShiftDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
