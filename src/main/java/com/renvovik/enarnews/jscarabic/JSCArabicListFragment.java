package com.renvovik.enarnews.jscarabic;

import com.renvovik.enarnews.elwtn.ElWatanListFragment;

/**
 * The Al Jazeera list: the same Arabic list of DOM-parsed items as El Watan, whose statics it
 * shares.
 */
public class JSCArabicListFragment extends ElWatanListFragment {
}
