package com.renvovik.enarnews.alhurra;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped alhurra item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class AlHurraDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
