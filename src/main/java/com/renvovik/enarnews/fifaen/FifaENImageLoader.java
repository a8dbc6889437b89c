package com.renvovik.enarnews.fifaen;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the fifaen list's images; ImageLoader does the work. */
public class FifaENImageLoader extends ImageLoader {
	public FifaENImageLoader(Context context) {
		super(context);
	}
}
