package com.renvovik.enarnews.wp;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the wp list's images; ImageLoader does the work. */
public class WPImageLoader extends ImageLoader {
	public WPImageLoader(Context context) {
		super(context);
	}
}
