package com.renvovik.enarnews.wsj;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the wsj list's images; ImageLoader does the work. */
public class WSJImageLoader extends ImageLoader {
	public WSJImageLoader(Context context) {
		super(context);
	}
}
