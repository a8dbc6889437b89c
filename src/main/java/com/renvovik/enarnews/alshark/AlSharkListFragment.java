package com.renvovik.enarnews.alshark;

import com.renvovik.enarnews.alweeam.AlweeamListFragment;

/**
 * The Al Sharq list: the same Arabic list as Alweeam, whose statics it shares.
 */
public class AlSharkListFragment extends AlweeamListFragment {
}
