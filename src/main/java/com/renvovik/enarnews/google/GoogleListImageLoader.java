package com.renvovik.enarnews.google;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the google list's images; ImageLoader does the work. */
public class GoogleListImageLoader extends ImageLoader {
	public GoogleListImageLoader(Context context) {
		super(context);
	}
}
