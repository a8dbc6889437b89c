package com.renvovik.enarnews.emaratalyoum;

import android.support.v4.app.Fragment;

import com.renvovik.enarnews.DetailActivity;
import com.renvovik.enarnews.elbalad.ElBaladDetailFragment;

/** Shows the tapped emaratalyoum item ("feed", "pos" extras) in ElBaladDetailFragment. */
public class EmaratAlyoumDetailActivity extends DetailActivity {
	@Override
	protected Fragment createFragment() {
		return new ElBaladDetailFragment();
	}
}
