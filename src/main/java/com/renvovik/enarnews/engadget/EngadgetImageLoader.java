package com.renvovik.enarnews.engadget;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the engadget list's images; ImageLoader does the work. */
public class EngadgetImageLoader extends ImageLoader {
	public EngadgetImageLoader(Context context) {
		super(context);
	}
}
