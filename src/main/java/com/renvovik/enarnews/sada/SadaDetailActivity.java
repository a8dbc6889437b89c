package com.renvovik.enarnews.sada;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elwtn.ElWatanDetailFragment;

/** Shows the tapped sada item ("feed", "pos" extras) in ElWatanDetailFragment. */
public class SadaDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElWatanDetailFragment();
	}
}
