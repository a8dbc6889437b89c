package com.renvovik.enarnews.goalen;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.cnnenglish.CNNENDetailFragment;

/** Shows the tapped goalen item ("feed", "pos" extras) in CNNENDetailFragment. */
public class GoalEnDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new CNNENDetailFragment();
	}
}
