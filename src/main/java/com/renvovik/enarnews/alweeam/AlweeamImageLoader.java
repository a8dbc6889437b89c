package com.renvovik.enarnews.alweeam;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the alweeam list's images; ImageLoader does the work. */
public class AlweeamImageLoader extends ImageLoader {
	public AlweeamImageLoader(Context context) {
		super(context);
	}
}
