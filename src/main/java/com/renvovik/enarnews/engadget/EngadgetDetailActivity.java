package com.renvovik.enarnews.engadget;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.cnnenglish.CNNENDetailFragment;

/** Shows the tapped engadget item ("feed", "pos" extras) in CNNENDetailFragment. */
public class EngadgetDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new CNNENDetailFragment();
	}
}
