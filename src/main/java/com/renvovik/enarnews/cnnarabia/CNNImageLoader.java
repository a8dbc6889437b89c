package com.renvovik.enarnews.cnnarabia;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the cnnarabia list's images; ImageLoader does the work. */
public class CNNImageLoader extends ImageLoader {
	public CNNImageLoader(Context context) {
		super(context);
	}
}
