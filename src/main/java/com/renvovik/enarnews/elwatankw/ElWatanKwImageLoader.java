package com.renvovik.enarnews.elwatankw;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the elwatankw list's images; ImageLoader does the work. */
public class ElWatanKwImageLoader extends ImageLoader {
	public ElWatanKwImageLoader(Context context) {
		super(context);
	}
}
