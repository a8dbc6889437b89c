package com.renvovik.enarnews.elbalad;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the elbalad list's images; ImageLoader does the work. */
public class ElBaladImageLoader extends ImageLoader {
	public ElBaladImageLoader(Context context) {
		super(context);
	}
}
