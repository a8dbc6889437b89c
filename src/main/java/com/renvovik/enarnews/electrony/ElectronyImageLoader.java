package com.renvovik.enarnews.electrony;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the electrony list's images; ImageLoader does the work. */
public class ElectronyImageLoader extends ImageLoader {
	public ElectronyImageLoader(Context context) {
		super(context);
	}
}
