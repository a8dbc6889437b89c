package com.renvovik.enarnews.eurosportarbia;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped eurosportarbia item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class EuroSportArabiaDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
