package com.renvovik.enarnews.almadina;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the almadina list's images; ImageLoader does the work. */
public class AlMadinaImageLoader extends ImageLoader {
	public AlMadinaImageLoader(Context context) {
		super(context);
	}
}
