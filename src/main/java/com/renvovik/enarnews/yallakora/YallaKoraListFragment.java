package com.renvovik.enarnews.yallakora;

import com.renvovik.enarnews.youm7.ElYoum7ListFragment;

/**
 * The Yalla Kora list: the same Arabic list as Youm7, whose statics it shares.
 */
public class YallaKoraListFragment extends ElYoum7ListFragment {
}
