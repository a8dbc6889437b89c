package com.renvovik.enarnews.alhurra;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the alhurra list's images; ImageLoader does the work. */
public class AlHurraImageLoader extends ImageLoader {
	public AlHurraImageLoader(Context context) {
		super(context);
	}
}
