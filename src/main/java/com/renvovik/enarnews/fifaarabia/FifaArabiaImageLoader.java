package com.renvovik.enarnews.fifaarabia;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the fifaarabia list's images; ImageLoader does the work. */
public class FifaArabiaImageLoader extends ImageLoader {
	public FifaArabiaImageLoader(Context context) {
		super(context);
	}
}
