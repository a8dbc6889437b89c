package com.renvovik.enarnews.alanbaa;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped alanbaa item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class AlAnbaaDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
