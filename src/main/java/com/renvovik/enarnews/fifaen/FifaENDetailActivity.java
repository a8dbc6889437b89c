package com.renvovik.enarnews.fifaen;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.cnnenglish.CNNENDetailFragment;

/** Shows the tapped fifaen item ("feed", "pos" extras) in CNNENDetailFragment. */
public class FifaENDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new CNNENDetailFragment();
	}
}
