package com.renvovik.enarnews.burnews;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the burnews list's images; ImageLoader does the work. */
public class BurnewsListImageLoader extends ImageLoader {
	public BurnewsListImageLoader(Context context) {
		super(context);
	}
}
