package com.renvovik.enarnews.bbcarabia;

import com.renvovik.enarnews.burnews.BurnewsListFragment;

/**
 * The BBC Arabic list: the same Arabic list as Burnews, whose statics it shares.
 */
public class BBCArabicListFragment extends BurnewsListFragment {
}
