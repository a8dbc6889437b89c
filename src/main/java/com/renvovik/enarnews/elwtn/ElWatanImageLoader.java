package com.renvovik.enarnews.elwtn;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the elwtn list's images; ImageLoader does the work. */
public class ElWatanImageLoader extends ImageLoader {
	public ElWatanImageLoader(Context context) {
		super(context);
	}
}
