package com.renvovik.enarnews.elcinema;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped elcinema item ("feed", "pos" extras) in CinemaDetailFragment. */
public class CinemaDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new CinemaDetailFragment();
	}
}
