package com.renvovik.enarnews.alamtech;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the alamtech list's images; ImageLoader does the work. */
public class AlamImageLoader extends ImageLoader {
	public AlamImageLoader(Context context) {
		super(context);
	}
}
