package com.renvovik.enarnews.eurosportarbiaen;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.cnnenglish.CNNENDetailFragment;

/** Shows the tapped eurosportarbiaen item ("feed", "pos" extras) in CNNENDetailFragment. */
public class EuroSportArabiaEnDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new CNNENDetailFragment();
	}
}
