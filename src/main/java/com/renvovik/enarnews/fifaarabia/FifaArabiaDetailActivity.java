package com.renvovik.enarnews.fifaarabia;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped fifaarabia item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class FifaArabiaDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
