package com.renvovik.enarnews.mashable;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the mashable list's images; ImageLoader does the work. */
public class MashableImageLoader extends ImageLoader {
	public MashableImageLoader(Context context) {
		super(context);
	}
}
