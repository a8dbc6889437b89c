package com.renvovik.enarnews.rssd;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the rssd list's images; ImageLoader does the work. */
public class RSDImageLoader extends ImageLoader {
	public RSDImageLoader(Context context) {
		super(context);
	}
}
