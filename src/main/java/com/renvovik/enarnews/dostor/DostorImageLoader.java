package com.renvovik.enarnews.dostor;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the dostor list's images; ImageLoader does the work. */
public class DostorImageLoader extends ImageLoader {
	public DostorImageLoader(Context context) {
		super(context);
	}
}
