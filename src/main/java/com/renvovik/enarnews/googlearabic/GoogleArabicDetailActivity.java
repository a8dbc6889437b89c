package com.renvovik.enarnews.googlearabic;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped googlearabic item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class GoogleArabicDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
