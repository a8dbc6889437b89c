package com.renvovik.enarnews.youm7;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the youm7 list's images; ImageLoader does the work. */
public class Youm7ImageLoader extends ImageLoader {
	public Youm7ImageLoader(Context context) {
		super(context);
	}
}
