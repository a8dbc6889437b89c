package com.renvovik.enarnews.cnnarabia;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elwtn.ElWatanDetailFragment;

/** Shows the tapped cnnarabia item ("feed", "pos" extras) in ElWatanDetailFragment. */
public class CNNDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElWatanDetailFragment();
	}
}
