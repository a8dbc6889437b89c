package com.renvovik.enarnews.usatoday;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the usatoday list's images; ImageLoader does the work. */
public class USATodayImageLoader extends ImageLoader {
	public USATodayImageLoader(Context context) {
		super(context);
	}
}
