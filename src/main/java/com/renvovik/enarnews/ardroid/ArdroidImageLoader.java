package com.renvovik.enarnews.ardroid;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the ardroid list's images; ImageLoader does the work. */
public class ArdroidImageLoader extends ImageLoader {
	public ArdroidImageLoader(Context context) {
		super(context);
	}
}
