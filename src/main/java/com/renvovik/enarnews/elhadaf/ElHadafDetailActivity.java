package com.renvovik.enarnews.elhadaf;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped elhadaf item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class ElHadafDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
