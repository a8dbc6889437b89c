package com.renvovik.enarnews.techcrunch;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the techcrunch list's images; ImageLoader does the work. */
public class TechCrunchImageLoader extends ImageLoader {
	public TechCrunchImageLoader(Context context) {
		super(context);
	}
}
