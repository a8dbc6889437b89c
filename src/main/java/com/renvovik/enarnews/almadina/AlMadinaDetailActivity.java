package com.renvovik.enarnews.almadina;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped almadina item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class AlMadinaDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
