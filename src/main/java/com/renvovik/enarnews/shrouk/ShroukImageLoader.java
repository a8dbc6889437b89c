package com.renvovik.enarnews.shrouk;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the shrouk list's images; ImageLoader does the work. */
public class ShroukImageLoader extends ImageLoader {
	public ShroukImageLoader(Context context) {
		super(context);
	}
}
