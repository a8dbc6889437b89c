package com.renvovik.enarnews.elethad;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the elethad list's images; ImageLoader does the work. */
public class ElEthadImageLoader extends ImageLoader {
	public ElEthadImageLoader(Context context) {
		super(context);
	}
}
