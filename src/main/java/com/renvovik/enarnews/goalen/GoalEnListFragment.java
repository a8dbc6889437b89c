package com.renvovik.enarnews.goalen;

import com.renvovik.enarnews.fifaen.FifaENListFragment;

/**
 * The English Goal list: the same English list as FIFA, whose statics it shares.
 */
public class GoalEnListFragment extends FifaENListFragment {
}
