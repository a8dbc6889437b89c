package com.renvovik.enarnews.elwatankw;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped elwatankw item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class ElWatanKwDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
