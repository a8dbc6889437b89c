package com.renvovik.enarnews.cnnenglish;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the cnnenglish list's images; ImageLoader does the work. */
public class CNNENImageLoader extends ImageLoader {
	public CNNENImageLoader(Context context) {
		super(context);
	}
}
