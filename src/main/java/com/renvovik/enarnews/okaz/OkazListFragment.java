package com.renvovik.enarnews.okaz;

import com.renvovik.enarnews.elwtn.ElWatanListFragment;

/**
 * The Okaz list: the same Arabic list of DOM-parsed items as El Watan, whose statics it shares.
 */
public class OkazListFragment extends ElWatanListFragment {
}
