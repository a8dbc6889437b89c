package com.renvovik.enarnews.akhbarak;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped akhbarak item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class AkhbarkDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
