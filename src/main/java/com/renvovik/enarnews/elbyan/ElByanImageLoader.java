package com.renvovik.enarnews.elbyan;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the elbyan list's images; ImageLoader does the work. */
public class ElByanImageLoader extends ImageLoader {
	public ElByanImageLoader(Context context) {
		super(context);
	}
}
