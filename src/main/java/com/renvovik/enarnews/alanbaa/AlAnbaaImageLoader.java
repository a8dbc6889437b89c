package com.renvovik.enarnews.alanbaa;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the alanbaa list's images; ImageLoader does the work. */
public class AlAnbaaImageLoader extends ImageLoader {
	public AlAnbaaImageLoader(Context context) {
		super(context);
	}
}
