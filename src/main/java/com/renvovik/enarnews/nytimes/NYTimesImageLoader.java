package com.renvovik.enarnews.nytimes;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the nytimes list's images; ImageLoader does the work. */
public class NYTimesImageLoader extends ImageLoader {
	public NYTimesImageLoader(Context context) {
		super(context);
	}
}
