package com.renvovik.enarnews.alhayah;

import com.renvovik.enarnews.almadina.AlMadinaListFragment;

/**
 * The Al Hayat list: the same Arabic list as Al Madina, whose statics it shares.
 */
public class AlHayahListFragment extends AlMadinaListFragment {
}
