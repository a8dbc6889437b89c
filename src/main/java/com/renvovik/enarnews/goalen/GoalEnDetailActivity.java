package com.renvovik.enarnews.goalen;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped Arabic goal item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class GoalEnDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
