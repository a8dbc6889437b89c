package com.renvovik.enarnews.saudishift;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the saudishift list's images; ImageLoader does the work. */
public class SaudiShiftImageLoader extends ImageLoader {
	public SaudiShiftImageLoader(Context context) {
		super(context);
	}
}
