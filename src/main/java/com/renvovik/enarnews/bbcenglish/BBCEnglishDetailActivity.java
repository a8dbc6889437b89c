package com.renvovik.enarnews.bbcenglish;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.cnnenglish.CNNENDetailFragment;

/** Shows the tapped bbcenglish item ("feed", "pos" extras) in CNNENDetailFragment. */
public class BBCEnglishDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new CNNENDetailFragment();
	}
}
