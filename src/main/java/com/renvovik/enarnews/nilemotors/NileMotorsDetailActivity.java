package com.renvovik.enarnews.nilemotors;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped nilemotors item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class NileMotorsDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
