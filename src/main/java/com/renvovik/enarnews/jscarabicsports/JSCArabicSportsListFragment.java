package com.renvovik.enarnews.jscarabicsports;

import com.renvovik.enarnews.elwtn.ElWatanListFragment;

/**
 * The Al Jazeera Sport list: the same Arabic list of DOM-parsed items as El Watan, whose statics
 * it shares.
 */
public class JSCArabicSportsListFragment extends ElWatanListFragment {
}
