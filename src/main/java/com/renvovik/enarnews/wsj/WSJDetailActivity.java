package com.renvovik.enarnews.wsj;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;

/** Shows the tapped wsj item ("feed", "pos" extras) in WSJDetailFragment. */
public class WSJDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new WSJDetailFragment();
	}
}
