package com.renvovik.enarnews.elmasry;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the elmasry list's images; ImageLoader does the work. */
public class ElMasryImageLoader extends ImageLoader {
	public ElMasryImageLoader(Context context) {
		super(context);
	}
}
