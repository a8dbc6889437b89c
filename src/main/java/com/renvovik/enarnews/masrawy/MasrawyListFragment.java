package com.renvovik.enarnews.masrawy;

import com.renvovik.enarnews.youm7.ElYoum7ListFragment;

/**
 * The Masrawy list: the same Arabic list as Youm7, whose static feed, adapter, lv and progress it
 * shares.
 */
public class MasrawyListFragment extends ElYoum7ListFragment {
}
