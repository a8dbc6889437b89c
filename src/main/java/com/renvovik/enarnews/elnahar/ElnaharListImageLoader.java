package com.renvovik.enarnews.elnahar;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the elnahar list's images; ImageLoader does the work. */
public class ElnaharListImageLoader extends ImageLoader {
	public ElnaharListImageLoader(Context context) {
		super(context);
	}
}
