package com.renvovik.enarnews.techcrunch;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.cnnenglish.CNNENDetailFragment;

/** Shows the tapped techcrunch item ("feed", "pos" extras) in CNNENDetailFragment. */
public class TechCrunchDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new CNNENDetailFragment();
	}
}
