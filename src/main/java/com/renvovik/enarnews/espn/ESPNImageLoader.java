package com.renvovik.enarnews.espn;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the espn list's images; ImageLoader does the work. */
public class ESPNImageLoader extends ImageLoader {
	public ESPNImageLoader(Context context) {
		super(context);
	}
}
