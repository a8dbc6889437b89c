package com.renvovik.enarnews.alamtech;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped alamtech item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class AlamDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
