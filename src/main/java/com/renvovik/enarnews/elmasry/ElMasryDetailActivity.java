package com.renvovik.enarnews.elmasry;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elwtn.ElWatanDetailFragment;

/** Shows the tapped elmasry item ("feed", "pos" extras) in ElWatanDetailFragment. */
public class ElMasryDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElWatanDetailFragment();
	}
}
