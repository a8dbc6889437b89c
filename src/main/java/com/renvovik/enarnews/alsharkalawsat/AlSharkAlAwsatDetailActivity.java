package com.renvovik.enarnews.alsharkalawsat;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped alsharkalawsat item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class AlSharkAlAwsatDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
