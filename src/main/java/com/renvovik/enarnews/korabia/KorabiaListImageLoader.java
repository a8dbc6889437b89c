package com.renvovik.enarnews.korabia;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the korabia list's images; ImageLoader does the work. */
public class KorabiaListImageLoader extends ImageLoader {
	public KorabiaListImageLoader(Context context) {
		super(context);
	}
}
