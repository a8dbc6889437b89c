package com.renvovik.enarnews.alryad;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the alryad list's images; ImageLoader does the work. */
public class AlRyadImageLoader extends ImageLoader {
	public AlRyadImageLoader(Context context) {
		super(context);
	}
}
