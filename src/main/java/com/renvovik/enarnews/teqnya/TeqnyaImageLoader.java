package com.renvovik.enarnews.teqnya;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the teqnya list's images; ImageLoader does the work. */
public class TeqnyaImageLoader extends ImageLoader {
	public TeqnyaImageLoader(Context context) {
		super(context);
	}
}
